/*
 * Orders GridDTO items so that grids with at least one point inside a given visible region come
 * before grids with none. Each comparison converts both grids to points through GridGeometry and
 * stops scanning at the first point found inside the region.
 */
package app.map;

import com.lorvonix.domain.model.uimodel.GridDTO;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;

import java.util.Comparator;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class VisibleGridComparator implements Comparator {
    public final VisibleRegion visibleRegion;

    public VisibleGridComparator(VisibleRegion visibleRegion) {
        this.visibleRegion = visibleRegion;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        GridDTO gridDTO = (GridDTO) obj;
        GridDTO gridDTO2 = (GridDTO) obj2;
        // A null grid throws here instead of being sorted.
        Intrinsics.checkNotNull(gridDTO);
        // Stays false for a grid with no points, so an empty grid sorts with the hidden ones.
        boolean firstVisible = false;
        Iterator firstPoints = GridGeometry.INSTANCE.toPoints(gridDTO).iterator();
        while (firstPoints.hasNext()) {
            if (GridGeometry.INSTANCE.isPointInRegion(this.visibleRegion, (Point) firstPoints.next())) {
                firstVisible = true;
                break;
            }
        }
        Intrinsics.checkNotNull(gridDTO2);
        // A visible grid against a hidden one yields -1, a hidden one against a visible one yields
        // 1, and any pair with the same visibility yields 0, which leaves the order within each
        // group to the sort.
        boolean secondVisible = false;
        Iterator it = GridGeometry.INSTANCE.toPoints(gridDTO2).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (GridGeometry.INSTANCE.isPointInRegion(this.visibleRegion, (Point) it.next())) {
                secondVisible = true;
                break;
            }
        }
        // Grids with a point inside the visible region sort first.
        return (!firstVisible || secondVisible) ? (firstVisible || !secondVisible) ? 0 : 1 : -1;
    }
}
