package com.lanbenex.ssfw_cd.root;

import android.app.Application;

import com.lanbenex.TsZbInit;
import com.lanbenex.ssfw_business_2020.common.BusinessInit;
import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_cd.root.data.Constants;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

/**
 * Keeps the context for toasts and points every service base URL at the service_host setting,
 * and the trial sockets at socket_host.
 */
public class SsfwApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UiUtils.init(this);
        String host = getString(R.string.service_host);
        Constants.SERVICE_URL_SSFW_NEW = host;
        Constants.SERVICE_URL_YHZX = host;
        Constants.MMP_IP = host;
        TsZbInit.init(host, getString(R.string.socket_host));
        BusinessInit.init(host);
    }
}
