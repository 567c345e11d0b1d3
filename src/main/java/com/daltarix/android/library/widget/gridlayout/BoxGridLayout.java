package com.daltarix.android.library.widget.gridlayout;

import com.daltarix.android.library.widget.gridlayout.GridRowLayout;

import styleable.ChartStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * A vertical layout that arranges views into rows of equally weighted grid cells.
 */
public final class BoxGridLayout extends LinearLayout {
    public static final LayoutParams weightedParams =
            new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);

    public int columnCount = 2;
    public Drawable dividerDrawable = null;

    public BoxGridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, ChartStyleables.boxGridLayoutAttrs);
        try {
            // The column count is never below 2, so an attribute of 0 or 1 becomes 2.
            columnCount = Math.max(styledAttrs.getInt(0, columnCount), 2);
            dividerDrawable = styledAttrs.getDrawable(1);
        }
        finally {
            styledAttrs.recycle();
        }

        // Children may draw outside their bounds and the padding.
        setClipToPadding(false);
        setClipChildren(false);
        setOrientation(VERTICAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);

        if (dividerDrawable != null) {
            setDividerDrawable(dividerDrawable);
        }
    }

    /**
     * Adds a single row holding up to {@code columnCount} of the given views. When there are
     * fewer views than columns, the remaining cells are filled with invisible spacers.
     *
     * @param views The view objects that will be used to fill the row.
     */
    public final void fillGrid(@NonNull ArrayList<View> views) {
        Context context = getContext();
        Drawable divider = dividerDrawable;
        GridRowLayout rowLayout = new GridRowLayout(context);
        rowLayout.columnCount = 2;
        int i = 0;
        rowLayout.setClipToPadding(false);
        rowLayout.setClipChildren(false);
        rowLayout.setOrientation(HORIZONTAL);
        rowLayout.setShowDividers(SHOW_DIVIDER_MIDDLE);
        rowLayout.setWeightSum(rowLayout.columnCount);
        if (divider != null) {
            rowLayout.setDividerDrawable(divider);
        }
        // The row's column count and weight sum follow this layout's columnCount.
        int columns = columnCount;
        if (rowLayout.columnCount != columns) {
            rowLayout.columnCount = columns;
            rowLayout.setWeightSum(columns);
        }
        // Each call appends a new row below the earlier ones, which are kept.
        addView(rowLayout, new LayoutParams(weightedParams));
        rowLayout.removeAllViewsInLayout();
        if (views.size() != 0) {
            // Views beyond columnCount are ignored. With 3 columns and 5 views, only the first 3
            // are added. An empty list still adds an empty row.
            do {
                if (i >= views.size()) {
                    // Pad the rest of the row so the visible cells keep their width
                    for (; i < rowLayout.columnCount; i++) {
                        View spacerView = new View(rowLayout.getContext());
                        LayoutParams params = new LayoutParams(GridRowLayout.cellParams);
                        spacerView.setVisibility(View.INVISIBLE);
                        rowLayout.addView(spacerView, params);
                    }
                    return;
                }
                rowLayout.addView(views.get(i), new LayoutParams(GridRowLayout.cellParams));
                i++;
            } while (i != rowLayout.columnCount);
        }
    }
}
