/*
 * Enumerates the maps of a MapTable.Group and returns a fresh HashMap copy of each one. Callers
 * can then change the result without touching the group's own maps.
 */
package camera.core;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Enumerates copies of the maps held by a {@link MapTable.Group}.
 */
public final class CopyingMapEnumeration implements Enumeration {
    public final Enumeration<Map<String, MapValue>> mapEnumeration;

    public CopyingMapEnumeration(MapTable.Group headers) {
        this.mapEnumeration =
                Collections.enumeration(headers.maps);
    }

    @Override
    public boolean hasMoreElements() {
        return mapEnumeration.hasMoreElements();
    }

    @Override
    public Object nextElement() {
        // The copy is shallow: the MapValue objects are shared with the group's map.
        return new HashMap<>(mapEnumeration.nextElement());
    }
}
