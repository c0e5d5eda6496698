package com.lanbenex.ssfw_cd.root.bean;

/**
 * The user info request has no fields; the user is the one of the token.
 */
public class GetUserInfoRequest {
}
