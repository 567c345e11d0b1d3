/*
 * Click callback bound to one document. The clicked view must be a non-null View, but it is
 * otherwise ignored. Each invoke passes the stored document to the adapter's onDocumentClick and
 * returns Unit.
 */
package app.document;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO;

public final class DocumentClickHandler implements Function1 {
    public final DocumentListAdapter presenter;
    public final ApplicationDocumentDTO document;

    public DocumentClickHandler(DocumentListAdapter presenter, ApplicationDocumentDTO document) {
        this.presenter = presenter;
        this.document = document;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        this.presenter.onDocumentClick.invoke(this.document);
        return Unit.INSTANCE;
    }
}
