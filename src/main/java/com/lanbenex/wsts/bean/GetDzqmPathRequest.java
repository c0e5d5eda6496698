package com.lanbenex.wsts.bean;

/**
 * id is the stored signature's id (qm).
 */
public class GetDzqmPathRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
