package com.lanbenex.ssfw_cd.root.bean;

public class SetDzqmRequest {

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
