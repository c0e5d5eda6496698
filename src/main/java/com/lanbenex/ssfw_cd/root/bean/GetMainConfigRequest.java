/*
 * Request body with a single string field, fydm, and its accessors.
 */
package com.lanbenex.ssfw_cd.root.bean;

public class GetMainConfigRequest {

    private String fydm;

    public String getFydm() {
        return fydm;
    }

    public void setFydm(String fydm) {
        this.fydm = fydm;
    }
}
