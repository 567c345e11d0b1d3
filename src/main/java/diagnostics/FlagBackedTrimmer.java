/*
 * Looks up string flags through a process-wide Gservices cache, and trims stack traces longer than
 * 1024 frames by trying a list of trimmers before a head-and-tail fallback. The two fields are
 * reused with different types for these two jobs. The cache is the shared object in e2_2.a; every
 * read and write of it happens under its lock, and its field g is a version token replaced on each
 * reset.
 */
package diagnostics;

import F3.f;

import android.content.ContentResolver;

import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.r2_2;
import com.google.android.gms.internal.measurement.zzgt;

import java.util.HashMap;
import java.util.Set;

// The two fields are shared: getFlagValue() reads them as a context holder and a key,
// trim() reads them as a trimmer array and a fallback trimmer.
public final class FlagBackedTrimmer implements StackTraceTrimmer {
    public Object trimmers;
    public Object fallbackTrimmer;

    // Looks up a Gservices string for the key, using and filling the shared cache
    public Object getFlagValue() {
        r2_2 contextHolder = (r2_2) trimmers;
        String key = (String) fallbackTrimmer;
        ContentResolver contentResolver = contextHolder.a.getContentResolver();
        h2_2 gservices = (h2_2) e2_2.a;
        if (contentResolver == null) {
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object version;
        String value;
        synchronized (gservices) {
            // First use creates the value map and a fresh version token and registers a content
            // observer; gservices.a is cleared so an earlier change flag does not reset the new
            // map on the next call.
            if (gservices.b == null) {
                gservices.a.set(false);
                gservices.b = new HashMap<>(16, 1.0F);
                gservices.g = new Object();
                contentResolver.registerContentObserver(d2_2.a, true, new j2_2(gservices));
            } else if (gservices.a.getAndSet(false)) {
                // Content changed: drop every cached value
                gservices.b.clear();
                gservices.c.clear();
                gservices.d.clear();
                gservices.e.clear();
                gservices.f.clear();
                gservices.g = new Object();
                gservices.h = false;
            }
            version = gservices.g;
            boolean containsKey = gservices.b.containsKey(key);
            value = null;
            // A cached key answers at once, including a cached null, so missing flags are not
            // fetched again until the cache is reset.
            if (containsKey) {
                String cached = gservices.b.get(key);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
            String[] prefixes = gservices.i;
            // Keys under a prefix in gservices.i are served only from a one-time bulk prefetch and
            // never fetched singly; if the key is absent after the prefetch, or the prefetch
            // already ran, the result is null.
            for (String prefix : prefixes) {
                if (key.startsWith(prefix)) {
                    if (!gservices.h) {
                        String[] prefetchPrefixes = gservices.i;
                        prefetch: {
                            HashMap map;
                            try {
                                map = i2_2.b(contentResolver, prefetchPrefixes, new f());
                            } catch (zzgt e) {
                                // On a failed bulk read h stays false, so the prefetch is retried
                                // on the next prefixed lookup.
                                break prefetch;
                            }
                            if (!map.isEmpty()) {
                                Set set = map.keySet();
                                // Keys already held in the c, d, e and f maps are dropped from the
                                // prefetched set before it merges into the value map.
                                set.removeAll(gservices.c.keySet());
                                set.removeAll(gservices.d.keySet());
                                set.removeAll(gservices.e.keySet());
                                set.removeAll(gservices.f.keySet());
                            }
                            if (!map.isEmpty()) {
                                if (gservices.b.isEmpty()) {
                                    gservices.b = map;
                                } else {
                                    gservices.b.putAll(map);
                                }
                            }
                            gservices.h = true;
                        }
                        if (gservices.b.containsKey(key)) {
                            String prefetched = gservices.b.get(key);
                            if (prefetched != null) {
                                value = prefetched;
                            }
                            return value;
                        }
                    }
                    return value;
                }
            }
        }
        String fetched;
        try {
            // The single-key read runs outside the lock; a failure returns null and caches
            // nothing.
            fetched = i2_2.a(contentResolver, key);
        } catch (zzgt e) {
            return value;
        }
        if (fetched != null && fetched.equals(null)) {
            fetched = null;
        }
        synchronized (gservices) {
            // Only cache when no reset happened in between
            if (version == gservices.g) {
                gservices.b.put(key, fetched);
            }
        }
        if (fetched != null) {
            value = fetched;
        }
        return value;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] frames) {
        // Traces of at most 1024 frames come back as the same array.
        if (frames.length <= 1024) return frames;

        StackTraceTrimmer[] strategies = (StackTraceTrimmer[]) trimmers;
        StackTraceElement[] result = frames;
        for (StackTraceTrimmer trimmer : strategies) {
            // Stops at the first strategy whose output fits: with 5000 frames and strategies
            // yielding 2000 then 800, the 800-frame result is returned and later strategies are
            // skipped.
            if (result.length <= 1024) break;
            // Each strategy is applied to the untrimmed frames
            result = trimmer.trim(frames);
        }
        // If nothing got under the limit, including when there are no strategies, the last result
        // goes to the HeadTailStackTrimmer, which cuts it to a 1024-frame head and tail.
        return result.length > 1024 ? ((HeadTailStackTrimmer) fallbackTrimmer).trim(result) : result;
    }
}
