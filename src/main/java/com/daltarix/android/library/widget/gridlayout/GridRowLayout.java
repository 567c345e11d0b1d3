package com.daltarix.android.library.widget.gridlayout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * One horizontal row of a {@link BoxGridLayout}: its cells share the row's width equally, the
 * weight sum following {@link #columnCount}.
 */
public final class GridRowLayout extends LinearLayout {
    /** Layout params of one cell: no fixed width, full row height, weight 1. */
    public static final LayoutParams cellParams =
            new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);

    public int columnCount = 2;

    public GridRowLayout(Context context) {
        super(context);
    }
}
