// Stand-in for Yandex MapKit (not served): the MapKit entry point; nothing renders here, so start/stop change nothing.
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static MapKitFactory instance;

    private MapKitFactory() {
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new MapKitFactory();
        }
    }

    public static synchronized MapKitFactory getInstance() {
        if (instance == null) {
            instance = new MapKitFactory();
        }
        return instance;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
