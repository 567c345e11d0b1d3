/*
 * Holds a navigation annotation with its localized distance and polyline position, backed by a
 * native object. The three-argument constructor rejects nulls, creates the native object with init
 * and caches all three values, so no getter calls native code afterwards. Objects from the
 * no-argument or NativeObject constructors start with every flag false; each getter then reads its
 * value from native code once and keeps it. serialize restores the native handle when reading and
 * writes saveNative bytes when writing.
 */
package com.yandex.mapkit.directions.navigation;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.directions.driving.Annotation;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class AnnotationWithDistance implements Serializable {

    private native NativeObject init(Annotation annotation, LocalizedValue distance, PolylinePosition position);

    private native Annotation getAnnotation__Native();

    private native LocalizedValue getDistance__Native();

    private native PolylinePosition getPosition__Native();

    /**
     * Each flag records whether its field holds a value, so a null from native code stays cached.
     */
    private boolean annotation__is_initialized;
    private boolean distance__is_initialized;
    private boolean position__is_initialized;
    private Annotation annotation;
    private LocalizedValue distance;
    private PolylinePosition position;

    /**
     * Synchronized with the other getters, so a value is fetched from native code at most once
     * under concurrent calls.
     */
    public synchronized Annotation getAnnotation() {
        if (!annotation__is_initialized) {
            annotation = getAnnotation__Native();
            annotation__is_initialized = true;
        }
        return annotation;
    }

    public synchronized LocalizedValue getDistance() {
        if (!distance__is_initialized) {
            distance = getDistance__Native();
            distance__is_initialized = true;
        }
        return distance;
    }

    public synchronized PolylinePosition getPosition() {
        if (!position__is_initialized) {
            position = getPosition__Native();
            position__is_initialized = true;
        }
        return position;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::navigation::AnnotationWithDistance";
    }

    public AnnotationWithDistance() {
        annotation__is_initialized = false;
        distance__is_initialized = false;
        position__is_initialized = false;
    }

    private native ByteBuffer saveNative();

    private static native NativeObject loadNative(ByteBuffer bytes);

    /**
     * Used for an existing native handle; fields stay uncached until first read.
     */
    private AnnotationWithDistance(NativeObject inner) {
        nativeObject = inner;
    }

    @Override
    public void serialize(Archive archive) {
        // Reading replaces only nativeObject; values already cached by the getters are kept.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add((ByteBuffer) null));
        }
        else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            buffer = saveNative();
            archive.add(buffer);
        }
    }

    public AnnotationWithDistance(Annotation annotation, LocalizedValue distance, PolylinePosition position) {
        // Checked in order, so with several nulls the message names annotation first.
        if (annotation == null) {
            throw new IllegalArgumentException(
                "Required field \"annotation\" cannot be null");
        }
        if (distance == null) {
            throw new IllegalArgumentException(
                "Required field \"distance\" cannot be null");
        }
        if (position == null) {
            throw new IllegalArgumentException(
                "Required field \"position\" cannot be null");
        }

        nativeObject = init(annotation, distance, position);
        this.annotation = annotation;
        this.annotation__is_initialized = true;
        this.distance = distance;
        this.distance__is_initialized = true;
        this.position = position;
        this.position__is_initialized = true;
    }

    private NativeObject nativeObject;
}
