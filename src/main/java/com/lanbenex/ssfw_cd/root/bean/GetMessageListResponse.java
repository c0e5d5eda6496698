/*
 * Parsed message-list reply: the status from CommonResponse plus a data object holding one page of
 * records and a total. MessageActivity treats null data, a null list or an empty list as no data.
 */
package com.lanbenex.ssfw_cd.root.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

import java.util.List;

public class GetMessageListResponse extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * A primitive int, so a reply that lacks it reads as 0.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class RecordsBean {
        private String content;
        /**
         * Kept as the string the server sends and shown without formatting.
         */
        private String createTime;
        /**
         * Not used by the list rows, so read and unread messages look the same.
         */
        private int readStatus;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
