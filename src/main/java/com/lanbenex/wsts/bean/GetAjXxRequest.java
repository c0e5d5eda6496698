/*
 * Holds three String values, ahdm, js and tsFlag, as a mutable bean whose setters store any value
 * unchecked and whose fields stay null until set.
 */
package com.lanbenex.wsts.bean;

public class GetAjXxRequest {

    private String ahdm;
    private String js;
    private String tsFlag;

    public String getAhdm() {
        return ahdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getTsFlag() {
        return tsFlag;
    }

    public void setTsFlag(String tsFlag) {
        this.tsFlag = tsFlag;
    }
}
