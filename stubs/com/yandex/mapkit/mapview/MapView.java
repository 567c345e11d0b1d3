// Stand-in for Yandex MapKit (not served): a plain View that keeps its Map object and focus rect; draws nothing.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.map.Map;

public class MapView extends View {
    private final Map map;
    private ScreenRect focusRect;

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new Map(this);
    }

    public Map getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /** Nothing is cached here, so there is nothing to free. */
    public void onMemoryWarning() {
    }

    public void setFocusRect(ScreenRect focusRect) {
        this.focusRect = focusRect;
    }
}
