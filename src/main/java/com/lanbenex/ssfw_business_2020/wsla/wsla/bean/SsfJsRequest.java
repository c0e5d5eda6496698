/*
 * Holds three Strings for the fee request. The setters store values as given, with no checking,
 * and any field left unset is null. The field names match courtCode, caseAmount and caseCause in
 * WslaSqRequest.LawCaseBean.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.bean;

/**
 * Asks for the litigation fee of a case.
 */
public class SsfJsRequest {
    private String courtCode;
    private String caseAmount;
    private String caseCause;

    public String getCourtCode() {
        return courtCode;
    }

    public void setCourtCode(String courtCode) {
        this.courtCode = courtCode;
    }

    public String getCaseAmount() {
        return caseAmount;
    }

    public void setCaseAmount(String caseAmount) {
        this.caseAmount = caseAmount;
    }

    public String getCaseCause() {
        return caseCause;
    }

    public void setCaseCause(String caseCause) {
        this.caseCause = caseCause;
    }
}
