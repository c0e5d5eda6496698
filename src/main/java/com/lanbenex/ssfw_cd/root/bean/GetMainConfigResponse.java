package com.lanbenex.ssfw_cd.root.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

import java.util.List;

public class GetMainConfigResponse extends CommonResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The part of the app the entry is for; "app" is the whole app.
         */
        private String model;
        /**
         * "2" while the part is shown grey (a day of mourning).
         */
        private String sfwhz;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSfwhz() {
            return sfwhz;
        }

        public void setSfwhz(String sfwhz) {
            this.sfwhz = sfwhz;
        }
    }
}
