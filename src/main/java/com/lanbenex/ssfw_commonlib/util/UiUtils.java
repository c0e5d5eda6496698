package com.lanbenex.ssfw_commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Toasts, screen size and status bar helpers. init keeps the application context, so toasts need
 * no context of their own.
 */
public class UiUtils {
    static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showToastShort(String text) {
        Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Light mode draws dark status bar icons; otherwise they are light, over the coloured title bar.
     */
    public static void statusBarLightMode(Activity activity, boolean isLight) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isLight ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
