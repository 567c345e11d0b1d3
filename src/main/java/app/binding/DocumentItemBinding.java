/*
 * Abstract data-binding holder for a document list item: an image, title and subtitle text views,
 * the root layout and an ApplicationDocumentDTO variable, plus a helper that inflates
 * item_document_list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.ApplicationDocumentDTO;

public abstract class DocumentItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public ApplicationDocumentDTO mDocument;
    public final ImageView mDocumentImage;
    public final ConstraintLayout mRootLayout;
    public final AppCompatTextView mSubtitleView;
    public final AppCompatTextView mTitleView;

    public DocumentItemBinding(Object obj, View view, ImageView imageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(obj, view, 0);
        this.mDocumentImage = imageView;
        this.mTitleView = appCompatTextView;
        this.mSubtitleView = appCompatTextView2;
        this.mRootLayout = constraintLayout;
    }

    /** Inflates item_document_list through the data-binding mapper. */
    public static DocumentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate creates the binding registered for this layout and attaches it
        // to root only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_document_list, root, attachToRoot);
    }
}
