/*
 * Holds a msg and username string pair, plus a static nested Data bean with task, refid, lx and
 * userIds strings. SocketResult has no field of type Data, so the two are created and filled
 * independently, and every value starts as null.
 */
package com.lanbenex.wsts.bean;

public class SocketResult {
    private String msg;
    private String username;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Static, so a Data instance can be built without any SocketResult instance.
     */
    public static class Data {
        private String task;
        private String refid;
        private String lx;
        /**
         * A single String, not a list; any splitting into parts is left to callers.
         */
        private String userIds;

        public String getTask() {
            return task;
        }

        public void setTask(String task) {
            this.task = task;
        }

        public String getRefid() {
            return refid;
        }

        public void setRefid(String refid) {
            this.refid = refid;
        }

        public String getLx() {
            return lx;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }
    }
}
