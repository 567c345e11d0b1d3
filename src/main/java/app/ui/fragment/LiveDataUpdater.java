/*
 * Sets the view model's selected region from an index into its region set, ignoring the
 * accompanying string apart from a null check.
 */
package app.ui.fragment;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataUpdater implements Function2 {
    public final ContactInfoViewModel owner;

    public LiveDataUpdater(ContactInfoViewModel contactInfoViewModel) {
        this.owner = contactInfoViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing needs a non-null Integer; a null index throws here.
        int intValue = (Integer) obj;
        Intrinsics.checkNotNullParameter((String) obj2, "<unused var>");
        ContactInfoViewModel contactInfoViewModel = this.owner;
        ((MutableLiveData) contactInfoViewModel.selectedRegion).setValue(CollectionsKt.elementAt(contactInfoViewModel.regionSet, intValue));
        return Unit.INSTANCE;
    }
}
