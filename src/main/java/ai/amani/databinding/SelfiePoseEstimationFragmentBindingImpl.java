/*
 * Concrete binding for selfie_pose_estimation_fragment that locates its views once and records
 * whether a rebind is pending. mapBindings fills eight slots: the root at 0 and slots 1 to 7 from
 * viewIdToIndex. The private constructor casts them to the parent's fields, clears the root's
 * binding tag, stores itself on the root and calls invalidateAll. The executeBindings that this
 * schedules just resets dirtyFlags, since no data is bound.
 */
package ai.amani.databinding;

import ai.amani.AmaniResources;
import ai.amani.base.widget.AmaniTextView;
import ai.amani.sdk.modules.selfie.pose_estimation.ui.components.OvalCameraView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class SelfiePoseEstimationFragmentBindingImpl extends SelfiePoseEstimationFragmentBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // These slot numbers must match the casts in the private constructor; a mismatch could
        // fail a cast or hand a field the wrong view.
        viewIdToIndex.put(AmaniResources.id.camera_preview, 1);
        viewIdToIndex.put(AmaniResources.id.counter_text, 2);
        viewIdToIndex.put(AmaniResources.id.oval_view, 3);
        viewIdToIndex.put(AmaniResources.id.messageText, 4);
        viewIdToIndex.put(AmaniResources.id.animation_current_order, 5);
        viewIdToIndex.put(AmaniResources.id.animationCurrentOrderArrow, 6);
        viewIdToIndex.put(AmaniResources.id.manual_capture_bttn, 7);
    }

    public SelfiePoseEstimationFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, null, viewIdToIndex));
    }

    private SelfiePoseEstimationFragmentBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: slot 5, the
        // animation_current_order view, comes first as animationCurrentOrder, and slot 0, the
        // root, comes last as poseEstimationLayout.
        super(dataBindingComponent, root, 0,
                (LottieAnimationView) bindings[5],
                (ImageView) bindings[6],
                (PreviewView) bindings[1],
                (AmaniTextView) bindings[2],
                (ImageView) bindings[7],
                (AmaniTextView) bindings[4],
                (OvalCameraView) bindings[3],
                (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.poseEstimationLayout.setTag(null);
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
        // Any variable id is accepted and dropped; no variable is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag under the lock; there are no views to update from data.
            this.dirtyFlags = 0L;
        }
    }
}
