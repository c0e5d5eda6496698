package com.lanbenex.wsts.bean;

/**
 * Time range of the trial list: kssj and jssj are epoch milliseconds as strings.
 */
public class WstsListRequest {

    private String kssj;
    private String jssj;

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }
}
