/*
 * Pairs a driving event with an optional speed-limit status, backed by a native object. The
 * two-argument constructor requires a non-null event but accepts a null speedLimitStatus, passing
 * both to init and caching both, so getSpeedLimitStatus then returns null without calling native
 * code. Other constructors leave both flags false, and each getter loads its value from native
 * code on first use and caches it.
 */
package com.yandex.mapkit.directions.navigation;

import com.yandex.mapkit.directions.driving.Event;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class UpcomingEvent implements Serializable {

    private native NativeObject init(Event event, SpeedLimitStatus speedLimitStatus);

    private native Event getEvent__Native();

    private native SpeedLimitStatus getSpeedLimitStatus__Native();

    private boolean event__is_initialized;
    private boolean speedLimitStatus__is_initialized;
    private Event event;
    private SpeedLimitStatus speedLimitStatus;

    public synchronized Event getEvent() {
        if (!event__is_initialized) {
            event = getEvent__Native();
            event__is_initialized = true;
        }
        return event;
    }

    /**
     * The flag, not the value, decides whether native code is called, so a cached null is returned
     * as is.
     */
    public synchronized SpeedLimitStatus getSpeedLimitStatus() {
        if (!speedLimitStatus__is_initialized) {
            speedLimitStatus = getSpeedLimitStatus__Native();
            speedLimitStatus__is_initialized = true;
        }
        return speedLimitStatus;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::navigation::UpcomingEvent";
    }

    public UpcomingEvent() {
        event__is_initialized = false;
        speedLimitStatus__is_initialized = false;
    }

    private native ByteBuffer saveNative();

    private static native NativeObject loadNative(ByteBuffer bytes);

    private UpcomingEvent(NativeObject inner) {
        nativeObject = inner;
    }

    @Override
    public void serialize(Archive archive) {
        // In reader mode the archive's stored bytes become a new native handle; cached event and
        // status stay unchanged.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add((ByteBuffer) null));
        }
        else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            buffer = saveNative();
            archive.add(buffer);
        }
    }

    public UpcomingEvent(Event event, SpeedLimitStatus speedLimitStatus) {
        // Only event is checked; speedLimitStatus may be null.
        if (event == null) {
            throw new IllegalArgumentException(
                "Required field \"event\" cannot be null");
        }

        nativeObject = init(event, speedLimitStatus);
        this.event = event;
        this.event__is_initialized = true;
        this.speedLimitStatus = speedLimitStatus;
        this.speedLimitStatus__is_initialized = true;
    }

    private NativeObject nativeObject;
}
