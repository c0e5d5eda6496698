package com.lanbenex.ssfw_business_2020.wsla.pre.activity;

public class WslaAjSelectActivity extends android.app.Activity {
}
