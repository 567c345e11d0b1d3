/*
 * Binds one document model to a list item: the title and description texts, an image shown when
 * the document is approved or rejected, and row clickability taken from whether upload is allowed.
 * Bit 1 of mDirtyFlags marks a new document and bit 2 a full invalidation. Bits 4 and 8 are set
 * only inside executeBindings, to record which approval branch was taken. No observable fields are
 * registered, so only setVariable and invalidateAll trigger a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;

import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO;

public final class DocumentItemBinding2 extends DocumentItemBinding {

    public long mDirtyFlags;

    public DocumentItemBinding2(Object bindingComponent, View root, ImageView documentImage,
            AppCompatTextView titleView, AppCompatTextView subtitleView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, documentImage, titleView, subtitleView, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls within mask 3, so a full invalidation rebinds every view just as a new
            // document does.
            mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            this.mDocument = (ApplicationDocumentDTO) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            super.notifyPropertyChanged(8);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No code in this binding registers an observable field, so no field change ever asks
            // for a rebind.
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long newFlags;
        synchronized (this) {
            newFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ApplicationDocumentDTO documentModel = this.mDocument;

        String titleText = null;

        String subtitleText;

        boolean isDocumentApproved;

        boolean isDocumentActionEnabled;

        boolean isImageVisible = false;

        if ((newFlags & 3L) != 0L) {

            if (documentModel != null) {
                titleText = documentModel.getTitle();
                isDocumentActionEnabled = documentModel.getAllowedToUpload();
                subtitleText = documentModel.getDescription();
                isDocumentApproved = documentModel.isApproved();
            } else {
                // With no document, all texts are null, the row is not clickable and the image is
                // hidden.
                subtitleText = null;
                isDocumentActionEnabled = false;
                isDocumentApproved = false;
            }

            if ((newFlags & 3L) != 0L) {

                if (isDocumentApproved) {
                    // Bit 8 (approved) or bit 4 (not approved) only steers the rejected read
                    // below; these bits never reach mDirtyFlags.
                    newFlags |= 8L;

                } else {

                    newFlags |= 4L;
                }
            }
        } else {
            subtitleText = null;
            isDocumentActionEnabled = false;
            isDocumentApproved = false;
        }

        // The rejected state is only read when the document is not approved.
        boolean isDocumentRejected = (newFlags & 4L) != 0L && documentModel != null
                ? documentModel.isRejected() : false;

        if ((newFlags & 3L) != 0L) {
            // Example: approved false and rejected true shows the image; both false hides it;
            // approved true shows it without reading isRejected.
            isImageVisible = isDocumentApproved ? true : isDocumentRejected;
        }
        if ((newFlags & 3L) != 0L) {
            ViewBindingAdapters.setVisible(this.mDocumentImage, isImageVisible);
            TextBindingAdapters.setText(this.mTitleView, subtitleText);
            TextBindingAdapters.setText(this.mSubtitleView, titleText);

            this.mRootLayout.setClickable(isDocumentActionEnabled);
        }
    }

}
