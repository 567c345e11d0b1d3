// Stand-in for Yandex MapKit (not served): a suggest session. With no search server it answers from the
// few places it holds, those whose name holds the typed text, later on the main thread as the server's
// answer would come; a new request or reset() drops an answer not yet delivered.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.Error;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SuggestSession {
    public interface SuggestListener {
        void onResponse(SuggestResponse response);

        void onError(Error error);
    }

    private static final List<SuggestItem> PLACES = Arrays.asList(
            new SuggestItem("Galata Tower", "Bereketzade, Beyoglu, Istanbul", new Point(41.0256, 28.9742)),
            new SuggestItem("Taksim Square", "Gumussuyu, Beyoglu, Istanbul", new Point(41.0370, 28.9850)),
            new SuggestItem("Besiktas Pier", "Sinanpasa, Besiktas, Istanbul", new Point(41.0422, 29.0083)),
            new SuggestItem("Kadikoy Pier", "Caferaga, Kadikoy, Istanbul", new Point(40.9923, 29.0237)),
            new SuggestItem("Istanbul Airport", "Tayakadin, Arnavutkoy, Istanbul", new Point(41.2753, 28.7519)));

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    SuggestSession() {
    }

    public void suggest(String text, BoundingBox window, SuggestOptions suggestOptions, SuggestListener suggestListener) {
        reset();
        String wanted = text.trim().toLowerCase(Locale.ROOT);
        List<SuggestItem> found = new ArrayList<>();
        for (SuggestItem place : PLACES) {
            if (!wanted.isEmpty() && place.getTitle().getText().toLowerCase(Locale.ROOT).contains(wanted)) {
                found.add(place);
            }
        }
        SuggestResponse response = new SuggestResponse(found);
        pending = () -> {
            pending = null;
            suggestListener.onResponse(response);
        };
        handler.post(pending);
    }

    public void reset() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
