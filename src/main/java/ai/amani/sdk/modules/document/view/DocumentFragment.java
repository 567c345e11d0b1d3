/*
 * Runs a multi-page document capture screen. Once camera permission is granted, a back-camera
 * preview is bound to the fragment's lifecycle, and a tap copies the current preview frame into a
 * rectangular crop view. Confirming saves the cropped page through CropAndSaveCoroutine and counts
 * it in the static captureCount, which is reset whenever a fragment is constructed. Until that
 * count reaches the document builder's document count the screen returns to the preview; after
 * that, the collected file paths in docList go to the document callback. getContentView and
 * initLayout must run before the camera and click code, because they set the binding, activity,
 * document builder and permission handler that the later methods dereference.
 */
package ai.amani.sdk.modules.document.view;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import ai.amani.R;
import ai.amani.base.util.PermissionHandler;
import ai.amani.base.util.SessionManager;
import ai.amani.base.view.BaseFragment;
import ai.amani.databinding.FragmentDocumentBinding;
import ai.amani.lib_image_cropper.CropImageView;
import ai.amani.sdk.modules.document.DocBuilder;
import ai.amani.sdk.modules.document.interfaces.IDocumentCallBack;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.common.util.concurrent.ListenableFuture;
import com.valranix.appconnect.sdk.AppConnectInternal;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import datamanager.model.config.Step;
import datamanager.model.config.Version;

import app.sydevio.ui.DocumentClickListener;
import app.sydevio.ui.FragmentClickListener;

import app.sysaVia.ClickDispatcher;

import tasks.CameraProviderRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the permission callback so that a grant starts the camera and a denial offers the
 * settings dialog.
 */
@Instrumented
public final class DocumentFragment extends BaseFragment implements PermissionHandler.PermissionHandleCallback {
    public View view;
    /**
     * Step configuration id, taken from the "step_config_id" argument in initLayout or set through
     * setId.
     */
    public Integer stepConfigId;
    public FragmentDocumentBinding mBinding;
    public Activity activity;
    /**
     * Frame size from the FRAME_LAYOUT_WIDTH and FRAME_LAYOUT_HEIGHT arguments; a missing key
     * reads as 0.
     */
    public int width;
    public int height;
    public int cameraType;
    public String toolTitle;
    public Version version;
    public Step step;
    public IDocumentCallBack documentCallBack;
    public DocBuilder docBuilder;
    public PermissionHandler permissionHandler;
    public Bitmap bitmap;
    /**
     * Null until bindCameraUseCases stores the resolved provider; onPause and every later binding
     * read it from here.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * Shared by all instances and read by SaveBitmapCoroutine when naming files; it counts
     * confirmed pages and is reset to 0 whenever a fragment is constructed.
     */
    public static int captureCount = 0;
    /**
     * Absolute paths of the saved pages in confirmation order, handed to the document callback
     * once enough pages are confirmed.
     */
    public ArrayList<String> docList;

    public final Activity getMContext() {
        return activity;
    }

    public final void setMContext(Activity activity) {
        this.activity = activity;
    }

    public final int getMWidth() {
        return width;
    }

    public final void setMWidth(int width) {
        this.width = width;
    }

    public final int getMHeight() {
        return height;
    }

    public final void setMHeight(int height) {
        this.height = height;
    }

    public final int getMCameraType() {
        return cameraType;
    }

    public final void setMCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public final String getMToolTittle() {
        return toolTitle;
    }

    public final void setMToolTittle(String toolTittle) {
        this.toolTitle = toolTittle;
    }

    public final Version getMVersion() {
        return version;
    }

    public final void setMVersion(Version version) {
        this.version = version;
    }

    public final Step getMStep() {
        return step;
    }

    public final void setMStep(Step step) {
        this.step = step;
    }

    public final FragmentDocumentBinding getMBinding() {
        return mBinding;
    }

    public final void setMBinding(FragmentDocumentBinding mBinding) {
        this.mBinding = mBinding;
    }

    public final View getMView() {
        return view;
    }

    public final void setMView(View view) {
        this.view = view;
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final String tag;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Resetting the static counter here makes a new screen number its pages from 1, even if an
     * earlier fragment stopped partway through.
     */
    public DocumentFragment() {
        this.tag = "DocumentFragment";
        this.docList = new ArrayList<>();
        captureCount = 0;
    }

    /**
     * Needs activity from initLayout. The provider future resolves asynchronously, and the
     * listener built from this fragment and the future runs on the main executor, which is where
     * CameraX binding has to happen.
     */
    public final void startCamera() {
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this.activity);
        cameraProviderFuture.addListener(new CameraProviderRunnable(2, this, cameraProviderFuture),
                ContextCompat.getMainExecutor(this.activity));
    }

    /**
     * Gets the resolved provider, attaches a new Preview use case to the layout's PreviewView, and
     * binds it with the back camera to this fragment's lifecycle, so CameraX starts and stops the
     * stream along with the fragment. Failures while getting the provider escape as unchecked
     * throwables; failures while binding are only logged and leave the preview empty.
     */
    public static final void bindCameraUseCases(DocumentFragment fragment,
                                                ListenableFuture cameraProviderFuture) {
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
            Object providerResult = cameraProviderFuture.get();
            Intrinsics.checkNotNullExpressionValue(providerResult, "cameraProviderFuture.get()");
            fragment.cameraProvider = (ProcessCameraProvider) providerResult;
            Preview preview = (new Preview.Builder()).build();
            preview.setSurfaceProvider(fragment.getMBinding().cameraPreview.getSurfaceProvider());
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
            try {
                ProcessCameraProvider provider = fragment.cameraProvider;
                if (provider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                }

                // Clearing earlier bindings first means each restart after onResume replaces the
                // previous preview binding rather than adding to it.
                provider.unbindAll();
                provider = fragment.cameraProvider;
                if (provider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                }

                provider.bindToLifecycle(fragment, cameraSelector, preview);
            } catch (Exception exception) {
                LogInstrumentation.e(fragment.tag, "Use case binding failed", (Throwable) exception);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the screen to live-preview mode by swapping which controls are visible; the inverse
     * of the switch done in onCaptureClick.
     */
    public final void showCameraPreview() {
        this.getMBinding().cameraPreview.setVisibility(View.VISIBLE);
        this.getMBinding().manualCaptureBttn.setVisibility(View.VISIBLE);
        this.getMBinding().polygonView.setVisibility(View.INVISIBLE);
        this.getMBinding().tryAgain.setVisibility(View.INVISIBLE);
        this.getMBinding().confirm.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflates the layout through data binding and stores the binding; every later getMBinding
     * call depends on this having run first.
     */
    @Override
    public View getContentView(LayoutInflater inflater,
                               ViewGroup container,
                               Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_document, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding,
                "inflate(inflater, R.layo…cument, container, false)");
        this.setMBinding((FragmentDocumentBinding) binding);
        View root = this.getMBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public void initLayout(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.activity = this.getActivity();
        SessionManager.getGeneralConfig().getHideLogo();
        SessionManager.getGeneralConfig().getHideLogo();

        ImageView poweredByImageView = (ImageView) AppConnectInternal.findViewById(view, R.id.image_view_powered);
        this.getMBinding().manualCaptureBttn.
                setColorFilter(Color.parseColor(SessionManager.getGeneralConfig().getPrimaryButtonBackgroundColor()));
        Boolean askForGeolocation = SessionManager.getGeoLocation();
        // The handler is created with this fragment as its callback, so request results arrive in
        // permissionGranted or permissionDenied.
        this.permissionHandler = PermissionHandler.Companion.init(this.requireActivity(),
                this, askForGeolocation);
        if (SessionManager.getGeneralConfig().getAppFontColor() != null) {
            SessionManager.getGeneralConfig().getAppFontColor();
        }
        // Falls back to white when the configuration has no background; Color.parseColor throws
        // IllegalArgumentException on any string it cannot parse.
        String backgroundColor = "#ffffff";
        if (SessionManager.getGeneralConfig().getAppBackground() != null) {
            backgroundColor = SessionManager.getAppBackground();
        }
        this.getMBinding().parentImageCapture.setBackgroundColor(Color.parseColor(backgroundColor));
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.width = arguments.getInt("FRAME_LAYOUT_WIDTH");
            this.height = arguments.getInt("FRAME_LAYOUT_HEIGHT");
            // This value overrides anything given through setId; getInt returns 0 when the key is
            // absent.
            this.stepConfigId = arguments.getInt("step_config_id");
            this.version = (Version) arguments.getParcelable("versionb_list");
            Parcelable parcelable = arguments.getParcelable("document_builder");
            // The document builder is required: a missing "document_builder" argument throws here,
            // and with no arguments at all docBuilder stays null and the check below throws
            // instead.
            Intrinsics.checkNotNull(parcelable);
            this.docBuilder = (DocBuilder) parcelable;
            if (this.version != null) {
                // Uses the first step of the version; an empty step list throws
                // IndexOutOfBoundsException.
                this.step = (Step) this.version.getSteps().get(0);
            }
        }

        PermissionHandler handler = this.permissionHandler;
        Intrinsics.checkNotNull(handler);
        // The outcome arrives in permissionGranted, which starts the camera, or in
        // permissionDenied.
        handler.requestPermission(this);
        Intrinsics.checkNotNull(docBuilder);
        this.getMBinding().confirm.setText(docBuilder.getConfirmText());
        this.getMBinding().tryAgain.setText(docBuilder.getTryAgainText());

        this.getMBinding().confirm.setTextColor(ContextCompat.getColor(this.activity, docBuilder.getConfirmTextColor()));
        this.getMBinding().tryAgain.setTextColor(ContextCompat.getColor(this.activity, docBuilder.getTryAgainTextColor()));
        // This filter, taken from the document builder, replaces the one set from the general
        // config above, because an ImageView keeps only its latest color filter.
        this.getMBinding().manualCaptureBttn.
                setColorFilter(ContextCompat.getColor(this.activity, docBuilder.getCaptureButtonColor()));


        // Each listener object receives this fragment; the static onCaptureClick, onTryAgainClick
        // and onConfirmClick methods below take the fragment and the clicked view as their
        // arguments.
        this.getMBinding().manualCaptureBttn.setOnClickListener((View.OnClickListener)
                (new ClickDispatcher(1, this)));
        this.getMBinding().tryAgain.setOnClickListener((View.OnClickListener)
                (new FragmentClickListener(2, this)));
        this.getMBinding().confirm.setOnClickListener((View.OnClickListener)
                (new DocumentClickListener(this, 1)));
    }

    /**
     * Freezes the current preview frame for cropping. It hides the preview and capture button,
     * shows try-again and confirm, and loads the frame into the crop view with a rectangular crop
     * window, scaled to fit inside. The user adjusts the window before confirming.
     */
    public static final void onCaptureClick(DocumentFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // PreviewView.getBitmap returns null until the preview has produced a frame. In that case
        // the tap is ignored and the preview stays.
        fragment.bitmap = fragment.getMBinding().cameraPreview.getBitmap();
        if (fragment.bitmap == null) {
            return;
        }
        fragment.getMBinding().cameraPreview.setVisibility(View.INVISIBLE);
        fragment.getMBinding().manualCaptureBttn.setVisibility(View.INVISIBLE);
        fragment.getMBinding().polygonView.setVisibility(View.VISIBLE);
        fragment.getMBinding().tryAgain.setVisibility(View.VISIBLE);
        fragment.getMBinding().confirm.setVisibility(View.VISIBLE);
        if (fragment.bitmap != null) {
            fragment.getMBinding().polygonView.setCropShape(CropImageView.CropShape.RECTANGLE);
            fragment.getMBinding().polygonView.setImageBitmap(fragment.bitmap);
            fragment.getMBinding().polygonView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
            fragment.getMBinding().polygonView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Goes back to the live preview without clearing the stored bitmap; the next capture replaces
     * it.
     */
    public static final void onTryAgainClick(DocumentFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showCameraPreview();
    }

    /**
     * Crops with the window the user set and counts the page. It then blocks the main thread in
     * runBlocking until CropAndSaveCoroutine's child has saved the file and appended its path to
     * docList. With a document count of 2, the first confirm makes captureCount 1, which is below
     * 2, so the preview returns; the second makes it 2, so the callback receives both paths with
     * true.
     */
    public static final void onConfirmClick(DocumentFragment fragment, View it) {
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Bitmap bitmap = fragment.getMBinding().polygonView.getCroppedImage();
            Intrinsics.checkNotNullExpressionValue(bitmap, "mBinding.polygonView.croppedImage");
            // Incremented before the save, so the file name carries this page's number.
            ++captureCount;

            BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE,
                    new CropAndSaveCoroutine(bitmap, fragment, null)
            );
            int count = captureCount;
            Intrinsics.checkNotNull(fragment.docBuilder);
            Integer documentCount = fragment.docBuilder.getDocumentCount();
            // A null document count throws here, after the page has already been saved and
            // counted.
            Intrinsics.checkNotNull(documentCount);
            if (count < documentCount.intValue()) {
                fragment.showCameraPreview();
            } else {
                IDocumentCallBack callBack = fragment.documentCallBack;
                // The callback must be set through setDocumentCallBack before the last page is
                // confirmed.
                Intrinsics.checkNotNull(callBack);
                Intrinsics.checkNotNull(fragment.docList);
                callBack.cb(fragment.docList, true);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @Override
    public void permissionGranted(List<String> permissions) {
        this.startCamera();
    }

    @Override
    public void permissionDenied(List<String> permissions) {
        // A null list is ignored and no dialog is shown.
        if (permissions == null) {
            return;
        }
        // Each of the three dialog texts prefers the session's general config and falls back to a
        // string resource when that value is null.
        String confirmText;
        if (SessionManager.getGeneralConfig().getOkText() != null) {
            confirmText = SessionManager.getGeneralConfig().getOkText();
        } else {
            confirmText = this.getResources().getString(R.string.confirm);
            Intrinsics.checkNotNullExpressionValue(confirmText, "resources.getString(R.string.confirm)");
        }

        String title;
        if (SessionManager.getGeneralConfig().getPermissionDeniedText() != null) {
            title = SessionManager.getGeneralConfig().getPermissionDeniedText();
        } else {
            title = this.getResources().getString(R.string.permission_denied);
            Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.permission_denied)");
        }

        String message;
        if (SessionManager.getGeneralConfig().getChangePermissionText() != null) {
            message = SessionManager.getGeneralConfig().getChangePermissionText();
        } else {
            message = this.getResources().getString(R.string.please_change_permission_settings);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st…ange_permission_settings)");
        }

        // The negative button gets empty text. The positive action opens the permission settings,
        // and the negative action pops this screen off the back stack.
        this.showAlert(title, message, confirmText, "",
                (ActionCallback) (new ActionCallback() {
                    @Override
                    public void onPositiveBtnClick() {
                        PermissionHandler handler = DocumentFragment.this.permissionHandler;
                        Intrinsics.checkNotNull(handler);
                        handler.openPermissionSettings(
                                (Activity) DocumentFragment.this.requireActivity()
                        );
                    }

                    @Override
                    public void onNegativeBtnClick() {
                        DocumentFragment.this.popBackStack();
                    }
                }));
    }

    /**
     * Requests permission again on each resume, so returning from the settings screen gives the
     * handler another chance to report a grant. It also resets the UI to the preview, hiding any
     * frame that was waiting for confirmation.
     */
    @Override
    public void onResume() {
        super.onResume();
        PermissionHandler handler = this.permissionHandler;
        Intrinsics.checkNotNull(handler);
        handler.requestPermission(this);
        this.showCameraPreview();
    }

    /**
     * Releases the camera on every pause; onResume binds it again through the permission flow.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            ProcessCameraProvider provider = this.cameraProvider;
            if (provider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
            }

            provider.unbindAll();
        } catch (Exception exception) {
            // Ignored: the camera may not have been started yet.
        }

    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final IDocumentCallBack getDocumentCallBack() {
        return this.documentCallBack;
    }

    public final void setDocumentCallBack(IDocumentCallBack documentCallBack) {
        this.documentCallBack = documentCallBack;
    }

    public final Integer getStepConfigId() {
        return this.stepConfigId;
    }

    /**
     * Stores the step configuration id; initLayout overwrites it when the fragment has arguments.
     */
    public final void setId(Integer stepConfigId) {
        this.stepConfigId = stepConfigId;
    }

    public final ArrayList<String> getDocList() {
        return this.docList;
    }

    /**
     * SaveBitmapCoroutine appends to whichever list is current, so replacing it drops the paths of
     * pages already saved from what the callback receives.
     */
    public final void setDocList(ArrayList<String> docList) {
        this.docList = docList;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
