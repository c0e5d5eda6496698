package com.lanbenex.ssfw_cd.root.bean;

/**
 * The logout request has no fields; the token names the session.
 */
public class LogoutRequest {
}
