// Stand-in for the xylink NemoSDK (com.ainemo.sdk.otf): only the members this app calls, written from its callers.
package com.ainemo.sdk.otf;

import android.os.Handler;
import android.os.Looper;

/**
 * The video-meeting cloud is not rebuilt: login succeeds unless the name or account is empty, and
 * then reports its network detection finished; a call succeeds unless the number is empty. Login
 * callbacks come on a background thread, call callbacks on the main thread.
 */
public class NemoSDK {

    private static final int ERROR_EMPTY_ACCOUNT = 1;
    private static final int ERROR_EMPTY_NUMBER = 2;
    private static final NemoSDK INSTANCE = new NemoSDK();

    private volatile String mCallNumber;
    private volatile boolean mCameraOn;
    private volatile boolean mMicOn;
    private volatile boolean mSharing;

    private NemoSDK() {
    }

    public static NemoSDK getInstance() {
        return INSTANCE;
    }

    public void loginExternalAccount(String displayName, String externalUserId,
            ConnectNemoCallback callback) {
        new Thread(() -> {
            if (isEmpty(displayName) || isEmpty(externalUserId)) {
                callback.onFailed(ERROR_EMPTY_ACCOUNT);
            } else {
                LoginResponseData data = new LoginResponseData(displayName, externalUserId);
                callback.onSuccess(data, true);
                callback.onNetworkTopologyDetectionFinished(data);
            }
        }).start();
    }

    /** The call is active from this call on when the number is not empty. */
    public void makeCall(String number, String password, MakeCallResponse response) {
        Handler main = new Handler(Looper.getMainLooper());
        if (isEmpty(number)) {
            main.post(() -> response.onCallFail(ERROR_EMPTY_NUMBER, "会议号为空"));
        } else {
            mCallNumber = number;
            main.post(response::onCallSuccess);
        }
    }

    /** Null when no call is active. */
    public String getRecordingUri(String number) {
        return mCallNumber == null ? null : "recording/" + number;
    }

    public void enableCamera(boolean enable) {
        mCameraOn = enable;
    }

    public void enableMic(boolean enable) {
        mMicOn = enable;
    }

    /** Shares the screen into the active call; nothing is shared without one. */
    public void startScreenShare() {
        mSharing = mCallNumber != null;
    }

    /** Ends the call and its screen sharing. */
    public void hangup() {
        mCallNumber = null;
        mSharing = false;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
