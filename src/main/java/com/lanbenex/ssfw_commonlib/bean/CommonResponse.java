package com.lanbenex.ssfw_commonlib.bean;

import android.text.TextUtils;

import com.lanbenex.ssfw_commonlib.util.UiUtils;

/**
 * The common reply envelope: code "0" is success, msg the server's message.
 */
public class CommonResponse {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccessful() {
        return "0".equals(code);
    }

    /**
     * True on success; otherwise toasts the server message, or failTip when there is none.
     */
    public boolean checkSuccessAndMessage(String failTip) {
        if (isSuccessful()) {
            return true;
        }
        UiUtils.showToastShort(TextUtils.isEmpty(msg) ? failTip : msg);
        return false;
    }
}
