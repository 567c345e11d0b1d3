package app.document;

import Aj.v_2;

import Nj.l_2;

import Oj.m;

import android.view.View;

import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO;

/**
 * Click listener for one document row; it passes the bound document, not the clicked view, to
 * onDocumentClick.
 */
public final class DocumentClickHandler implements l_2 {
    public final DocumentListAdapter presenter;
    public final ApplicationDocumentDTO document;

    public DocumentClickHandler(DocumentListAdapter presenter, ApplicationDocumentDTO document) {
        this.presenter = presenter;
        this.document = document;
    }

    @Override
    public final Object invoke(Object view) {
        m.f((View) view, "it");
        this.presenter.onDocumentClick.invoke(this.document);
        return v_2.a;
    }
}
