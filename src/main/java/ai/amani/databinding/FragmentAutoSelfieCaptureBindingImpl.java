/*
 * Concrete binding for fragment_auto_selfie_capture that resolves its views into a six-slot array
 * once and keeps a single dirty flag. Slot 0 is the root, which becomes autoSelfieLayout, and
 * slots 1 to 5 come from the id table. Nothing is bound from data, so executeBindings only resets
 * the flag that invalidateAll sets before calling requestRebind.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.sdk.modules.selfie.auto_capture.view.component.OvalCameraView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAutoSelfieCaptureBindingImpl extends FragmentAutoSelfieCaptureBinding {

    /**
     * Shared by every instance and filled once in the static block, before any constructor can
     * read it.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(AmaniResources.id.camera_preview, 1);
        viewIdToIndex.put(AmaniResources.id.oval_camera_view, 2);
        viewIdToIndex.put(AmaniResources.id.counter_text, 3);
        viewIdToIndex.put(AmaniResources.id.error_message, 4);
        viewIdToIndex.put(AmaniResources.id.manual_capture_bttn, 5);
    }

    public FragmentAutoSelfieCaptureBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, viewIdToIndex));
    }

    private FragmentAutoSelfieCaptureBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The super call reorders slots into the parent's argument order: slot 3 (counter_text)
        // becomes counterText, while slot 2 (oval_camera_view) is passed last as ovalCameraView.
        super(dataBindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (PreviewView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (OvalCameraView) bindings[2]);
        this.dirtyFlags = -1;
        // The root is the only view here not found through viewIdToIndex; its binding tag is
        // removed.
        this.autoSelfieLayout.setTag(null);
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
        // Nonzero from construction or invalidateAll until executeBindings runs.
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
        // No observable field is registered (the local field count is 0), so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
