/*
 * Request body holding an id and a code as strings, with plain accessors for JSON serialization.
 */
package com.lanbenex.ssfw_cd.root.bean;

public class ChangeYhsfRequest {

    private String id;
    private String code;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
