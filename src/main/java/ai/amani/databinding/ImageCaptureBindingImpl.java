/*
 * Concrete binding for image_capture that resolves its views into an eight-slot array once and
 * tracks only whether a rebind is pending. Slot 0 is the root, slot 1 an unnamed LinearLayout kept
 * by no field, and slots 2 to 7 come from the id table. The constructor casts them into the parent
 * fields, clears the tags on the two views found by tag, registers on the root and requests a
 * rebind, which only clears the flag.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCameraView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageCaptureBindingImpl extends ImageCaptureBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(AmaniResources.id.powered_by_amani, 2);
        viewIdToIndex.put(AmaniResources.id.previewView, 3);
        viewIdToIndex.put(AmaniResources.id.window_view, 4);
        viewIdToIndex.put(AmaniResources.id.smallViewLayout, 5);
        viewIdToIndex.put(AmaniResources.id.viewChip, 6);
        viewIdToIndex.put(AmaniResources.id.manual_cropper, 7);
    }

    public ImageCaptureBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Array size 8 is one more than the highest slot in viewIdToIndex, 7, so every mapped view
        // has a place.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, viewIdToIndex));
    }

    private ImageCaptureBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0,
                (ImageView) bindings[7],
                (RelativeLayout) bindings[0],
                (View) bindings[2],
                (PreviewView) bindings[3],
                (LinearLayout) bindings[5],
                (ImageView) bindings[6],
                (SelfieCameraView) bindings[4]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[1]).setTag(null);
        this.parentImageCapture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now; until then hasPendingBindings
        // reports true.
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
