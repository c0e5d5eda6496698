/*
 * Login body filled by LoginActivity.doLogin with a trimmed phone and the password as typed, then
 * serialized to JSON.
 */
package com.lanbenex.ssfw_cd.root.bean;

public class LoginRequest {

    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
