// Stand-in for Yandex MapKit (not served): the map behind a MapView; keeps camera, objects and listeners, renders nothing.
package com.yandex.mapkit.map;

import android.graphics.PointF;
import android.view.View;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves take effect at once (no animation frames): listeners hear one unfinished and one
 * finished update for an animated move, one finished update otherwise. The visible region and the
 * position that fits a box are worked out in Web Mercator from the view's size, 256 px per tile.
 */
public class Map {
    private static final double TILE_SIZE = 256.0;
    private static final float MIN_ZOOM = 0f;
    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), MIN_ZOOM, 0f, 0f);
    private boolean nightModeEnabled;
    private boolean mode2D;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private List<PointF> tiltFunction = new ArrayList<>();

    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    public Map(View view) {
        this.view = view;
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position) {
        cameraPosition = position;
        notifyCameraListeners(true);
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
        notifyCameraListeners(false);
        notifyCameraListeners(true);
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /** The position that shows the whole box in the view, north up and without tilt. */
    public CameraPosition cameraPosition(BoundingBox box) {
        double westX = mercatorX(box.getSouthWest().getLongitude());
        double eastX = mercatorX(box.getNorthEast().getLongitude());
        double southY = mercatorY(box.getSouthWest().getLatitude());
        double northY = mercatorY(box.getNorthEast().getLatitude());
        Point center = new Point(latitudeOf((southY + northY) / 2), longitudeOf((westX + eastX) / 2));
        double spanX = Math.abs(eastX - westX) * TILE_SIZE;
        double spanY = Math.abs(southY - northY) * TILE_SIZE;
        double zoom = Math.min(log2(view.getWidth() / spanX), log2(view.getHeight() / spanY));
        return new CameraPosition(center, clampZoom(zoom), 0f, 0f);
    }

    public VisibleRegion getVisibleRegion() {
        double worldSize = TILE_SIZE * Math.pow(2.0, cameraPosition.getZoom());
        double centerX = mercatorX(cameraPosition.getTarget().getLongitude()) * worldSize;
        double centerY = mercatorY(cameraPosition.getTarget().getLatitude()) * worldSize;
        double halfWidth = view.getWidth() / 2.0;
        double halfHeight = view.getHeight() / 2.0;
        double west = longitudeOf((centerX - halfWidth) / worldSize);
        double east = longitudeOf((centerX + halfWidth) / worldSize);
        double north = latitudeOf((centerY - halfHeight) / worldSize);
        double south = latitudeOf((centerY + halfHeight) / worldSize);
        return new VisibleRegion(new Point(north, west), new Point(north, east), new Point(south, west), new Point(south, east));
    }

    public void addCameraListener(CameraListener listener) {
        if (!cameraListeners.contains(listener)) {
            cameraListeners.add(listener);
        }
    }

    public void set2DMode(boolean mode2D) {
        this.mode2D = mode2D;
    }

    /** Each point is a (zoom, tilt) pair; an empty list turns automatic tilt off. */
    public void setTiltFunction(List<PointF> tiltFunction) {
        this.tiltFunction = new ArrayList<>(tiltFunction);
    }

    public boolean isNightModeEnabled() {
        return nightModeEnabled;
    }

    public void setNightModeEnabled(boolean nightModeEnabled) {
        this.nightModeEnabled = nightModeEnabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }

    private void notifyCameraListeners(boolean finished) {
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, cameraPosition, CameraUpdateReason.APPLICATION, finished);
        }
    }

    /** Longitude to the 0..1 Mercator x of a one-unit world. */
    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to the 0..1 Mercator y of a one-unit world (0 at the north edge). */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** Wraps into -180..180 so a region across the antimeridian keeps west > east. */
    private static double longitudeOf(double x) {
        double longitude = x * 360.0 - 180.0;
        return ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    private static double latitudeOf(double y) {
        double clamped = Math.max(0.0, Math.min(1.0, y));
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * clamped))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    private static float clampZoom(double zoom) {
        if (Double.isNaN(zoom)) {
            return MIN_ZOOM;
        }
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
