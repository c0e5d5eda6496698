package com.lanbenex.ssfw_commonlib.net;

import java.util.HashMap;
import java.util.Map;

/**
 * The request headers CommonHttp sends. They stay set until changed; each call takes a copy.
 */
public class NetHeaderUtil {
    private static final Map<String, String> HEADERS = new HashMap<>();

    public static synchronized void setTokenHeader(String token) {
        HEADERS.put("Authorization", token);
    }

    public static synchronized void setTokenHeaderAndType(String token) {
        HEADERS.put("Authorization", token);
        HEADERS.put("Content-Type", "application/json;charset=UTF-8");
    }

    public static synchronized void cleanTokenHeader() {
        HEADERS.remove("Authorization");
    }

    static synchronized Map<String, String> getHeaders() {
        return new HashMap<>(HEADERS);
    }
}
