/*
 * User-data reply with eleven string fields and no status wrapper, since it does not extend
 * CommonResponse. The login and signature screens treat an empty id as failure; otherwise they
 * pass the whole object to UserConstans.saveYhxxBySps.
 */
package com.lanbenex.ssfw_cd.root.bean;

public class GetUserInfoResponse {

    /**
     * The only field callers check; an empty value makes LoginActivity clear its stored
     * preferences.
     */
    private String id;
    private String accountId;
    private String accountType;
    private String yhxm;
    private String dwmc;
    private String yhsjh;
    private String qm;
    private String yhsf;
    private String yhsfCode;
    /**
     * Typed as a single String, not a List, so the reply's value is kept as one string.
     */
    private String yhsfList;
    private String yhsfCodeList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getYhsjh() {
        return yhsjh;
    }

    public void setYhsjh(String yhsjh) {
        this.yhsjh = yhsjh;
    }

    public String getQm() {
        return qm;
    }

    public void setQm(String qm) {
        this.qm = qm;
    }

    public String getYhsf() {
        return yhsf;
    }

    public void setYhsf(String yhsf) {
        this.yhsf = yhsf;
    }

    public String getYhsfCode() {
        return yhsfCode;
    }

    public void setYhsfCode(String yhsfCode) {
        this.yhsfCode = yhsfCode;
    }

    public String getYhsfList() {
        return yhsfList;
    }

    public void setYhsfList(String yhsfList) {
        this.yhsfList = yhsfList;
    }

    public String getYhsfCodeList() {
        return yhsfCodeList;
    }

    public void setYhsfCodeList(String yhsfCodeList) {
        this.yhsfCodeList = yhsfCodeList;
    }
}
