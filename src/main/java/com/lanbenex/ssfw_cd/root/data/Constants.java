package com.lanbenex.ssfw_cd.root.data;

/**
 * Base URLs of the court's services, set from the service_host setting by SsfwApplication, and the
 * outside web pages.
 */
public class Constants {
    public static String SERVICE_URL_SSFW_NEW;
    public static String SERVICE_URL_YHZX;
    public static String MMP_IP;

    public static final String URL_WEB_WSJF = "https://online-payment.example/pay";
    public static final String URL_WEB_WSXX = "https://court-mailbox.example/12368";
}
