/*
 * Wraps the court list sent by the server as DataBean entries, each with a court code, a court
 * name and the sfjy flag. The values are Strings stored as received, and data stays null until it
 * is set.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

import java.util.List;

/**
 * The courts a case may be filed with; sfjy "1" marks a court that takes none.
 */
public class GetFyListResponse extends CommonResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String fydm;
        private String fymc;
        /**
         * Held as a String, so a test should use "1".equals(sfjy), which also handles null.
         */
        private String sfjy;

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public String getFymc() {
            return fymc;
        }

        public void setFymc(String fymc) {
            this.fymc = fymc;
        }

        public String getSfjy() {
            return sfjy;
        }

        public void setSfjy(String sfjy) {
            this.sfjy = sfjy;
        }
    }
}
