// Stand-in for the xylink NemoSDK (com.ainemo.sdk.otf): only the members this app calls, written from its callers.
package com.ainemo.sdk.otf;

/** The account a login was made with. */
public class LoginResponseData {

    private final String displayName;
    private final String externalUserId;

    public LoginResponseData(String displayName, String externalUserId) {
        this.displayName = displayName;
        this.externalUserId = externalUserId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExternalUserId() {
        return externalUserId;
    }
}
