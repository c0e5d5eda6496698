package com.lanbenex.ssfw_cd.root.bean;

public class DownloadImgRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
