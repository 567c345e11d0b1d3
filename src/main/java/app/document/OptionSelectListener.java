package app.document;

import app.extensions.GenericExtensionsKt;

import Aj.v_2;

import Nj.p_2;

import Oj.m;

import com.lorvonix.domain.model.uimodel.ApplicationDocumentOptionDTO;

import java.util.List;

public final class OptionSelectListener implements p_2 {
    public final DocumentListViewModel fragment;
    public final List options;

    public OptionSelectListener(DocumentListViewModel fragment, List options) {
        this.fragment = fragment;
        this.options = options;
    }

    /**
     * The position indexes options, and one outside the list throws IndexOutOfBoundsException; the
     * label argument is ignored.
     */
    @Override
    public final Object invoke(Object position, Object unused) {
        int intValue = (Integer) position;
        m.f((String) unused, "<unused var>");
        String code = ((ApplicationDocumentOptionDTO) this.options.get(intValue)).getCode();
        // Stores the code of the chosen option, not its label.
        GenericExtensionsKt.update(this.fragment.selectedOptionCode, code);
        return v_2.a;
    }
}
