package ai.amani.sdk.modules.document_capture.view;

import ai.amani.R;
import ai.amani.base.camera.CameraFrameProcessor;
import ai.amani.base.camera.VideoRecorder;
import ai.amani.base.util.PermissionHandler;
import ai.amani.base.util.SessionManager;
import ai.amani.base.view.BaseFragment;
import ai.amani.databinding.ImageCaptureBinding;
import ai.amani.sdk.interfaces.IFragmentCallBack;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.modules.document_capture.viewmodel.SydeVioType;
import ai.amani.sdk.modules.document_capture.viewmodel.SydeVioViewModel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.ListenableFuture;

import datamanager.model.config.Version;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import networkmanager.common.network.NetworkManagerClient;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * The ID card / passport capture screen (SydeVio). It shows the camera preview behind the document
 * window, feeds the frames to the auto capture the view model picked (the OpenCV cascade of the
 * document type, or the generic model based one), and after manual_crop_time_out seconds offers a
 * manual capture button. The captured side is stored as base64 (FRONT_IMAGE / BACK_IMAGE, read by
 * IDCapture.upload) and handed to the fragment callback.
 */
public class SydeVioFrag extends BaseFragment implements PermissionHandler.PermissionHandleCallback {

    public static final String TAG = "SydeVioFrag";

    public ImageCaptureBinding binding;

    public SydeVioViewModel viewModel;

    public IFragmentCallBack fragmentCallBack;

    public Version version;

    public boolean frontSide = true;

    public int manualCropTimeOut = 30;

    public boolean videoRecord = false;

    public boolean hologramDetection = false;

    public PermissionHandler permissionHandler;

    public ProcessCameraProvider cameraProvider;

    public CameraFrameProcessor frameProcessor;

    public VideoRecorder videoRecorder;

    /** The last preview frame, used by the manual capture button. */
    public Bitmap currentFrame;

    /** Set once a side has been captured, so later frames and clicks are ignored. */
    public boolean captured = false;

    public Job manualButtonJob;

    /** Set when the side is taken with the manual capture button. */
    private boolean manualCaptured = false;

    public final ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();

    public void setFragmentCallBack(IFragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = (ImageCaptureBinding) DataBindingUtil
                .inflate(inflater, R.layout.image_capture, viewGroup, false, null);
        viewModel = new ViewModelProvider(this).get(SydeVioViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void initLayout(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            version = bundle.getParcelable("versionb_list");
            frontSide = bundle.getBoolean("FRONT_SIDE", true);
            manualCropTimeOut = bundle.getInt("manual_crop_time_out", 30);
            videoRecord = bundle.getBoolean("video_record", false);
            hologramDetection = bundle.getBoolean("hologram_detection", false);
            viewModel.setMRZReaderEnabled(bundle.getBoolean("enable_mrz_reader", false));
        }
        viewModel.setup(version, frontSide);
        if (version != null) {
            binding.windowView.aspectRatio = version.getAspectRatio();
        }
        // The manual button appears only after the time out (see postDelayManualButton).
        binding.manualCropper.setVisibility(View.GONE);
        binding.manualCropper.setOnClickListener(it -> onManualCaptureClick(this, it));

        viewModel.getCaptureCompleted().observe(getViewLifecycleOwner(), completed -> {
            if (Boolean.TRUE.equals(completed)) {
                onCaptured(viewModel.getCapturedBitmap());
            }
        });

        permissionHandler = PermissionHandler.init(requireActivity(), this, SessionManager.getGeoLocation());
        permissionHandler.requestPermission(this);

        // Picks the auto capture: the document type's cascade XML (from the assets, the files
        // already downloaded, or the server), else the generic detector.
        if (version != null) {
            String baseUrl = NetworkManagerClient.getInstance().getBaseUrl();
            viewModel.getXmlFiles(baseUrl + version.getType() + ".xml", "Bearer " + SessionManager.getToken());
        }

        long delayMillis = manualCropTimeOut * 1000L;
        manualButtonJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PostDelayManualButtonCoroutineKt.postDelayManualButton(this, delayMillis, continuation));
    }

    @Override
    public void permissionGranted(List<String> list) {
        startCamera();
    }

    @Override
    public void permissionDenied(List<String> list) {
        permissionHandler.showAlertDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHandler != null) {
            permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture), ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * Binds the preview (and, when asked for, the video capture) to the view's lifecycle and starts
     * reading preview frames.
     */
    public final void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            cameraProvider = cameraProviderFuture.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
            UseCaseGroup.Builder group = new UseCaseGroup.Builder().addUseCase(preview);
            if (videoRecord) {
                videoRecorder = new VideoRecorder(requireContext(), cameraExecutor);
                group.addUseCase(videoRecorder.getVideoCapture());
            }
            cameraProvider.unbindAll();
            Camera camera = cameraProvider.bindToLifecycle(getViewLifecycleOwner(), CameraSelector.DEFAULT_BACK_CAMERA, group.build());
            viewModel.handleCameraFocus(getViewLifecycleOwner(), binding.windowView, camera);
            frameProcessor = new CameraFrameProcessor(getViewLifecycleOwner(), camera, binding.previewView,
                    CameraFrameProcessor.ImageAnalysisStrategy.BITMAP_FROM_PREVIEW, null, frame -> {
                        onFrame(frame);
                        return Unit.INSTANCE;
                    });
            if (videoRecorder != null) {
                videoRecorder.startRecording(new VideoRecorder.VideoRecordListener() {
                    @Override
                    public void onSuccess(String videoPath) {
                        if (frontSide) {
                            SessionManager.setFrontSideVideoPath(videoPath);
                        } else {
                            SessionManager.setBackSideVideoPath(videoPath);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Log.e(TAG, "Video record failed: " + message);
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, "Camera binding failed", e);
        }
    }

    /** Passes one preview frame to the auto capture in use. */
    public final void onFrame(Bitmap frame) {
        if (captured) {
            return;
        }
        currentFrame = frame;
        SydeVioType type = viewModel.getSydeVioType().getValue();
        if (type instanceof SydeVioType.DefaultSydeVio) {
            Mat mat = new Mat();
            Utils.bitmapToMat(frame, mat);
            viewModel.startDefaultAutoCapture(mat);
        } else if (type instanceof SydeVioType.GenericSydeVio) {
            viewModel.startGenericAutoCapture(frame);
        }
    }

    /** Shows the manual capture button. */
    public final void startManualCapture() {
        if (binding != null && !captured) {
            binding.manualCropper.setVisibility(View.VISIBLE);
        }
    }

    /** Manual capture button: the current preview frame is taken as the captured side. */
    public static void onManualCaptureClick(SydeVioFrag fragment, View view) {
        if (fragment.currentFrame != null) {
            fragment.viewModel.setIsCropped(true);
            fragment.manualCaptured = !fragment.captured;
            fragment.onCaptured(fragment.currentFrame);
        }
    }

    /**
     * Stores the side (base64, FRONT_IMAGE or BACK_IMAGE), stops the camera and the video, and
     * hands the bitmap to the callback.
     */
    public final void onCaptured(Bitmap bitmap) {
        if (captured || bitmap == null) {
            return;
        }
        captured = true;
        if (manualButtonJob != null) {
            manualButtonJob.cancel(null);
        }
        String base64 = BitmapUtils.Companion.bitmapToBase64(bitmap);
        if (frontSide) {
            SessionManager.saveFrontImage("FRONT_IMAGE", base64);
        } else {
            SessionManager.saveBackImage("BACK_IMAGE", base64);
        }
        if (videoRecorder != null) {
            videoRecorder.stopRecording();
        }
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (fragmentCallBack != null) {
            fragmentCallBack.cb(bitmap, manualCaptured, null);
        }
    }

    @Override
    public void onDestroy() {
        cameraExecutor.shutdown();
        super.onDestroy();
    }
}
