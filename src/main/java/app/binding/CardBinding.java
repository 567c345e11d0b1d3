/*
 * Binds a card layout. The constructor maps the inflated view tree into five slots using
 * viewIdMap, hands the background image and call button to BaseCardBinding, keeps the CardView and
 * schedules a first bind. executeBindings then only sets the card's background drawable, and only
 * when bit 2 is set; bit 2 comes from invalidateAll or from the initial value -1. No field is ever
 * marked changed, so later passes leave the views alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.lifecycle.ViewModel;

import com.lorvonix.R;

public final class CardBinding extends BaseCardBinding {
    public long dirtyFlags = -1L;
    /**
     * Maps layout view ids to slots in the mapped-view array. Slots 0 and 1 are not listed here;
     * the constructor reads them as the scroll view and the card.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final CardView card;

    static {
        viewIdMap.put(R.id.background_image, 2);
        viewIdMap.put(R.id.call_button, 3);
        viewIdMap.put(R.id.text_button, 4);
    }

    public CardBinding(androidx.databinding.DataBindingComponent fVar, View view) {
        this(fVar, view, androidx.databinding.ViewDataBinding.mapBindings(fVar, view, 5, null, viewIdMap));
    }

    private CardBinding(androidx.databinding.DataBindingComponent fVar, View view, Object[] mapBindings) {
        super(fVar, view, (ImageView) mapBindings[3], (AppCompatButton) mapBindings[4]);
        NestedScrollView nestedScrollView = (NestedScrollView) mapBindings[0];
        // Tags of the scroll view and card are cleared, then setRootTag ties the root view to this
        // binding.
        nestedScrollView.setTag(null);
        CardView cardView = (CardView) mapBindings[1];
        this.card = cardView;
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j4;
        synchronized (this) {
            j4 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 marks a full rebind. The drawable is fixed, so it is applied once per
        // invalidateAll rather than on every pass.
        if ((j4 & 2) != 0) {
            CardView cardView = this.card;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardView, "view");
            cardView.setBackgroundResource(R.drawable.ic_ad_card_background);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i10) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z2 = true;
        // Only variable id 25 is accepted and any other id returns false; for id 25, an object
        // that is not a ViewModel throws ClassCastException at the cast.
        if (25 != i) {
            z2 = false;
        } else {
            ViewModel cardModel = (ViewModel) obj;
        }
        return z2;
    }
}
