/*
 * Flat mutable bean whose fields repeat those of GetTsXxResponse.DataBean, without videoVOS and
 * with showName and refid added, and with some types changed. Here htmlfile and pdffile are Object
 * rather than String, while noticeStatus and vmeetingnumber are String rather than Object. So
 * copying from that class works by plain assignment for the first pair, but the second pair needs
 * a cast or conversion before it fits. The ZT_ constants give the four string codes used for zt.
 */
package com.lanbenex.wsts.bean;

public class WstsItemDataBean {
    /**
     * showName and refid have no counterpart in GetTsXxResponse.DataBean, so filling this bean
     * from one leaves both null unless they are set separately.
     */
    private String showName;
    private String refid;
    private String trialId;
    private String ah;
    private String ahdm;
    private String fydm;
    private String ajfl;
    /**
     * Stored as a String, so compare it against the ZT_ constants with equals. Writing it as
     * ZT_JXZ.equals(zt) makes a null zt give false instead of throwing.
     */
    private String zt;
    private String ztmc;
    private String cbr;
    private String cbrmc;
    private String tssj;
    /**
     * Object-typed, so setHtmlfile accepts a String or any other value, and callers must check the
     * runtime type before casting; pdffile works the same way.
     */
    private Object htmlfile;
    private Object pdffile;
    /**
     * lastFileFlag, signature and vod are boxed Integers: each is null when unset, and unboxing it
     * then throws NullPointerException.
     */
    private Integer lastFileFlag;
    private Integer signature;
    private String starttime;
    private String endtime;
    private String meetingnumber;
    /**
     * Object here as in GetTsXxResponse.DataBean, so any value fits and a type check is needed
     * before casting; remainingTime is the same.
     */
    private Object password;
    private String shareurl;
    private Integer vod;
    private String lb;
    private String lbmc;
    private String managepassword;
    private Object remainingTime;
    private String participantNames;
    /**
     * A String here, unlike the Object field of the same name in GetTsXxResponse.DataBean;
     * vmeetingnumber differs in the same way.
     */
    private String noticeStatus;
    private String vmeetingnumber;

    /**
     * The four codes are distinct one-character strings, so a zt holding any other value, or null,
     * matches none of them.
     */
    public static final String ZT_WKS = "0";//未开始
    public static final String ZT_JXZ = "1";//进行中
    public static final String ZT_YJS = "2";//已结束
    public static final String ZT_XTZ = "3";//休庭中

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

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

    public Object getHtmlfile() {
        return htmlfile;
    }

    public void setHtmlfile(Object htmlfile) {
        this.htmlfile = htmlfile;
    }

    public Object getPdffile() {
        return pdffile;
    }

    public void setPdffile(Object pdffile) {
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

    public String getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(String noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public String getVmeetingnumber() {
        return vmeetingnumber;
    }

    public void setVmeetingnumber(String vmeetingnumber) {
        this.vmeetingnumber = vmeetingnumber;
    }
}
