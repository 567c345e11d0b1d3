/*
 * Click callback, written as a Kotlin one-argument function, that sends the stored binding to the
 * adapter's item-click handler. The clicked View is only null-checked and is not passed on; the
 * handler receives the binding captured at construction.
 */
package app.hilt2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import model.ChangeListener;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickAction implements Function1 {
    public final SearchQueryAdapter fragment;
    public final ChangeListener binding;

    public FragmentClickAction(final SearchQueryAdapter fragment, final ChangeListener binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(final Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        fragment.getOnItemClick().invoke(binding);
        return Unit.INSTANCE;
    }
}
