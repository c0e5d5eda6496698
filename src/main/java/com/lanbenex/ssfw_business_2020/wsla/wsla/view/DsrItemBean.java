/*
 * Serializable party record of five strings plus a list of DlrItemBean, whose element type is
 * Serializable too, so DsrxxLayout can pass a whole party as an Intent extra.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.view;

import java.io.Serializable;
import java.util.List;

/**
 * A party: lx "1" 自然人, "2" 法人, "3" 非法人组织, with its agents.
 */
public class DsrItemBean implements Serializable {
    private String lx;
    /**
     * DsrxxLayout uses this as the party row's text.
     */
    private String mc;
    private String zjhm;
    private String sjhm;
    private String dz;
    /**
     * May be null, and DsrxxLayout then draws no agent rows; list order fixes the index_dlr sent
     * for each agent.
     */
    private List<DlrItemBean> dlrItemBeanList;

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

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public List<DlrItemBean> getDlrItemBeanList() {
        return dlrItemBeanList;
    }

    public void setDlrItemBeanList(List<DlrItemBean> dlrItemBeanList) {
        this.dlrItemBeanList = dlrItemBeanList;
    }
}
