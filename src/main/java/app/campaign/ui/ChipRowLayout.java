/*
 * Placement block for a custom Compose layout that places measured items left to right in list
 * order. When totalWidth fits within the constraints' max width, all items share row 0 and shorter
 * items are centred in rowHeight; otherwise the third item starts a second row. The first item is
 * followed by spacing, and in the fitting case the third item is pushed to the right edge minus
 * trailingOffset.
 */
package app.campaign.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChipRowLayout implements Function1 {
    public final List placeables;
    public final int totalWidth;
    public final long constraints;
    public final int rowHeight;
    public final int spacing;
    public final int trailingOffset;

    public ChipRowLayout(ArrayList placeables, int totalWidth, long constraints, int rowHeight, int spacing, int trailingOffset) {
        this.placeables = placeables;
        this.totalWidth = totalWidth;
        this.constraints = constraints;
        this.rowHeight = rowHeight;
        this.spacing = spacing;
        this.trailingOffset = trailingOffset;
    }

    @Override
    public final Object invoke(Object scopeValue) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeValue;
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        Iterator it = this.placeables.iterator();
        int rowY = 0;
        int x = 0;
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            // The index is checked for int overflow before use; a negative value means the counter
            // wrapped, and the Kotlin helper throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Placeable placeable = (Placeable) it.next();
            long constraints = this.constraints;
            int y = rowY;
            // Items are centered vertically when everything fits in one row.
            if (this.totalWidth <= Constraints.getMaxWidth(constraints)) {
                int height = placeable.height;
                int rowHeight = this.rowHeight;
                if (height < rowHeight) {
                    // Example: rowHeight 48 and height 20 give y = 14; an item as tall as the row
                    // or taller stays at y 0.
                    y = (rowHeight - height) / 2;
                }
            }
            scope.place(placeable, x, y, 0.0f);
            int spacing = this.spacing;
            if (index == 0) {
                x = placeable.width + spacing + x;
            } else if (!(index != 1 || this.totalWidth > Constraints.getMaxWidth(constraints))) {
                // This reduces to x = maxWidth - trailingOffset; for example, maxWidth 300 and
                // trailingOffset 40 place the next item at x 260, whatever the widths before it.
                x += (Constraints.getMaxWidth(constraints) - (placeable.width + x + this.trailingOffset)) + placeable.width;
            } else if (index == 1 && this.totalWidth > Constraints.getMaxWidth(constraints)) {
                // The items do not fit: continue on the next row.
                rowY += placeable.height + spacing;
                // rowY grows by the second item's height plus spacing, so the next item sits below
                // it at the left edge.
                x = 0;
            }
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
