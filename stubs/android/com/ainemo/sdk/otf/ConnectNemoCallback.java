// Stand-in for the xylink NemoSDK (com.ainemo.sdk.otf): only the members this app calls, written from its callers.
package com.ainemo.sdk.otf;

/** Login result; called on a background thread. */
public interface ConnectNemoCallback {

    void onFailed(int errorCode);

    void onSuccess(LoginResponseData data, boolean isDetectingNetworkTopology);

    void onNetworkTopologyDetectionFinished(LoginResponseData data);
}
