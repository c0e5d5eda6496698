/*
 * Response body for a dictionary lookup. The status fields come from CommonResponse, and data
 * holds one Data entry per item, each with the strings mc, code and mrzs copied as they arrive.
 */
package com.lanbenex.ssfw_business_2020.common.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

import java.util.List;

/**
 * A dictionary list of kind FILECATEGORY_&lt;type&gt;: the material categories; mrzs "1" means shown by default.
 */
public class GetTsdmListResponse extends CommonResponse {
    /**
     * Null unless set, so readers check it before looping.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String mc;
        private String code;
        private String mrzs;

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

        public String getMrzs() {
            return mrzs;
        }

        public void setMrzs(String mrzs) {
            this.mrzs = mrzs;
        }
    }
}
