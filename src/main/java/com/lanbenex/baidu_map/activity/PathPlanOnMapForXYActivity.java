/*
 * Both the shown text and the geo URI come from the double extras instead, and each reads as 0
 * when its extra is absent.
 */
package com.lanbenex.baidu_map.activity;

import android.net.Uri;

/**
 * Route to a point given by the extras "latitude" and "longitude".
 */
public class PathPlanOnMapForXYActivity extends PathPlanOnMapActivity {

    @Override
    protected String getDestination() {
        return "纬度 " + getLatitude() + "，经度 " + getLongitude();
    }

    @Override
    protected Uri getGeoUri() {
        String point = getLatitude() + "," + getLongitude();
        // For latitude 30.67 and longitude 104.06 the URI is geo:30.67,104.06?q=30.67,104.06, so
        // the map is centred on the same point it marks.
        return Uri.parse("geo:" + point + "?q=" + point);
    }

    private double getLatitude() {
        return getIntent().getDoubleExtra("latitude", 0);
    }

    private double getLongitude() {
        return getIntent().getDoubleExtra("longitude", 0);
    }
}
