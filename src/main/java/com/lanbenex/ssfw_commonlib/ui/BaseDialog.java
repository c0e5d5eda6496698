package com.lanbenex.ssfw_commonlib.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog built from getXmlLayout on its first show: initView, initData and initThing then run in
 * that order. The window has no frame and a transparent background.
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasTopLayout()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = LayoutInflater.from(mContext).inflate(getXmlLayout(), null);
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        initView(view);
        initData();
        initThing();
    }

    protected abstract int getXmlLayout();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initThing();

    /**
     * Whether the window keeps its title.
     */
    protected boolean hasTopLayout() {
        return false;
    }

    protected boolean isCancelable() {
        return false;
    }

    protected boolean isCanceledOnTouchOutside() {
        return false;
    }
}
