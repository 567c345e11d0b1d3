package app.ui.common2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import app.receipt.ReceiptAction;

/**
 * Turns a picked list position into a ReceiptAction and forwards it to the view model, together
 * with the name, code and delay fixed at construction.
 */
public final class ItemSelectionHandler implements Function2 {

    public final PelneLinRevenueViewModel owner;
    public final String name;
    public final String code;
    public final long delayMillis;

    public ItemSelectionHandler(PelneLinRevenueViewModel owner, String name, String code, long delayMillis) {
        this.owner = owner;
        this.name = name;
        this.code = code;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke(Object position, Object label) {
        int index = (Integer) position;
        // The label must be non-null but is otherwise ignored.
        Intrinsics.checkNotNullParameter((String) label, "<unused var>");
        // The position is used as an enum ordinal: position 0 picks the first declared constant,
        // and a position past the last constant throws ArrayIndexOutOfBoundsException.
        owner.onReceiptAction(ReceiptAction.values()[index], name, code, delayMillis);
        return Unit.INSTANCE;
    }
}
