package com.lanbenex.ssfw_commonlib.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one CommonHttp call on the main thread. The reply body is parsed into T, the type
 * argument of the anonymous subclass. An HTTP error, a transport error or an empty or unparseable
 * body goes to onHttpFail, after a toast of the fail tip (none when it is empty).
 */
public abstract class CommonHttpRequestCallback<T> {
    private static final String DEFAULT_FAIL_TIP = "网络请求失败";
    private final CustomProgressDialog dialog;
    private final String failTip;

    public CommonHttpRequestCallback() {
        this(null, DEFAULT_FAIL_TIP);
    }

    /**
     * The dialog is shown while the request runs and dismissed when it ends.
     */
    public CommonHttpRequestCallback(CustomProgressDialog dialog) {
        this(dialog, DEFAULT_FAIL_TIP);
    }

    public CommonHttpRequestCallback(String failTip) {
        this(null, failTip);
    }

    private CommonHttpRequestCallback(CustomProgressDialog dialog, String failTip) {
        this.dialog = dialog;
        this.failTip = failTip;
    }

    public abstract void onHttpSuccess(T data);

    public abstract void onHttpFail(int code, String msg);

    void start() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Called on the main thread with the HTTP status and body, or code -1 and a null body when the
     * request did not complete.
     */
    void finish(int httpCode, String body, String error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        T data = null;
        if (httpCode >= 200 && httpCode < 300 && !TextUtils.isEmpty(body)) {
            try {
                data = JSON.parseObject(body, getDataType());
            } catch (RuntimeException e) {
                error = "数据解析失败";
            }
        }
        if (data != null) {
            onHttpSuccess(data);
            return;
        }
        if (!TextUtils.isEmpty(failTip)) {
            UiUtils.showToastShort(failTip);
        }
        onHttpFail(httpCode, error);
    }

    private Type getDataType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
