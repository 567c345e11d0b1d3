/*
 * Sizes a view from its width alone, never consulting the height spec.
 */
package com.daltarix.android.library.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view whose height always matches its measured width.
 */
public class SquareView extends View {

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec's mode is ignored as well: an AT_MOST spec of 300 gives 300 by 300.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(width, width);
    }
}
