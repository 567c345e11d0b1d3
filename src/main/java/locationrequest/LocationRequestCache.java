/*
 * Process-wide cache of location update requests keyed by request uuid, created lazily by
 * getInstance with double-checked locking on LOCK. addRequest stores a holder only when it has a
 * listener, replacing any entry with the same uuid and logging the new map size. containsUuid
 * answers lookups and returns false for a null or empty uuid.
 */
package locationrequest;

import android.location.Location;
import android.text.TextUtils;

import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

import hb.d_2;

import java.util.concurrent.ConcurrentHashMap;

public final class LocationRequestCache {
    /**
     * This empty array serves only as the monitor for creating the instance.
     */
    public static final byte[] LOCK = new byte[0];
    /**
     * volatile makes an instance written inside the lock visible, fully built, to threads that
     * read it outside the lock.
     */
    public static volatile LocationRequestCache instance;
    public Location lastLocation;
    public ConcurrentHashMap<String, LocationRequestHolder> requestMap;

    public static LocationRequestCache getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (LOCK) {
            if (instance == null) {
                LocationRequestCache cache = new LocationRequestCache();
                // The map is created before the instance is published, so callers of getInstance
                // never see a null requestMap.
                cache.requestMap = new ConcurrentHashMap<>(11);
                instance = cache;
            }
        }
        return instance;
    }

    public final void addRequest(LocationRequestHolder recordHolder) {
        if (recordHolder.listener == null) {
            return;
        }
        ConcurrentHashMap<String, LocationRequestHolder> concurrentHashMap = this.requestMap;
        RequestLocationUpdatesRequest request = recordHolder.request;
        concurrentHashMap.put(request.getUuid(), recordHolder);
        d_2.e("RequestRecordCache", "add requestCache end, uuid is " + request.getUuid() + "," + concurrentHashMap.size());
    }

    public final boolean containsUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return false;
        }
        return this.requestMap.containsKey(uuid);
    }
}
