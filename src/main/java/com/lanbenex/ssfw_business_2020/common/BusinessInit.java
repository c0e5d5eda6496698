package com.lanbenex.ssfw_business_2020.common;

/**
 * Base URL, court code and service paths of online filing. init points the base URL at the
 * service host; each path starts with "/".
 */
public class BusinessInit {
    public static String B_URL_SSFW_WSLA;
    public static String B_FYDM;

    public static final String URL_PATH_TSDM_LIST = "/system-cache/getTsDmInfosByKind";
    public static final String URL_PATH_FY_LIST = "/wsla/getFyList";
    public static final String URL_PATH_WJSC = "/wsla/uploadFile";
    public static final String URL_PATH_DO_OCR = "/wsla/doOcr";
    public static final String URL_PATH_SSFJS = "/wsla/calculateCaseCosts";
    public static final String URL_PATH_WSLA_SUBMIT = "/wsla/submit";
    public static final String URL_PATH_WSLA_EDIT = "/wsla/edit";

    public static void init(String host) {
        B_URL_SSFW_WSLA = host;
        B_FYDM = "510100";
    }
}
