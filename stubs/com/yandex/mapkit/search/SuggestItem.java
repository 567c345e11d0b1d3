// Stand-in for Yandex MapKit (not served): one suggested place: its name, its address, its point and its uri.
package com.yandex.mapkit.search;

import com.yandex.mapkit.SpannableString;
import com.yandex.mapkit.geometry.Point;

public class SuggestItem {
    private final SpannableString title;
    private final SpannableString subtitle;
    private final Point center;

    SuggestItem(String title, String subtitle, Point center) {
        this.title = new SpannableString(title);
        this.subtitle = new SpannableString(subtitle);
        this.center = center;
    }

    public SpannableString getTitle() {
        return title;
    }

    public SpannableString getSubtitle() {
        return subtitle;
    }

    public Point getCenter() {
        return center;
    }

    public String getUri() {
        return "ymapsbm1://geo?ll=" + center.getLongitude() + "," + center.getLatitude();
    }
}
