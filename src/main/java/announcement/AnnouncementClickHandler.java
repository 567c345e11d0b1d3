/*
 * Turns a view click into the adapter's announcement callback: invoke ignores the clicked view
 * beyond a null check and passes the model captured at construction to the adapter's
 * onAnnouncementClick function.
 */
package announcement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvonix.domain.model.uimodel.AnnouncementUIModel;

public final class AnnouncementClickHandler implements Function1 {
    public final AnnouncementListAdapter adapter;
    public final AnnouncementUIModel model;

    public AnnouncementClickHandler(AnnouncementListAdapter adapter, AnnouncementUIModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final Object invoke(Object view) {
        // Throws if the view is null; the view is not used after this check.
        Intrinsics.checkNotNullParameter((View) view, "it");
        AnnouncementListAdapter listAdapter = this.adapter;
        AnnouncementUIModel item = this.model;
        // The adapter's callback is read at click time, so a callback swapped after construction
        // is still the one called.
        listAdapter.getOnAnnouncementClick().invoke(item);
        return Unit.INSTANCE;
    }
}
