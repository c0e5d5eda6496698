/*
 * Holds a reply that lists service points: a code, a message and a list of entries, each with a
 * name, an address and coordinates kept as a JSON object string whose fields Jwd describes. It
 * does not extend CommonResponse, so it carries its own code and message fields and none of the
 * success checks.
 */
package com.lanbenex.ssfw_cd.root.bean;

import java.util.List;

public class SsFwdResponse {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Gson-style bean for one service point; the coordinates in mc are plain text and have to be
     * parsed into a Jwd before use, and even then lt and lg stay strings that still need
     * converting to numbers.
     */
    public static class DataBean {
        /**
         * Name of the service point.
         */
        private String bt;
        /**
         * Its address.
         */
        private String bz;
        /**
         * Its coordinates as a JSON object string, see Jwd.
         */
        private String mc;

        public String getBt() {
            return bt;
        }

        public void setBt(String bt) {
            this.bt = bt;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }

    /**
     * Latitude lt and longitude lg, as text.
     */
    public static class Jwd {
        private String lt;
        private String lg;

        public String getLt() {
            return lt;
        }

        public void setLt(String lt) {
            this.lt = lt;
        }

        public String getLg() {
            return lg;
        }

        public void setLg(String lg) {
            this.lg = lg;
        }
    }
}
