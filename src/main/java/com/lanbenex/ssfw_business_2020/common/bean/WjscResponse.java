/*
 * Response body of an upload. The status comes from CommonResponse, and data, a DataBean, carries
 * ftpPath and filename as plain strings.
 */
package com.lanbenex.ssfw_business_2020.common.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

/**
 * The stored file of an upload: its server path and file name.
 */
public class WjscResponse extends CommonResponse {
    /**
     * Null unless set, so ftpPath is read only after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String ftpPath;
        private String filename;

        public String getFtpPath() {
            return ftpPath;
        }

        public void setFtpPath(String ftpPath) {
            this.ftpPath = ftpPath;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
