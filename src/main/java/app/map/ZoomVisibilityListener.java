/*
 * Reacts to every camera move by showing or hiding the point and bonus overlay collections of a
 * YandexGridMap according to the new zoom. Each branch also tests the current visibility, so most
 * moves that cross no threshold change nothing.
 */
package app.map;

import com.yandex.mapkit.map.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateReason;
import com.yandex.mapkit.map.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomVisibilityListener implements CameraListener {
    public final YandexGridMap overlays;

    public ZoomVisibilityListener(YandexGridMap yandexGridMap) {
        this.overlays = yandexGridMap;
    }

    @Override
    public final void onCameraPositionChanged(Map map, CameraPosition p1, CameraUpdateReason reason, boolean z) {
        Intrinsics.checkNotNullParameter(map, "<unused var>");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(reason, "<unused var>");
        // Points are shown from zoom 14, the bonus layer between zoom 13 and 14.
        if (p1.getZoom() >= 14.0f && !this.overlays.pointCollection.isVisible()) {
            // Crossing up to zoom 14 shows the points and hides the bonus layer in the same step.
            this.overlays.pointCollection.setVisible(true);
            this.overlays.bonusCollection.setVisible(false);
        } else if (p1.getZoom() < 14.0f && this.overlays.pointCollection.isVisible()) {
            // When zoom drops below 14, the bonus layer is shown only if zoom is still at least
            // 13, so a jump from 15 straight to 12 leaves both layers hidden.
            this.overlays.pointCollection.setVisible(false);
            this.overlays.bonusCollection.setVisible(p1.getZoom() >= 13.0f);
        } else if (p1.getZoom() >= 13.0f && !this.overlays.pointCollection.isVisible() && !this.overlays.bonusCollection.isVisible()) {
            // Covers reaching zoom 13 from below while points are hidden, for example zooming from
            // 12 to 13.5.
            this.overlays.bonusCollection.setVisible(true);
        } else if (p1.getZoom() <= 13.0f && this.overlays.bonusCollection.isVisible()) {
            // Hides the bonus layer once zoom falls to 13 or lower, for example from 13.5 to 12.5.
            this.overlays.bonusCollection.setVisible(false);
        }
    }
}
