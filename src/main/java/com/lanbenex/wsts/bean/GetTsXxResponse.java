/*
 * Holds a code and message plus a list of DataBean records, each a flat set of mostly String
 * fields. The class does no work beyond storing values: every getter returns its field as set, and
 * every field is null until its setter runs. Several DataBean fields are typed Object, and
 * videoVOS is a wildcard list, so their contents carry no compile-time type and must be checked
 * with instanceof before use. WstsItemDataBean in this package repeats most of these field names,
 * but no code here copies values between the two.
 */
package com.lanbenex.wsts.bean;

import java.util.List;

public class GetTsXxResponse {

    private String code;
    private String message;
    /**
     * Stored by reference and may be null; check it for null before iterating.
     */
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
     * Static nested, so it is created apart from the outer response and holds no reference back to
     * it.
     */
    public static class DataBean {

        /**
         * A String, like the trialId field of QrQmRequest, so a value read here can be passed
         * straight to QrQmRequest.setTrialId without conversion.
         */
        private String trialId;
        private String ah;
        private String ahdm;
        private String fydm;
        private String ajfl;
        private String zt;
        private String ztmc;
        private String cbr;
        private String cbrmc;
        private String tssj;
        private String htmlfile;
        private String pdffile;
        /**
         * lastFileFlag, signature and vod are boxed Integers, so each may be null, and
         * auto-unboxing an unset one throws NullPointerException.
         */
        private Integer lastFileFlag;
        private Integer signature;
        private String starttime;
        private String endtime;
        private String meetingnumber;
        /**
         * Typed Object, so setPassword accepts a String, a number or null, and getPassword gives
         * no type to rely on; remainingTime, noticeStatus and vmeetingnumber behave the same way.
         */
        private Object password;
        private String shareurl;
        private Integer vod;
        private String lb;
        private String lbmc;
        private String managepassword;
        private Object remainingTime;
        private String participantNames;
        private Object noticeStatus;
        private Object vmeetingnumber;
        /**
         * Wildcard element type: elements can be read only as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> videoVOS;

        public String getTrialId() {
            return trialId;
        }

        public void setTrialId(String trialId) {
            this.trialId = trialId;
        }

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getAhdm() {
            return ahdm;
        }

        public void setAhdm(String ahdm) {
            this.ahdm = ahdm;
        }

        public String getFydm() {
            return fydm;
        }

        public void setFydm(String fydm) {
            this.fydm = fydm;
        }

        public String getAjfl() {
            return ajfl;
        }

        public void setAjfl(String ajfl) {
            this.ajfl = ajfl;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getZtmc() {
            return ztmc;
        }

        public void setZtmc(String ztmc) {
            this.ztmc = ztmc;
        }

        public String getCbr() {
            return cbr;
        }

        public void setCbr(String cbr) {
            this.cbr = cbr;
        }

        public String getCbrmc() {
            return cbrmc;
        }

        public void setCbrmc(String cbrmc) {
            this.cbrmc = cbrmc;
        }

        public String getTssj() {
            return tssj;
        }

        public void setTssj(String tssj) {
            this.tssj = tssj;
        }

        public String getHtmlfile() {
            return htmlfile;
        }

        public void setHtmlfile(String htmlfile) {
            this.htmlfile = htmlfile;
        }

        public String getPdffile() {
            return pdffile;
        }

        public void setPdffile(String pdffile) {
            this.pdffile = pdffile;
        }

        public Integer getLastFileFlag() {
            return lastFileFlag;
        }

        public void setLastFileFlag(Integer lastFileFlag) {
            this.lastFileFlag = lastFileFlag;
        }

        public Integer getSignature() {
            return signature;
        }

        public void setSignature(Integer signature) {
            this.signature = signature;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getMeetingnumber() {
            return meetingnumber;
        }

        public void setMeetingnumber(String meetingnumber) {
            this.meetingnumber = meetingnumber;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public Integer getVod() {
            return vod;
        }

        public void setVod(Integer vod) {
            this.vod = vod;
        }

        public String getLb() {
            return lb;
        }

        public void setLb(String lb) {
            this.lb = lb;
        }

        public String getLbmc() {
            return lbmc;
        }

        public void setLbmc(String lbmc) {
            this.lbmc = lbmc;
        }

        public String getManagepassword() {
            return managepassword;
        }

        public void setManagepassword(String managepassword) {
            this.managepassword = managepassword;
        }

        public Object getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(Object remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getParticipantNames() {
            return participantNames;
        }

        public void setParticipantNames(String participantNames) {
            this.participantNames = participantNames;
        }

        public Object getNoticeStatus() {
            return noticeStatus;
        }

        public void setNoticeStatus(Object noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        public Object getVmeetingnumber() {
            return vmeetingnumber;
        }

        public void setVmeetingnumber(Object vmeetingnumber) {
            this.vmeetingnumber = vmeetingnumber;
        }

        /**
         * Returns the stored list itself, which may be null.
         */
        public List<?> getVideoVOS() {
            return videoVOS;
        }

        public void setVideoVOS(List<?> videoVOS) {
            this.videoVOS = videoVOS;
        }
    }
}
