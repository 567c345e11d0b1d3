// Stand-in for Yandex MapKit (not served): a filled polygon on the map with its stroke style.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polygon;

/**
 * Setters here only keep their values; MapKit repaints the polygon on each change, while this stub
 * draws nothing.
 */
public class PolygonMapObject extends MapObject {
    private Polygon geometry;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    PolygonMapObject(Polygon geometry) {
        this.geometry = geometry;
    }

    public Polygon getGeometry() {
        return geometry;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
