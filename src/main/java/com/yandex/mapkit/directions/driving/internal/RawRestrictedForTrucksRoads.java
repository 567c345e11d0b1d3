/*
 * Wraps a native list of truck-restricted roads behind a Java object that reads the list lazily.
 * The list constructor rejects null, creates the native object with init and caches the list; the
 * no-argument and NativeObject constructors leave the cache flag false, so the first
 * getRestrictedForTrucksRoads call fetches the list from native code. serialize either loads the
 * native object from archive bytes or writes the bytes from saveNative.
 */
package com.yandex.mapkit.directions.driving.internal;

import com.yandex.mapkit.directions.driving.RestrictedForTrucksRoad;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class RawRestrictedForTrucksRoads implements Serializable {

    private native NativeObject init(List <RestrictedForTrucksRoad> restrictedForTrucksRoads);

    private native List <RestrictedForTrucksRoad> getRestrictedForTrucksRoads__Native();

    private boolean restrictedForTrucksRoads__is_initialized;
    private List <RestrictedForTrucksRoad> restrictedForTrucksRoads;

    /**
     * Synchronized so concurrent first calls reach native code at most once; the flag is set even
     * if native returns null, and that null is then kept.
     */
    public synchronized List<RestrictedForTrucksRoad> getRestrictedForTrucksRoads() {
        if (!restrictedForTrucksRoads__is_initialized) {
            restrictedForTrucksRoads = getRestrictedForTrucksRoads__Native();
            restrictedForTrucksRoads__is_initialized = true;
        }
        return restrictedForTrucksRoads;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::directions::driving::internal::RawRestrictedForTrucksRoads";
    }

    public RawRestrictedForTrucksRoads() {
        restrictedForTrucksRoads__is_initialized = false;
    }

    private native ByteBuffer saveNative();

    private static native NativeObject loadNative(ByteBuffer bytes);

    /**
     * Wraps an existing native handle; nothing is cached, so the getter reads native code on first
     * use.
     */
    private RawRestrictedForTrucksRoads(NativeObject inner) {
        nativeObject = inner;
    }

    @Override
    public void serialize(Archive archive) {
        // In reader mode archive.add with a null buffer yields the stored bytes, which loadNative
        // turns into a new handle; the cached list is not reset.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add((ByteBuffer) null));
        }
        else {
            ByteBuffer buffer = ByteBuffer.allocateDirect(10);
            buffer = saveNative();
            archive.add(buffer);
        }
    }

    public RawRestrictedForTrucksRoads(List <RestrictedForTrucksRoad> restrictedForTrucksRoads) {
        if (restrictedForTrucksRoads == null) {
            throw new IllegalArgumentException(
                "Required field \"restrictedForTrucksRoads\" cannot be null");
        }

        // init runs before caching, and the same list reference is kept, so the getter does not
        // call native code afterwards.
        nativeObject = init(restrictedForTrucksRoads);
        this.restrictedForTrucksRoads = restrictedForTrucksRoads;
        this.restrictedForTrucksRoads__is_initialized = true;
    }

    private NativeObject nativeObject;
}
