/*
 * Packs three callbacks into one Function1, with the branch chosen by kind, so a single class
 * serves adapter item clicks, option picks and Boolean toggles sent to a DocumentUploadFragment.
 * Each branch casts target, element and the argument to the types its kind implies and returns
 * Unit.
 */
package app.ui.common2;

import kotlin.Unit;

import android.view.View;

import app.extensions.GenericExtensionsKt;
import app.picker.OptionAdapter;
import kotlin.jvm.internal.Intrinsics;

import pelnelin.revenue.PelneLinRevenueItem;

import app.trip4.DocumentUploadFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kind fixes the types: 0 means RevenueAdapter with a PelneLinRevenueItem, 1 means OptionAdapter
 * with an OptionViewHolder, and otherwise target is a DocumentUploadFragment, element a String key
 * and the argument a Boolean.
 */
public final class CommonClickHandler implements Function1 {

    public final int kind;
    public final Object target;
    public final Object element;

    public CommonClickHandler(int kind, Object target, Object element) {
        this.kind = kind;
        this.target = target;
        this.element = element;
    }


    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // The clicked view must be non-null but is not otherwise used.
                Intrinsics.checkNotNullParameter((View) p1, "it");
                Function1 revenue = ((RevenueAdapter) target).onItemClick;
                revenue.invoke((PelneLinRevenueItem) element);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) p1, "it");
                OptionAdapter optionAdapter = (OptionAdapter) target;
                Function2 itemClick = optionAdapter.onItemClick;
                // The item callback is optional and skipped when null, but onDone runs either way,
                // so a pick with no listener still signals completion.
                if (itemClick != null) {
                    OptionAdapter.OptionViewHolder holder = (OptionAdapter.OptionViewHolder) element;
                    itemClick.invoke(holder.position, GenericExtensionsKt.orEmpty(holder.text));
                }
                optionAdapter.onDone.invoke();
                return Unit.INSTANCE;
            default:
                // Unboxing throws NullPointerException on a null argument; the String element
                // names which entry's checked state the view model sets.
                boolean value = (Boolean) p1;
                ((DocumentUploadFragment) target).viewModel().setChecked((String) element, value);
                return Unit.INSTANCE;
        }
    }
}
