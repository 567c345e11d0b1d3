/*
 * Passes a toggled boolean, together with the captured preference key, to finishDocumentUpload on
 * the DocumentUploadFragment's view model.
 */
package app.trip4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** @noinspection ALL*/
public final class PreferenceToggleCallback implements Function1 {
    public final DocumentUploadFragment owner;
    public final String preferenceKey;

    public PreferenceToggleCallback(DocumentUploadFragment documentUploadFragment, String preferenceKey) {
        this.owner = documentUploadFragment;
        this.preferenceKey = preferenceKey;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean: null throws on unboxing, and any other type throws
        // ClassCastException.
        this.owner.getViewModel().finishDocumentUpload(this.preferenceKey, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
