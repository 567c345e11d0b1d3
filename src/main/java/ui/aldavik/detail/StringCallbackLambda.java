package ui.aldavik.detail;

import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel;

import Aj.v_2;

import Nj.a_2;

import Nj.l_2;

/**
 * kind 0 passes the campaign's id to the callback. Any other kind passes value itself, which must
 * then be a String.
 */
public final class StringCallbackLambda implements a_2 {
    public final int kind;
    public final l_2 callback;
    public final Object value;

    public StringCallbackLambda(int kind, l_2 callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String id = ((AldaVikDetailUiModel) value).getId();
                callback.invoke(id);
                return v_2.a;
            default:
                callback.invoke((String) value);
                return v_2.a;
        }
    }
}
