/*
 * Shows the front camera preview under the overlay view, styles the screen from the fragment
 * arguments and the session config, and saves a selfie to a temporary JPEG file. initLayout reads
 * the arguments, schedules the overlay sizing and asks for camera permission. onStart and
 * permissionGranted both reach startCamera, which binds the preview and an ImageCapture to the
 * fragment lifecycle once the camera provider is ready. The capture button disables itself and
 * takes the picture on a new thread; SelfieImageSaveCallback then handles the saved file and
 * re-enables the button on error, and onResume re-enables it too. onPause unbinds the camera.
 */
package ai.amani.sdk.modules.selfie.manual_capture.view;

import androidx.core.util.Preconditions;

import ai.amani.R;
import ai.amani.base.util.PermissionHandler;
import ai.amani.base.util.SessionManager;
import ai.amani.base.view.BaseFragment;
import ai.amani.databinding.FragSlefieCaptureBinding;
import ai.amani.sdk.interfaces.IFragmentCallBack;
import ai.amani.sdk.modules.selfie.manual_capture.model.ManualSelfieCaptureConfig;
import ai.amani.sdk.modules.selfie.manual_capture.model.OvalViewConfig;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.valranix.appconnect.sdk.AppConnectInternal;
import com.google.common.util.concurrent.ListenableFuture;

import datamanager.model.config.Step;
import datamanager.model.config.Version;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.CameraSelector;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.core.content.ContextCompat;

/**
 * This class opens up the selfie camera to capture the selfie.
 */
public class SelfieCaptureFrag extends BaseFragment implements PermissionHandler.PermissionHandleCallback {

    /**
     * A captured selfie brightmap.
     */
    public static Bitmap capturedBitmap;

    /**
     * A fragm_slefie_capture binding.
     */
    public FragSlefieCaptureBinding binding;

    /**
     * To bind a lifecycle of cameras to any LifecycleOwner
     */
    public ProcessCameraProvider cameraProvider;

     /**
     * A configuration for use case of camera
     */
    public CameraSelector cameraSelector;
    
    /**
     * Stays null until bindCamera succeeds; the click handler checks it, so taps before binding do
     * nothing.
     */
    public ImageCapture imageCapture;

    /**
     * Set in initLayout; later used for view lookup, the main executor and the cache directory.
     */
    public FragmentActivity activity;

    public Version version;

    /**
     * Created in initLayout; it receives the results forwarded from onRequestPermissionsResult.
     */
    public PermissionHandler permissionHandler;

    public final ExecutorService service = Executors.newSingleThreadExecutor();

    public Preview preview;

    /**
     * A camera preview view.
     */
    public PreviewView previewView = null;
    /**
     * When present, its button color is used and the powered-by image is hidden.
     */
    public ManualSelfieCaptureConfig manualConfig = null;

    /**
     * Both values are filled in by DrawUiTask on the UI thread.
     */
    public int previewHeight;
    public int selfieWidth;

    /**
     * A fragment call back
     */
    public IFragmentCallBack fragmentCallBack;

    /**
     * initLayout and the other methods read binding, so they rely on this inflation having run
     * first.
     */
    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = (FragSlefieCaptureBinding) DataBindingUtil
                .inflate(inflater, R.layout.frag_slefie_capture, viewGroup, false, null);
        return binding.getRoot();
    }

    @Override
    public void initLayout(View view) {
        activity = getActivity();
        // Looked up in the activity's hierarchy, not this fragment's view; bindCamera dereferences
        // it.
        previewView = (PreviewView) activity.findViewById(R.id.previewView);
        // The thread only posts to parentImageCapture, so the measuring itself runs later on the
        // UI thread, after this method returns.
        DrawUiTask drawUiTask = new DrawUiTask();
        Thread thread = new Thread(drawUiTask);
        thread.start();
        Boolean geoLocation = SessionManager.getGeoLocation();
        permissionHandler = PermissionHandler.init(requireActivity(), this, geoLocation);

        Bundle bundle = getArguments();
        if(bundle != null){
            // Get config properties
            manualConfig = bundle.getParcelable("config_manual_selfie");
            // The step id and toolbar text are read here, but only the config and version go on to
            // affect the screen.
            int stepSettingId = bundle.getInt("step_config_id");

            // Get toolbar text
            String toolbarText = bundle.getString("tool_bar_tittle");

            // Get selfie config
            Version version = bundle.getParcelable("versionb_list");
            this.version = version;
            if(version != null) {
                boolean cameraFacing = version.getCameraFacing().equals("user");
                // Styling is applied only when the version has at least one step, and the first
                // step supplies the description text.
                if (version.getSteps()!=null && version.getSteps().size() > 0) {
                    // Get Step Config for Manual Selfie Capture
                    Step stepConfig = version.getSteps().get(0);
                    String fontColor;
                    if(SessionManager.getGeneralConfig().getAppFontColor() != null){
                        fontColor = SessionManager.getGeneralConfig().getAppFontColor();
                    }else{
                        // Black is the fallback when the general config has no font color.
                        fontColor = "#000000";
                    }
                    String backgroundColor;
                    // TODO Refactor all backgroundcolor bindings
                    if(SessionManager.getGeneralConfig().getAppBackground()!=null) {
                        backgroundColor = SessionManager.getAppBackground();
                    }else{
                        // White is the fallback when the general config has no background.
                        backgroundColor = "#ffffff";
                    }
                    binding.parentImageCapture.setBackgroundColor(Color.parseColor(backgroundColor));
                        Step step = version.getSteps().get(0);
                        binding.messageTextView.setText(step.getCaptureDescription());
                        binding.messageTextView.setTextColor(Color.parseColor(fontColor));
                        // Built from the background color and the version's oval start color; the
                        // overlay stores it statically.
                        OvalViewConfig colorConfig = new OvalViewConfig(backgroundColor, version.getOvalViewStartColor());
                        binding.selfieView.setColorConfiguration(colorConfig);
                }
            }

        }



        // A grant leads to permissionGranted, which starts the camera; a denial shows the settings
        // alert.
        permissionHandler.requestPermission(this);

        ImageView poweredImageView = (ImageView) AppConnectInternal.findViewById(view, R.id.image_view_powered);
        if(manualConfig != null){
            // The manual config holds a color resource id, so it is resolved through the context
            // rather than parsed.
            int color = ContextCompat.getColor(requireContext(), manualConfig.getUiColors().getManualCaptureButtonColor());
            // TODO Refactor imagebutton or backgroundtint
            binding.btnCapture.setColorFilter(color);
            poweredImageView.setVisibility(View.GONE);
        }else {
            // Here the color is a string, and a malformed one makes Color.parseColor throw.
            String btnColor = SessionManager.getGeneralConfig().getPrimaryButtonBackgroundColor();
            // TODO Refactor imagebutton or backgroundtint
            binding.btnCapture.setColorFilter(Color.parseColor(btnColor));
            boolean hideLogo = SessionManager.getGeneralConfig().getHideLogo();
            String fontColor;
            if(SessionManager.getGeneralConfig().getAppFontColor() != null){
                fontColor = SessionManager.getGeneralConfig().getAppFontColor();
            }else{
                fontColor = "#000000";
            }
            // The logo is tinted with the font color unless the config hides it.
            if(!hideLogo){
                poweredImageView.setColorFilter(Color.parseColor(fontColor));
            }else {
                poweredImageView.setVisibility(View.GONE);
            }
        }

        binding.btnCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConnectInternal.collectButtonClickEvent(v);
                if (imageCapture != null) {
                    // The button stays unclickable until onResume or the capture error callback
                    // re-enables it, which blocks a second capture while one is running.
                    activity.runOnUiThread(() -> disableCapture());
                    Thread captureThread = (new Thread(() -> {
                        takePicture();
                    }));
                    captureThread.start();
                }
            }

            // TODO Unnecessary modifiers
            private final void disableCapture() {
                binding.btnCapture.setClickable(false);
            }

            // TODO Unnecessary modifiers
            private final void takePicture() {
                // Looper.loop blocks this thread until its looper quits; the lines after it run
                // only then.
                Looper.prepare();

                try {
                    ImageCapture capture = imageCapture;
                    // The temp file's path is what the save callback later stores as the selfie
                    // image.
                    File imageFile = File.createTempFile("prefix", ".extension", activity.getCacheDir());//NON-NLS//NON-NLS
                    ImageCapture.OutputFileOptions outputOptions = (new ImageCapture.OutputFileOptions.Builder(imageFile).build());
                    // The callback is delivered on the main executor, so SelfieImageSaveCallback
                    // runs on the UI thread and can touch the button.
                    capture.takePicture(outputOptions, ContextCompat.getMainExecutor(activity),
                            new SelfieImageSaveCallback(SelfieCaptureFrag.this, imageFile));
                } catch (Exception e) {
                    // A failure to create the file or start the capture is only printed; no
                    // callback runs.
                    e.printStackTrace();
                }

                Looper.loop();
                Looper loop = Looper.myLooper();
                loop.quitSafely();
            }
        });
    }

    /**
     * Called from the provider future's listener, so get() returns at once instead of blocking.
     */
    public final void bindCamera(ListenableFuture cameraProviderFuture) {
        try {
            cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            Preview.Builder builder = new Preview.Builder();
            preview = builder.build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());

            // The front camera is always chosen here.
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;

            ImageCapture.Builder builder1 = new ImageCapture.Builder();
            // Sets the builder's JPEG quality to 50
            Preconditions.checkArgumentInRange(50, 1, 100, "jpegQuality");
            Integer jpegQuality = 50;
            builder1.setJpegQuality(jpegQuality);
            ImageCapture imgCap = builder1.build();
            imageCapture = imgCap;

            // Clears any earlier binding, so the repeated calls from onStart and permissionGranted
            // rebind rather than stack use cases.
            cameraProvider.unbindAll();

            // Binding to this fragment lets the camera follow the fragment's lifecycle.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
        } catch (ExecutionException | InterruptedException ex) {
            // On failure imageCapture keeps its previous value, which is null on the first
            // attempt.
            ex.printStackTrace();
        }
    }

    public final void startCamera() {
        // Finishes asynchronously; the listener runs bindCamera on the UI thread once the provider
        // is ready.
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(activity);
        cameraProviderFuture.addListener(() -> {
            bindCamera(cameraProviderFuture);
        }, ContextCompat.getMainExecutor(activity));
    }

    @Override
    public void onPause() {
        try {
            if (cameraProvider!=null){
                cameraProvider.unbindAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        // Runs on every start, in addition to the start triggered by a permission grant.
        super.onStart();
        startCamera();
    }

    @Override
    public void permissionGranted(List<String> permissionsGranted) {
        startCamera();
    }

    @Override
    public void permissionDenied(List<String> permissionDenied) {
        if (permissionDenied == null) {
            return;
        }
        String confirmText;
        if(SessionManager.getGeneralConfig().getOkText() != null){
            confirmText = SessionManager.getGeneralConfig().getOkText();
        }else{
            confirmText = getResources().getString(R.string.confirm);
        }

        String message;
        if(SessionManager.getGeneralConfig().getPermissionDeniedText() != null){
            message = SessionManager.getGeneralConfig().getPermissionDeniedText();
        }else{
            message = getResources().getString(R.string.permission_denied);
        }

        String title;
        if(SessionManager.getGeneralConfig().getChangePermissionText() != null){
            title = SessionManager.getGeneralConfig().getChangePermissionText();
        }else{
            title =  getResources().getString(R.string.please_change_permission_settings);
        }

        // The positive action opens the app's permission settings, and the negative one leaves
        // this screen through popBackStack.
        showAlert(
                message,
                title,
                confirmText,
                "",
                new ActionCallback() {
                    @Override
                    public void onPositiveBtnClick() {
                        permissionHandler.openPermissionSettings(requireActivity());
                    }

                    @Override
                    public void onNegativeBtnClick() {
                        popBackStack();
                    }
                }
        );
    }

    @Override
    public void onResume() {
        // Restores the button disabled by the last capture.
        super.onResume();
        binding.btnCapture.setClickable(true);
    }

    /**
     * Gives the overlay the height of the parent minus the bottom layout, so the oval is centered
     * in the area above the controls.
     */
    public final class DrawUiTask implements Runnable {
        @Override
        public void run() {
            binding.parentImageCapture.post(new Runnable() {
                @Override
                public void run() {
                    previewHeight = binding.parentImageCapture.getHeight() - binding.bottomLayout.getHeight();
                    selfieWidth = binding.selfieView.getWidth();
                    binding.selfieView.drawUI(previewHeight, selfieWidth);
                }
            });
        }
    }
}
