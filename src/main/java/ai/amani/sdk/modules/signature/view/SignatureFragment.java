/*
 * Hosts the signature drawing surface and turns it into JPEG bytes ready for upload. initLayout
 * puts a SignaturePaintView at index 0 of canvasLL, and touch events draw a path on it. Lifting
 * the finger sets the static signatureSuccess flag. getSignatureFromView renders that child into a
 * bitmap only when the flag is set. cleanDigitalSignatureAtView swaps in a fresh view and clears
 * the flag, and upload hands off to the activity-scoped SignatureViewModel.
 */
package ai.amani.sdk.modules.signature.view;

import ai.amani.R;
import ai.amani.base.view.BaseFragment;
import ai.amani.databinding.SignatureFragmentBinding;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.modules.signature.viewmodel.SignatureViewModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class SignatureFragment extends BaseFragment {

    public SignatureViewModel viewModel;
    public FragmentActivity mContext;
    public SignaturePaintView mPaintView;
    public SignatureFragmentBinding mBinding;
    public static final Companion Companion = new Companion();

    /**
     * Static, so the flag is shared by every instance of this fragment and survives view
     * replacement until cleanDigitalSignatureAtView resets it.
     */
    public static boolean signatureSuccess;

    /**
     * Draws all strokes as a single Path with one Paint, so a change to the paint recolours
     * everything already drawn.
     */
    public static final class SignaturePaintView extends View {
        public ArrayList<MotionEvent> arl = new ArrayList<>();
        public final Context mContext;
        public final Paint paint;
        public final Path path;

        /**
         * colorResId is a color resource id resolved through ContextCompat; strokes are drawn 10
         * pixels wide with round joins.
         */
        public SignaturePaintView(Context context, AttributeSet attributeSet, Integer colorResId) {
            super(context, attributeSet);
            this.mContext = context;
            this.paint = new Paint();
            this.path = new Path();
            this.paint.setAntiAlias(true);
            this.paint.setStrokeWidth(10.0f);
            this.paint.setColor(ContextCompat.getColor(context, colorResId.intValue()));
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeJoin(Paint.Join.ROUND);
        }

        public final ArrayList<MotionEvent> getArl() {
            return this.arl;
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawPath(this.path, this.paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            this.arl.add(motionEvent);
            int action = motionEvent.getAction();
            // DOWN starts a stroke, UP marks the signature as drawn, MOVE extends the stroke
            if (action == MotionEvent.ACTION_DOWN) {
                this.path.moveTo(x, y);
                return true;
            } else if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    // Other actions, such as cancel, are not consumed and do not trigger a redraw.
                    return false;
                }
                this.path.lineTo(x, y);
            } else {
                // After the first finished stroke, the paint switches to signature_color, which
                // recolours the whole path on the next draw.
                this.paint.setColor(ContextCompat.getColor(this.mContext, R.color.signature_color));
                Companion.setSignatureSuccess(true);
            }
            invalidate();
            return true;
        }

        public final void setArl(ArrayList<MotionEvent> arrayList) {
            this.arl = arrayList;
        }
    }

    /**
     * Replaces the paint view instead of clearing its path, and inserts the new one at index 0
     * because getSignatureFromView reads child 0. It needs initLayout to have run, since it uses
     * mContext and the binding.
     */
    public final void cleanDigitalSignatureAtView() {
        getMBinding().canvasLL.removeView(mPaintView);
        this.mPaintView = new SignaturePaintView(mContext, null, Integer.valueOf(R.color.colorPrimary));
        getMBinding().canvasLL.addView(mPaintView, 0);
        mPaintView.requestFocus();
        signatureSuccess = false;
    }

    @Override
    public View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.signature_fragment, viewGroup, false, null);
        setMBinding((SignatureFragmentBinding) inflate);
        FragmentActivity requireActivity = requireActivity();
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
        // Scoped to the activity's store, so the same SignatureViewModel instance is shared with
        // the activity and its other fragments.
        viewModel = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(SignatureViewModel.class);
        View root = getMBinding().getRoot();
        return root;
    }

    public final SignatureFragmentBinding getMBinding() {
        return this.mBinding;
    }

    /**
     * Returns null until a stroke has been completed since the last clean.
     */
    public final byte[] getSignatureFromView() {
        if (!signatureSuccess) {
            return null;
        }
        View childAt = getMBinding().canvasLL.getChildAt(0);
        // Paints the view white (-1 in ARGB) so the JPEG, which has no alpha channel, gets a white
        // ground behind the strokes.
        childAt.setBackgroundColor(-1);
        // Bitmap.createBitmap throws if the view has not been laid out yet and its width or height
        // is still zero.
        Bitmap createBitmap = Bitmap.createBitmap(childAt.getWidth(), childAt.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        
        childAt.draw(canvas);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Compressed as JPEG at the top quality setting of 100.
        createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public void initLayout(View view) {
        // Keeps the activity as the context for the paint views and for the view model upload.
        FragmentActivity requireActivity = requireActivity();
        this.mContext = requireActivity;
        this.mPaintView = new SignaturePaintView(mContext, null, Integer.valueOf(R.color.colorPrimary));
        getMBinding().canvasLL.addView(mPaintView, 0);
        mPaintView.requestFocus();
    }

    public final void setMBinding(SignatureFragmentBinding signatureFragmentBinding) {
        this.mBinding = signatureFragmentBinding;
    }

    public final void upload(String docType, IUploadCallBack iUploadCallBack) {
        // mContext is set in initLayout, so this needs the fragment's layout to have been set up.
        viewModel.upload(mContext, docType, iUploadCallBack);
    }

    /**
     * Reads and writes the static signatureSuccess flag; the paint view sets it through here when
     * a stroke ends.
     */
    public static final class Companion {

        public final boolean isSignatureSuccess() {
            return SignatureFragment.signatureSuccess;
        }

        public final void setSignatureSuccess(boolean success){
            SignatureFragment.signatureSuccess = success;
        }

        public Companion() {
        }
    }

}
