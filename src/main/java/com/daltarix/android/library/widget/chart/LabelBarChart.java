/*
 * Shows one bar as the background of a label view, configured from XML attributes that the
 * constructor reads. The constructor reads the attributes, inflates a layout into this view,
 * styles the label view found in it and posts an ActionRunnable to that view's queue. setValue
 * checks the new value and posts the same kind of runnable, while setLabel and the background
 * setters change the label view at once.
 */
package com.daltarix.android.library.widget.chart;

import app.dispatch.ActionRunnable;

import styleable.ChartStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.daltarix.android.library.R;

/**
 * A simple chart view that consists of a single animated bar element.
 */
public final class LabelBarChart extends LinearLayout {
    /**
     * Being static, this one interpolator instance is shared by every chart.
     */
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    @DrawableRes
    public int barBackgroundRes = 0;
    @Dimension
    public int barThickness = 0;
    public int maxValue = 100;
    public int value = 0;
    public String label = null;
    @StyleRes
    public int labelTextAppearance = 0;
    @ColorInt
    public int labelColor = 0;
    public boolean labelVisible = true;
    public boolean animate = true;

    public AppCompatTextView labelView = null;
    public LabelBarChart self = null;

    public LabelBarChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // Indices 0 to 8 below index into ChartStyleables.labelBarChartAttrs, and most reads fall
        // back to the field's initial value.
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, ChartStyleables.labelBarChartAttrs);
        try {
            barBackgroundRes = styledAttrs.getResourceId(1, barBackgroundRes);
            // Unlike the other reads, this falls back to a dimension resource rather than the
            // field's initial value.
            barThickness = styledAttrs.getDimensionPixelSize(
                    2, getResources().getDimensionPixelSize(2131165529));
            maxValue = styledAttrs.getInteger(3, maxValue);
            value = styledAttrs.getInteger(4, value);
            label = styledAttrs.getString(5);
            labelTextAppearance = styledAttrs.getResourceId(6, labelTextAppearance);
            labelColor = styledAttrs.getColor(7, labelColor);
            labelVisible = styledAttrs.getBoolean(8, labelVisible);
            animate = styledAttrs.getBoolean(0, animate);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            styledAttrs.recycle();
        }

        self = this;

        LayoutInflater.from(getContext()).inflate(2131558610, this, true);

        // Every later step dereferences labelView, so the inflated layout must contain this id.
        labelView = findViewById(R.id.graph_label);

        labelView.setTextAppearance(getContext(), labelTextAppearance);
        labelView.setTextColor(labelColor);
        updateLabel();
        updateLabel();
        labelView.setBackgroundResource(barBackgroundRes);
        // View.post runs the runnable later on the UI thread, after the constructor has returned.
        labelView.post(new ActionRunnable(this, 2));
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setBarBackground(@DrawableRes int resId) {
        barBackgroundRes = resId;
        labelView.setBackgroundResource(barBackgroundRes);
    }

    public void setBarBackground(Drawable d) {
        labelView.setBackgroundDrawable(d);
    }

    public void setLabel(String label) {
        this.label = label;
        updateLabel();
    }

    public void setValue(int value) {
        // The range is inclusive: with maxValue 100, a value of 100 is accepted and 101 throws,
        // leaving the stored value unchanged.
        if (value < 0 || value > maxValue) {
            throw new IllegalArgumentException("Invalid bounds for bar value.");
        }
        this.value = value;
        labelView.post(new ActionRunnable(this, 2));
    }

    public final void updateLabel() {
        // Hiding the label only clears the shown text, and the label field keeps its value.
        labelView.setText(labelVisible ? label : null);
    }

    /**
     * This only delegates to LinearLayout, and none of this class's fields are added to the saved
     * state.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
}
