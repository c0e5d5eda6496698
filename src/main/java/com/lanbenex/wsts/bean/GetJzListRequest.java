/*
 * Groups six String values, ahdm, appid, dm, fydm, yydm and zhgxsj, into a mutable bean whose
 * setters store input as given, with no trimming, parsing or null check.
 */
package com.lanbenex.wsts.bean;

public class GetJzListRequest {

    private String ahdm;
    private String appid;
    /**
     * dm is a String here, while CaseReceiveInfoDTOBean in GetAjXxResponse types a field of the
     * same name as Integer, so copying between them needs String.valueOf one way and
     * Integer.valueOf the other, and Integer.valueOf throws NumberFormatException on non-numeric
     * text.
     */
    private String dm;
    private String fydm;
    private String yydm;
    private String zhgxsj;

    public String getAhdm() {
        return ahdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getDm() {
        return dm;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }

    public String getYydm() {
        return yydm;
    }

    public void setYydm(String yydm) {
        this.yydm = yydm;
    }

    public String getZhgxsj() {
        return zhgxsj;
    }

    public void setZhgxsj(String zhgxsj) {
        this.zhgxsj = zhgxsj;
    }
}
