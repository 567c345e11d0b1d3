package com.valranix.appconnect.sdk.analytics.screentracking;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records screen views. A view runs from viewStarted to viewStopped with the same class name; the
 * stop records one screen view event with the view's start time and duration.
 */
public final class ScreenTracker {

    public static final String EVENT_SCREEN_VIEW = "screen_view";

    public static final String ATTR_CLASS_NAME = "class_name";

    public static final String ATTR_LABEL = "label";

    public static final String ATTR_START_TIME = "start_time";

    public static final String ATTR_DURATION = "duration";

    private final AppConnect appConnect;

    private final CurrentTimeProvider timeProvider;

    /**
     * Start times of the views now shown, keyed by class name.
     */
    private final Map<String, Long> startTimes = new HashMap<>();

    public ScreenTracker(final AppConnect appConnect, final CurrentTimeProvider timeProvider) {
        this.appConnect = appConnect;
        this.timeProvider = timeProvider;
    }

    public synchronized void viewStarted(final ScreenTrackingAttributes attributes) {
        startTimes.put(attributes.getClassName(), timeProvider.currentTimeMillis());
    }

    /**
     * Records the view; a stop without a start is logged and dropped.
     */
    public void viewStopped(final ScreenTrackingAttributes attributes) {
        final Long startTime;
        synchronized (this) {
            startTime = startTimes.remove(attributes.getClassName());
        }
        if (startTime == null) {
            appConnect.getLogger().debug(
                    "Screen view stopped without start, dropped:", attributes.getClassName());
            return;
        }
        final long now = timeProvider.currentTimeMillis();
        final Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put(ATTR_CLASS_NAME, attributes.getClassName());
        attrs.put(ATTR_LABEL, attributes.getLabel());
        attrs.put(ATTR_START_TIME, startTime);
        attrs.put(ATTR_DURATION, now - startTime);
        appConnect.collectEvent(EVENT_SCREEN_VIEW, attrs);
    }
}
