package com.lanbenex.ssfw_commonlib.bean;

import java.util.List;

/**
 * A dictionary list: each entry is a name (mc) with its code.
 */
public class TsdmResponse extends CommonResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String mc;
        private String code;

        public DataBean() {
        }

        public DataBean(String mc, String code) {
            this.mc = mc;
            this.code = code;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
