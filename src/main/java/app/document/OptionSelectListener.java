/*
 * Selection callback for an options list: the chosen position picks an
 * ApplicationDocumentOptionDTO, and its code becomes the view model's selectedOptionCode value.
 */
package app.document;

import com.lorvonix.ui.application.documentlist.DocumentListViewModel;

import app.extensions.GenericExtensionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.lorvonix.domain.model.uimodel.ApplicationDocumentOptionDTO;

import java.util.List;

public final class OptionSelectListener implements Function2 {
    public final DocumentListViewModel fragment;
    public final List options;

    public OptionSelectListener(DocumentListViewModel fragment, List options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public final Object invoke(Object position, Object unused) {
        int intValue = (Integer) position;
        Intrinsics.checkNotNullParameter((String) unused, "<unused var>");
        // position indexes options directly, so it must be in range or get throws. The second
        // argument must be a non-null String but is not used.
        String code = ((ApplicationDocumentOptionDTO) this.options.get(intValue)).getCode();
        this.fragment.selectedOptionCode.setValue(code);
        return Unit.INSTANCE;
    }
}
