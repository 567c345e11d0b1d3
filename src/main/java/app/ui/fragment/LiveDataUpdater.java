package app.ui.fragment;

import core.Unit;

import app.callbacks.IterableUtils;

import functions.Function2;

import androidx.lifecycle.E_2;

import app.util.core.Intrinsics;

public final class LiveDataUpdater implements Function2 {
    public final ContactInfoViewModel owner;

    public LiveDataUpdater(ContactInfoViewModel contactInfoViewModel) {
        this.owner = contactInfoViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is a position in regionSet, and unboxing throws if it is null.
        int intValue = (Integer) obj;
        // The label must be non-null but is otherwise unused, so the region is chosen by index
        // alone.
        Intrinsics.checkNotNullParameter((String) obj2, "<unused var>");
        ContactInfoViewModel contactInfoViewModel = this.owner;
        ((E_2) contactInfoViewModel.selectedRegion).setValue(IterableUtils.elementAt(contactInfoViewModel.regionSet, intValue));
        return Unit.INSTANCE;
    }
}
