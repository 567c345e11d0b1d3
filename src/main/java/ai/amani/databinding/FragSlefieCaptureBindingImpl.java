/*
 * Concrete binding for frag_slefie_capture that locates its views once, at construction, and
 * tracks a single pending-rebind flag. The public constructor has ViewDataBinding.mapBindings walk
 * the root into a six-slot array. The private constructor casts each slot to its field, clears
 * binding tags and registers itself on the root. invalidateAll then schedules executeBindings,
 * which only clears the flag because no variable or expression is bound.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCameraView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragSlefieCaptureBindingImpl extends FragSlefieCaptureBinding {

    /**
     * Maps layout view ids to slots in the bindings array; slots 0 and 1 have no entry here, so
     * mapBindings fills them from the root and from a view the layout tags for binding, which
     * becomes bottomLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(AmaniResources.id.previewView, 2);
        viewIdToIndex.put(AmaniResources.id.selfie_view, 3);
        viewIdToIndex.put(AmaniResources.id.btnCapture, 4);
        viewIdToIndex.put(AmaniResources.id.messageTextView, 5);
    }

    public FragSlefieCaptureBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, viewIdToIndex));
    }

    private FragSlefieCaptureBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot numbers come from viewIdToIndex: the previewView id maps to 2, so bindings[2]
        // becomes previewView. Arguments follow the parent constructor's order, not slot order.
        super(dataBindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[0],
                (PreviewView) bindings[2],
                (SelfieCameraView) bindings[3]);
        // Both -1 and the 1 that invalidateAll writes next are nonzero, so hasPendingBindings is
        // true from here until the first executeBindings.
        this.dirtyFlags = -1;
        // Removes the binding tags from the two views that mapBindings found by tag rather than by
        // id.
        this.bottomLayout.setTag(null);
        this.parentImageCapture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is only touched under this lock, because requestRebind may run
        // executeBindings later while other callers read the flag.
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
        // Reports every variable id as handled and stores nothing, since this binding has no
        // variable fields.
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
