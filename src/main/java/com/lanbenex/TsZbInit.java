package com.lanbenex;

/**
 * Base addresses of the online-trial services. init points them all at one host; the file service
 * lives under /lawsuit/api/download and the sockets have a host of their own.
 */
public class TsZbInit {

    public static String SERVICE_URL_TS;
    public static String SERVICE_URL_AJZX;
    public static String SERVICE_URL_YHZX;
    public static String SERVICE_URL_YHZX_FTP;
    public static String SERVICE_URL_FILE;
    public static String SERVICE_SOCKET_IP;

    public static void init(String host, String socketHost) {
        SERVICE_URL_TS = host;
        SERVICE_URL_AJZX = host;
        SERVICE_URL_YHZX = host;
        SERVICE_URL_YHZX_FTP = host;
        SERVICE_URL_FILE = host + "/lawsuit/api/download";
        SERVICE_SOCKET_IP = socketHost;
    }
}
