/*
 * Fills BaseActivity's hooks: initView binds the back button, title and WebView, and initData
 * configures the WebView and loads the page. Both the title-bar arrow and the system back key go
 * through onBackPressed.
 */
package com.lanbenex.ssfw_cd.root.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanbenex.ssfw_cd.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

/**
 * A web page under a title bar, from the extras "title" and "url". Back steps back in the page
 * first.
 */
public class CdWebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_cd_web;
    }

    @Override
    protected void initView() {
        // Routed through onBackPressed so the arrow also steps back in page history.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initThing() {
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the WebView has no history left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
