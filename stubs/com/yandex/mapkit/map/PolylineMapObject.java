// Stand-in for Yandex MapKit (not served): a polyline on the map with its stroke style.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polyline;

/**
 * Its setters only keep their values for the getters; MapKit redraws the line on each change,
 * while this stub draws nothing.
 */
public class PolylineMapObject extends MapObject {
    private Polyline geometry;
    private float strokeWidth;
    private float outlineWidth;
    private int strokeColor;
    private int outlineColor;
    private float gapLength;
    private float dashLength;

    PolylineMapObject(Polyline geometry) {
        this.geometry = geometry;
    }

    public Polyline getGeometry() {
        return geometry;
    }

    public void setGeometry(Polyline geometry) {
        this.geometry = geometry;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public float getGapLength() {
        return gapLength;
    }

    public void setGapLength(float gapLength) {
        this.gapLength = gapLength;
    }

    public float getDashLength() {
        return dashLength;
    }

    public void setDashLength(float dashLength) {
        this.dashLength = dashLength;
    }
}
