/*
 * Base of the app's screens: onCreate stores mContext and a loading dialog, greys the window if
 * that style is stored, sets the subclass layout, then calls initView, initData and initThing in
 * that order. Subclasses rely on this order, since views found in initView are used in the later
 * two hooks.
 */
package com.lanbenex.ssfw_commonlib.activity;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.lanbenex.ssfw_commonlib.ui.CustomProgressDialog;
import com.lanbenex.ssfw_commonlib.util.SharedPreferencesService;

/**
 * Sets the layout, then runs initView, initData and initThing once per creation. With the grey
 * style stored, the whole window is drawn without colour.
 */
public abstract class BaseActivity extends Activity {
    protected Activity mContext;
    protected CustomProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDialog = new CustomProgressDialog(this, "加载中...");
        // The style is read once per creation, so a change affects only screens created
        // afterwards; saturation 0 removes all colour, and the hardware layer applies the filtered
        // paint to the whole decor view.
        if (new SharedPreferencesService(this).getIsGreyStyle()) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        // The layout has to be set before initView, which looks up its views.
        setContentView(getXmlLayout());
        initView();
        initData();
        initThing();
    }

    protected abstract int getXmlLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initThing();
}
