// Stand-in for the xylink NemoSDK (com.ainemo.sdk.otf): only the members this app calls, written from its callers.
package com.ainemo.sdk.otf;

/** Call result; called on the main thread. */
public interface MakeCallResponse {

    void onCallSuccess();

    void onCallFail(int errCode, String msg);
}
