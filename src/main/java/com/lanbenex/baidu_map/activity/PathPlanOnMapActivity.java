/*
 * Shows a destination built from intent extras and, when the navigate view is tapped, hands a geo
 * URI to whichever app handles ACTION_VIEW for it. Subclasses change the place only by overriding
 * getDestination and getGeoUri; the text view and the click handler both read from those two
 * methods.
 */
package com.lanbenex.baidu_map.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lanbenex.baidu_map.R;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

/**
 * Route to a place given by city and name. No map is drawn here: the destination is shown and a
 * button hands it to the device's map app.
 */
public class PathPlanOnMapActivity extends BaseActivity {

    @Override
    protected int getXmlLayout() {
        return R.layout.activity_path_plan;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("查看路线");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_destination)).setText(getDestination());
    }

    @Override
    protected void initThing() {
        findViewById(R.id.tv_navigate).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, getGeoUri());
            // With no app able to resolve the intent, startActivity would throw
            // ActivityNotFoundException, so a toast is shown and nothing is started.
            if (intent.resolveActivity(getPackageManager()) == null) {
                UiUtils.showToastShort("未找到可用的地图应用");
                return;
            }
            startActivity(intent);
        });
    }

    protected String getDestination() {
        return getIntent().getStringExtra("city") + " " + getIntent().getStringExtra("name");
    }

    protected Uri getGeoUri() {
        // City and name are joined without a space and then encoded; the 0,0 point together with q
        // makes the map app search for that text.
        return Uri.parse("geo:0,0?q=" + Uri.encode(getIntent().getStringExtra("city") + getIntent().getStringExtra("name")));
    }
}
