/*
 * The fee arrives as a String in data and is null until set, so it must be parsed before any
 * arithmetic.
 */
package com.lanbenex.ssfw_business_2020.wsla.wsla.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

/**
 * The litigation fee in yuan.
 */
public class SsfJsResponse extends CommonResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
