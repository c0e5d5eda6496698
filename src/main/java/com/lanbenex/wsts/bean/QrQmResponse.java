package com.lanbenex.wsts.bean;

/**
 * Reply of the signature confirmation; code "0" is confirmed.
 */
public class QrQmResponse {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
