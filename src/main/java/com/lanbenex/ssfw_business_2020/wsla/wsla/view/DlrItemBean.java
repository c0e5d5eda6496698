/*
 * Serializable holder of four strings with plain getters and setters, so DsrxxLayout can put one
 * into an Intent as the "data" extra.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.view;

import java.io.Serializable;

/**
 * An agent of a party: lx "1" 律师, "2" 其他.
 */
public class DlrItemBean implements Serializable {
    private String lx;
    /**
     * DsrxxLayout shows this after the "代理人：" prefix as the agent row's text.
     */
    private String mc;
    private String zjhm;
    private String sjhm;

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getSjhm() {
        return sjhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }
}
