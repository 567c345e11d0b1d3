/*
 * A map tap listener bound to one zone. Tapping its map object selects that zone's id in the
 * fragment's view model, with false as the second argument.
 */
package mirinia;

import com.lorvonix.domain.model.uimodel.MiriNiaZoneUIModel;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneMapTapListener implements MapObjectTapListener {
    public final MiriNiaFragment owner;
    public final MiriNiaZoneUIModel zone;

    public ZoneMapTapListener(MiriNiaFragment owner, MiriNiaZoneUIModel zone) {
        this.owner = owner;
        this.zone = zone;
    }

    @Override
    public final boolean onMapObjectTap(MapObject mapObject, Point point) {
        Intrinsics.checkNotNullParameter(mapObject, "<unused var>");
        Intrinsics.checkNotNullParameter(point, "<unused var>");
        // The zone is fixed when the listener is made, so the tapped object and point are only
        // null-checked.
        owner.getViewModel().onZoneSelection(zone.getId(), false);
        // Returning true marks the tap as handled, so it is not passed on to objects beneath or to
        // the map.
        return true;
    }
}
