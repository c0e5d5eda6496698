package com.lanbenex.wsts.bean;

import com.lanbenex.ssfw_commonlib.bean.CommonResponse;

/**
 * data is the signature image's address, which contains /api/v1/presignedStream.
 */
public class GetDzqmPathResponse extends CommonResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
