/*
 * Concrete binding for fragment_document that finds its six views once, in the constructor, and
 * keeps one flag for a pending rebind. mapBindings fills a six-slot array with the root at slot 0
 * and the id-mapped views at slots 1 to 5. The private constructor casts them into the parent's
 * fields, tags the root with this binding and calls invalidateAll. After that, executeBindings has
 * nothing to set but the flag.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.lib_image_cropper.CropImageView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDocumentBindingImpl extends FragmentDocumentBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Pending-work flag: 1 after invalidateAll, 0 after executeBindings, read by
     * hasPendingBindings.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(AmaniResources.id.camera_preview, 1);
        viewIdToIndex.put(AmaniResources.id.polygon_view, 2);
        viewIdToIndex.put(AmaniResources.id.manual_capture_bttn, 3);
        viewIdToIndex.put(AmaniResources.id.try_again, 4);
        viewIdToIndex.put(AmaniResources.id.confirm, 5);
    }

    public FragmentDocumentBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, viewIdToIndex));
    }

    private FragmentDocumentBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // For example, try_again maps to slot 4, so bindings[4] is cast to TextView and stored as
        // tryAgain, while slot 5 becomes confirm.
        super(dataBindingComponent, root, 0,
                (PreviewView) bindings[1],
                (TextView) bindings[5],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (CropImageView) bindings[2],
                (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.parentImageCapture.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
