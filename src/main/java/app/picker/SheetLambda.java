/*
 * One Function1 class with two behaviours chosen by kind. Kind 0 takes a SheetConfig, turns its
 * items into labels, builds an OptionAdapter, and inflates the bottom sheet layout through
 * TollDialogBuilder, handing SheetViewBinder a holder that it fills with the shown dialog. Any
 * other kind takes a Boolean and finishes the document upload on the target fragment's view model,
 * passing extra as the String argument.
 */
package app.picker;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.lorvonix.R;

import androidx.fragment.app.FragmentActivity;

import callbacks.DismissLambda;
import app.dialog.TollDialogBuilder;
import app.trip4.DocumentUploadFragment;

import java.util.ArrayList;

public final class SheetLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SheetLambda(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 shows the option sheet; any other kind forwards a checked change.
        switch (kind) {
            case 0:
                {
                    BottomSheetFactory.SheetConfig config = (BottomSheetFactory.SheetConfig) input;
                    Intrinsics.checkNotNullParameter(config, "it");
                    ((BottomSheetFactory) target).getClass();
                    FragmentActivity context = (FragmentActivity) extra;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Ref.ObjectRef holder = new Ref.ObjectRef();
                    // dismissLambda gets the same holder as SheetViewBinder; its element stays
                    // null until bindView has shown the dialog.
                    DismissLambda dismissLambda = new DismissLambda(holder, 1);
                    BottomSheetFactory.SheetConfig.Labeler labeler = config.labeler;
                    ArrayList labels;
                    if (labeler == null) {
                        Iterable items = (Iterable) config.items;
                        // Capacity is the item count when items is a Collection and 10 otherwise,
                        // so three items give a capacity of 3.
                        labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (Object item : items) {
                            // String.valueOf turns a null item into the text null.
                            labels.add(String.valueOf(item));
                        }
                    } else {
                        Iterable items = (Iterable) config.items;
                        labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (Object item : items) {
                            labels.add(labeler.label(item));
                        }
                    }
                    Function2 onSelect = config.selectCallback();
                    // A missing callback becomes a no-op, so OptionAdapter always receives one.
                    if (onSelect == null) {
                        onSelect = (position, item) -> Unit.INSTANCE;
                    }
                    OptionAdapter adapter = new OptionAdapter(labels, dismissLambda, onSelect);
                    TollDialogBuilder dialogBuilder = new TollDialogBuilder(context);
                    dialogBuilder.inflate(R.layout.bottom_fragment, null, new SheetViewBinder(config, context, adapter, holder));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unboxing throws NullPointerException if input is null.
                    boolean booleanValue = ((Boolean) input).booleanValue();
                    ((DocumentUploadFragment) target).getViewModel().finishDocumentUpload((String) extra, booleanValue);
                    return Unit.INSTANCE;
                }
        }
    }
}
