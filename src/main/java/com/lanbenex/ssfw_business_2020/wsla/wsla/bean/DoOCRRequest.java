package com.lanbenex.ssfw_business_2020.wsla.wsla.bean;

import java.util.List;

/**
 * Asks for the claim, facts, amount and parties read from the uploaded files (clids are their server paths).
 */
public class DoOCRRequest {
    private String ajlx;
    private List<String> clids;

    public String getAjlx() {
        return ajlx;
    }

    public void setAjlx(String ajlx) {
        this.ajlx = ajlx;
    }

    public List<String> getClids() {
        return clids;
    }

    public void setClids(List<String> clids) {
        this.clids = clids;
    }
}
