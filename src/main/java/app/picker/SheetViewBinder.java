/*
 * Fills the inflated sheet view: it attaches the adapter to a vertical list, sets the title from
 * the config, then wraps the view in a BottomSheetDialog, shows it, and stores the dialog in the
 * holder shared with the option sheet's dismiss callback.
 */
package app.picker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.lorvonix.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.TollDialogBuilder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetViewBinder implements TollDialogBuilder.ViewCallback {
    public final BottomSheetFactory.SheetConfig config;
    public final Context context;
    public final OptionAdapter adapter;
    public final Ref.ObjectRef dialogHolder;

    public SheetViewBinder(BottomSheetFactory.SheetConfig config, Context context, OptionAdapter adapter, Ref.ObjectRef dialogHolder) {
        this.config = config;
        this.context = context;
        this.adapter = adapter;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.sheet_options_list);
        recyclerView.setAdapter(this.adapter);
        // Orientation 1 is vertical, and false keeps the items in normal rather than reversed
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
        recyclerView.setNestedScrollingEnabled(false);
        ((TextView) view.findViewById(R.id.sheet_title)).setText(this.config.title);
        BottomSheetDialog dialog = new BottomSheetDialog(this.context, R.style.AppBottomSheetStyle);
        dialog.setContentView(view);
        dialog.show();
        // The holder is filled only after show, so anything that reads it earlier finds null.
        this.dialogHolder.element = dialog;
    }
}
