package com.lanbenex.wsts.bean;

/**
 * id is the user's id, dzqm the signature image as Base64.
 */
public class SaveDzqmRequest {

    private String id;
    private String dzqm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDzqm() {
        return dzqm;
    }

    public void setDzqm(String dzqm) {
        this.dzqm = dzqm;
    }
}
