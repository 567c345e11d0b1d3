/*
 * Deferred Function0 that hands a string to the captured callback and returns Unit: kind 0 sends
 * the id of an AldaVikDetailUiModel, and any other kind sends value itself as a String.
 */
package ui.aldavik.detail;

import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class StringCallbackLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object value;

    public StringCallbackLambda(int kind, Function1 callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The value must match the kind: a String given with kind 0 fails this cast.
                String id = ((AldaVikDetailUiModel) value).getId();
                callback.invoke(id);
                return Unit.INSTANCE;
            default:
                callback.invoke((String) value);
                return Unit.INSTANCE;
        }
    }
}
