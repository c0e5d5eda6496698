/*
 * Carries a single trialId string, which stays null until setTrialId is called.
 */
package com.lanbenex.wsts.bean;

public class QrQmRequest {
    private String trialId;

    public String getTrialId() {
        return trialId;
    }

    public void setTrialId(String trialId) {
        this.trialId = trialId;
    }
}
