/*
 * Runs a guided head-pose check on the front camera. CameraX frames go to a face-landmark
 * detector, and the landmarks of its first face go to the view model, while accelerometer and
 * magnetometer readings give a device pitch that the view model turns into an orientation state
 * that gates frame processing. The view model's LiveData (orientation, head pose, current
 * animation, all-orders success) then drives the message text, oval colour, guide drawables and
 * video recording. initLayout reads the config and installs observers; onResume rebuilds the
 * detector, registers sensors, asks for camera permission (granting it starts the camera) and
 * resets the orders; onStop and onPause tear down. A failed pose shows a retry dialog that ends in
 * resetAttempt.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment

import ai.amani.R
import ai.amani.base.camera.CameraFrameProcessor
import ai.amani.base.camera.VideoRecorder
import ai.amani.base.util.PermissionHandler
import ai.amani.base.util.SessionManager
import ai.amani.base.util.safeRequireActivity
import ai.amani.base.util.visible
import ai.amani.base.view.BaseFragment
import ai.amani.databinding.SelfiePoseEstimationFragmentBinding
import ai.amani.sdk.modules.selfie.pose_estimation.model.DeviceOrientation
import ai.amani.sdk.modules.selfie.pose_estimation.model.DeviceOrientationState
import ai.amani.sdk.modules.selfie.pose_estimation.model.HeadPose
import ai.amani.sdk.modules.selfie.pose_estimation.model.LandmarkPoint
import ai.amani.sdk.modules.selfie.pose_estimation.model.PoseEstimationConfig
import ai.amani.sdk.modules.selfie.pose_estimation.observable.OnFailurePoseEstimation
import ai.amani.sdk.modules.selfie.pose_estimation.observable.PoseEstimationObserver
import ai.amani.sdk.modules.selfie.pose_estimation.viewmodel.PoseEstimationVMFactory
import ai.amani.sdk.modules.selfie.pose_estimation.viewmodel.SelfiePoseEstimationViewModel
import android.app.AlertDialog
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import datamanager.model.config.Step
import zalletix.ZalleTixDetector
import ui.geometry.ModelInfo as MeshOptions
import java.util.concurrent.Executors

/**
 * Implements PermissionHandleCallback so that the result of requestPermission comes back as
 * permissionGranted, which starts the camera, or as permissionDenied, which shows the settings
 * alert.
 */
class SelfiePoseEstimationFrag : BaseFragment(), PermissionHandler.PermissionHandleCallback {

    lateinit var binding: SelfiePoseEstimationFragmentBinding
    lateinit var viewModel: SelfiePoseEstimationViewModel
    /**
     * Latest device pitch in radians, taken from SensorManager.getOrientation in the sensor
     * listener and passed on to viewModel.deviceOrientationCheck.
     */
    private var pitch: Float = 0.0f

    private var permissionHandler: PermissionHandler? = null
    /**
     * Created only inside startCamera's provider listener, so it stays null until permission is
     * granted and the provider is ready; every use goes through ?. and does nothing before then.
     */
    @JvmField var videoRecorder: VideoRecorder? = null
    private var frameProcessor: CameraFrameProcessor? = null

    /**
     * Handed to the view-model factory in getContentView, so it must be set before the view is
     * created for the view model to receive it; errors from recording and WRONG_POSE failures are
     * also sent to it directly from here.
     */
    var observer : PoseEstimationObserver? = null

    private var args: Bundle? = null

    /**
     * Ten seconds, passed both to setRandomOrders and to each processImage call.
     */
    private val timeoutMillis  : Int = 10_000

    /**
     * One background thread for the VideoRecorder; it is shut down in onDestroy, so it cannot be
     * reused after the fragment is destroyed.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    /**
     * Default instance used only when the fragment has no arguments; otherwise initLayout replaces
     * it with the parcelable stored under "config_pose_estimation".
     */
    @JvmField var config : PoseEstimationConfig = PoseEstimationConfig()

    /**
     * Assigned in startCamera's listener; onPause and mStopCamera wrap unbindAll in try/catch
     * because reading a lateinit before assignment throws.
     */
    private lateinit var cameraProvider: ProcessCameraProvider

    companion object {
        /**
         * Shared by all instances through the companion; initLayout overwrites it from the config,
         * and setRandomOrders reads it on each resume and reset.
         */
        @JvmField var selfieType = 2
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The factory receives the application and the current observer, so the view model is
        // bound to whatever observer was set before this call; the !! needs an attached activity.
        viewModel = ViewModelProvider(
            this, PoseEstimationVMFactory.factory(
                this.safeRequireActivity()?.application!!,
                observer
            )
        )[SelfiePoseEstimationViewModel::class.java]
        // Inflated without a parent; the returned root becomes the fragment view.
        binding = SelfiePoseEstimationFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun initLayout(view: View) {
        // Built once per view; onResume and onRequestPermissionsResult both use it with !!, so
        // they rely on initLayout having run first.
        permissionHandler = PermissionHandler.init(
            requireActivity(),
            this,
            SessionManager.getGeoLocation()
        )

        args = arguments
        // When arguments exist the config must be in them: the !! throws if it is missing or of
        // another type. API 33 and above use the typed getParcelable overload, and older levels
        // cast the untyped result.
        args?.let {
            if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU)
                config = it.getParcelable("config_pose_estimation", PoseEstimationConfig::class.java)!!
            else
                config = (it.getParcelable<Parcelable>("config_pose_estimation") as? PoseEstimationConfig)!!

            val generalConfig = SessionManager.getGeneralConfig()
            val step = 
                if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelable("step", Step::class.java)
                else
                    it.getParcelable<Parcelable>("step") as? Step

            // Fragment arguments configuration: START
            selfieType      = config.selfieType

            // The attempt limit and the recording flag go to the view model before any frame is
            // processed.
            viewModel.setMaxAttempt(config.maxAttempt)
            viewModel.isVideoRecordRequired(config.recordVideo)

        }

        // Fires when every order of the attempt has passed; if a selfie bitmap was captured, image
        // processing resumes and the screen switches to the finished state.
        viewModel.isAllOrdersSuccess.observe(this@SelfiePoseEstimationFrag){
            if(it && viewModel.selfieBitmap !== null){
                viewModel.resumeImageProcessing()
                switchFaceWithEyesClosedEnabled()
            }
        }

        viewModel.currentOrder.observe(this@SelfiePoseEstimationFrag){
        }

        // A visible animation means a new order is shown. If no selfie bitmap exists yet (the
        // first order of an attempt), recording starts and the current preview frame is stored as
        // the selfie; the guide is then played on the UI thread. An invisible animation re-arms
        // currentOrderAvailable so the next guide can play.
        viewModel.currentAnimation.observe(this@SelfiePoseEstimationFrag) {
            if (it.visibility) {
                // change oval view start color
                binding.ovalView.setStartColor(config.uiColors.ovalViewStartColor)
                if(viewModel.selfieBitmap == null){
                    videoRecorder?.startRecording(object : VideoRecorder.VideoRecordListener {
                        override fun onError(message: String?) {
                            observer?.onError(Error(message))
                        }

                        // The recording is kept only when all orders succeeded by the time it
                        // finishes; otherwise it is aborted and a fresh attempt with new random
                        // orders begins.
                        override fun onSuccess(filePath: String) {
                            // If all orders are successfully done
                            if(viewModel.isAllOrdersSuccess.value!!){
                                viewModel.videoRecordDone(filePath)
                            }else{
                                // Abort the recording and start the attempt again
                                videoRecorder?.abortRecording()
                                resetAttempt()
                            }
                        }

                    })
                    // Set selfieBitmap as captured image
                    viewModel.setSelfieBitmap(binding.cameraPreview.bitmap)
                }
                // The guide is posted with the animation's name, which playAnimationGuide matches
                // against "UP", "DOWN", "LEFT" and "RIGHT".
                this@SelfiePoseEstimationFrag.safeRequireActivity { activity ->
                    activity.runOnUiThread { playAnimationGuide(it.name) }
                }
            } else {
                // Only after an order's animation goes invisible can playAnimationGuide act again,
                // because it clears this flag each time it runs.
                viewModel.setCurrentOrderAvailable()
            }
        }

        // NOT_AVAILABLE only shows the hold-vertically message. AVAILABLE and UNSUPPORTED both
        // enable head-pose handling, and they are also the two states in which startCamera
        // forwards frames to the detector.
        viewModel.deviceOrientationState.observe(this) {
            when (it.deviceOrientation) {
                DeviceOrientation.NOT_AVAILABLE -> {
                    binding.messageText.setText(config.uiTexts.holdPhoneVertically)
                    binding.messageText.visibility = View.VISIBLE
                    (
                        LogInstrumentation.d(
                            "SelfiePostEstimation",
                            "deviceOrientation: NOT_AVAILABLE "
                        )
                    )
                }

                DeviceOrientation.AVAILABLE, DeviceOrientation.UNSUPPORTED -> {
                    (
                        LogInstrumentation.d(
                            "SelfiePostEstimation",
                            "deviceOrientation: AVAILABLE "
                        )
                    )
                    // Head poses are matched by enum name. A face leaving the oval resets the
                    // attempt only when faceAvailable was true, so a stream of FACE_NOT_INSIDE
                    // events causes a single reset until FACE_AVAILABLE_FOR_POSE_ESTIMATION is
                    // seen again.
                    viewModel.headPoseEvent.observe(this@SelfiePoseEstimationFrag) { headPose ->
                        when (headPose.name) {
                            "FACE_NOT_INSIDE" -> {
                                binding.messageText.setText(config.uiTexts.faceNotInside)
                                binding.messageText.visibility = View.VISIBLE
                                if(faceAvailable){
                                    faceAvailable = false
                                    binding.ovalView.setStartColor(config.uiColors.ovalViewStartColor)
                                    // The oval colour goes back to its start colour before
                                    // resetting, matching the state at the start of an attempt.
                                    resetAttempt()
                                }
                            }

                            "FACE_NOT_STRAIGHT" -> {
                                binding.messageText.setText(config.uiTexts.faceNotStraight)
                                binding.messageText.visibility = View.VISIBLE
                            }

                            "FACE_AVAILABLE_FOR_POSE_ESTIMATION" -> {
                                // Re-arms the one-time reset for the next time the face leaves the
                                // oval.
                                faceAvailable = true
                            }

                            "FACE_TOO_FAR" -> {
                                binding.messageText.setText(config.uiTexts.faceTooFar)
                                binding.messageText.visibility = View.VISIBLE
                            }

                            "FACE_TOO_CLOSE" -> {}

                        }
                    }
                }

                else -> {

                }

            }
        }

        // Runs after each layout pass, so the oval is redrawn whenever the preview size may have
        // changed.
        binding.poseEstimationLayout.viewTreeObserver.addOnGlobalLayoutListener {
            // The layout has been laid out, so the size of the camera preview is available
            updateOvalDrawing()
        }
    }

    /**
     * Unbinding here stops preview, frames and recording while paused; startCamera binds again
     * once permission is granted on the next resume.
     */
    override fun onPause() {
        super.onPause()
        try { cameraProvider.unbindAll()}   // unbind the use case
        catch (ignored: Exception) {}
        viewModel.setDefaultValues()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The !! relies on initLayout having created the handler before any permission result
        // arrives.
        permissionHandler!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The detector is rebuilt on each resume because onStop closes it.
     */
    override fun onResume() {
        super.onResume()
        initZalleTix()
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // registerListener returns false when the sensor is null, so a device without an
        // accelerometer or magnetometer falls through to the UNSUPPORTED branch below.
        accelerometerRegistered = sensorManager.registerListener(
            mSensorEventListener,
            accelerometer,
            SensorManager.SENSOR_DELAY_GAME
        )
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val isMagnetometerRegistered = sensorManager.registerListener(
            mSensorEventListener,
            magnetometer,
            SensorManager.SENSOR_DELAY_GAME
        )

        // If either sensor failed to register, the state becomes UNSUPPORTED. That state is
        // treated like AVAILABLE, so frames are still processed without the pitch check.
        if (accelerometerRegistered && isMagnetometerRegistered) {
            (
                LogInstrumentation.i(
                    "SelfiePostEstimation",
                    "SensorManager is supported by current device "
                )
            )
        } else {
            // When accelerometer sensor init failure, should be give result
            viewModel.deviceOrientationState.value =
                DeviceOrientationState(DeviceOrientation.UNSUPPORTED)
            (
                LogInstrumentation.e(
                    "SelfiePostEstimation",
                    "SensorManager is not supported by current device "
                )
            )
        }

        // A grant leads to permissionGranted, which calls startCamera; a denial shows the settings
        // alert.
        permissionHandler!!.requestPermission(this)

        // Replays a navigation that navigateToPreview deferred while the fragment was in the
        // CREATED state, then clears the flag so it runs once.
        if (viewModel.toPreviewScreen.value == true) {
            navigateToPreview()
            viewModel.toPreviewScreen.value = false
        }

        // manage on resume
        this@SelfiePoseEstimationFrag.safeRequireActivity {
            binding.animationCurrentOrder.setImageDrawable(ContextCompat.getDrawable(
                it,
                config.uiDrawables.mainGuideStraight
            ))
        }

        // Starts each resume from the straight guide with no message or arrow, before new random
        // orders are drawn.
        visible(binding.animationCurrentOrder, config.uiVisibilities.mainGuideVisibility)
        viewModel.setCurrentOrderAvailable()
        visible(binding.messageText, false)
        visible(binding.animationCurrentOrderArrow, false)

        viewModel.setRandomOrders(selfieType, timeoutMillis)
        viewModel.setDefaultValues()

        // set flag KEEP_SCREEN_ON for screen always in ON state
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Clearing success and the straight checker means a resumed session never keeps progress
        // from before the pause.
        viewModel.isAllOrdersSuccess.value = false
        viewModel.resetStraightChecker()
    }

    /**
     * Paired with onResume: the detector closed here is recreated by initZalleTix, and the sensor
     * listener removed here is registered again there.
     */
    override fun onStop() {
        super.onStop()
        viewModel.setDefaultValues()

        // The detector is closed here and recreated in onResume by initZalleTix, so these two must
        // stay paired.
        zalleTixDetector?.apply {
            close()
            zalleTixDetector = null
        }

        sensorManager.unregisterListener(mSensorEventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is owned by this fragment; after shutdown, no recorder created later could
        // run on it.
        cameraExecutor.shutdown()
    }

    /**
     * Does the same detector and sensor teardown as onStop but leaves view-model state alone, for
     * callers outside the lifecycle.
     */
    fun unRegisterAllEvent() {
        zalleTixDetector?.apply {
            close()
            zalleTixDetector = null
        }

        sensorManager.unregisterListener(mSensorEventListener)
    }

    /**
     * A null list is ignored. Each text comes from the general config when set and falls back to a
     * string resource; the positive button opens the app's permission settings and the negative
     * one leaves the screen.
     */
    override fun permissionDenied(permissions: List<String?>?) {
        if (permissions == null) return
        val positiveButtonText = if (SessionManager.getGeneralConfig().okText != null) {
            SessionManager.getGeneralConfig().okText
        } else {
            resources.getString(R.string.confirm)
        }
        val alertTitle = if (SessionManager.getGeneralConfig().permissionDeniedText != null) {
            SessionManager.getGeneralConfig().permissionDeniedText
        } else {
            resources.getString(R.string.permission_denied)
        }
        val message = if (SessionManager.getGeneralConfig().changePermissionText != null) {
            SessionManager.getGeneralConfig().changePermissionText
        } else {
            resources.getString(R.string.please_change_permission_settings)
        }
        showAlert(alertTitle, message, positiveButtonText, "", object : BaseFragment.ActionCallback {
            override fun onPositiveBtnClick() {
                permissionHandler?.openPermissionSettings(this@SelfiePoseEstimationFrag.safeRequireActivity())
            }

            override fun onNegativeBtnClick() {
                popBackStack()
            }
        })
    }

    /**
     * The camera starts first; text colour, size and oval colour are then set on the UI thread.
     */
    override fun permissionGranted(permissions: List<String?>?) {
        startCamera()
        safeRequireActivity()?.runOnUiThread {
            val appFontColor = config.uiColors.appFontColor
            // The message size is a tenth of the screen height in pixels and is applied only when
            // under 40, for example a 320 px screen gives 32, while a 2400 px screen gives 240 and
            // keeps the layout size.
            val messageTextSize = Resources.getSystem().displayMetrics.heightPixels / 10
            this@SelfiePoseEstimationFrag.safeRequireActivity { activity ->
                binding.messageText.setTextColor(ContextCompat.getColor(activity, appFontColor))
            }
            if (messageTextSize < 40) {
                binding.messageText.textSize = messageTextSize.toFloat()
            }
            binding.ovalView.setStartColor(config.uiColors.ovalViewStartColor)
        }
    }

    /**************************************************************************************
     * FACE MESH CONFIGURATION: START
     */

    var faceAvailable = true

    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    private var accelerometerRegistered: Boolean = false
    /**
     * Resolved on first use in onResume; the cast needs an attached activity at that moment.
     */
    private val sensorManager: SensorManager by lazy {
        this@SelfiePoseEstimationFrag
            .safeRequireActivity()
            ?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * Holds the latest reading of each sensor, so every event from either one can recompute the
     * rotation matrix with the other's last value.
     */
    private val mSensorEventListener = object : SensorEventListener {
        // Latest sensor readings are kept, so both are available for the rotation matrix
        var gData = FloatArray(3)
        var mData = FloatArray(3)
        var rMat = FloatArray(9)
        var iMat = FloatArray(9)
        var orientation = FloatArray(3)

        override fun onSensorChanged(event: SensorEvent) {
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    // clone keeps a copy that does not depend on the event's own array.
                    gData = event.values.clone()
                }

                Sensor.TYPE_MAGNETIC_FIELD -> {
                    mData = event.values.clone()
                }

                else -> return
            }

            // Returns false when the readings cannot give a matrix (for example near free fall);
            // then no pitch is pushed for that event.
            val success = SensorManager.getRotationMatrix(
                rMat,
                iMat,
                gData,
                mData
            )
            if (success) {
                // Convert the rotation matrix to orientation angles (azimuth, pitch, roll)
                SensorManager.getOrientation(rMat, orientation)
                // Index 1 of getOrientation's output is pitch; 0 is azimuth and 2 is roll.
                pitch = orientation[1]
                viewModel.deviceOrientationCheck(pitch, 18, 20)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    private var zalleTixDetector: ZalleTixDetector? = null

    /**
     * Closing any earlier detector first means a second call does not leave two detectors open.
     */
    private fun initZalleTix() {
        // zalletix setup
        val zalleTixOptions = MeshOptions(12)
        zalleTixDetector?.close()
        zalleTixDetector = ZalleTixDetector(requireContext(), zalleTixOptions)

        // Connect the resultHandler to getting called when there's a result
        zalleTixDetector?.resultListener = { result ->
            if (result != null) {
                // Only the first detected face is used; ten landmark coordinates are packed, in a
                // fixed order, into the LandmarkPoint given to processImage. A null result is
                // ignored.
                if (result.faces.size != 0) {
                    viewModel.processImage(
                        timeoutMillis,
                        LandmarkPoint(
                            result.faces[0].landmarks[352].x,
                            result.faces[0].landmarks[352].y,
                            result.faces[0].landmarks[352].z,
                            result.faces[0].landmarks[123].x,
                            result.faces[0].landmarks[123].z,
                            result.faces[0].landmarks[168].z,
                            result.faces[0].landmarks[10].y,
                            result.faces[0].landmarks[168].z,
                            result.faces[0].landmarks[152].y,
                            result.faces[0].landmarks[164].z
                        )
                    )
                } else {
                    // Posted on the UI thread because LiveData.value may only be set from the main
                    // thread; NOT_FOUND is sent when the frame has no face.
                    this@SelfiePoseEstimationFrag.safeRequireActivity { activity ->
                        activity.runOnUiThread {
                            viewModel.headPoseEvent.value = HeadPose.NOT_FOUND
                        }
                    }
                }
            }
        }

        // Detector errors are only logged; no state changes and the observer is not told.
        zalleTixDetector?.errorListener = { _ ->
            LogInstrumentation.e(
                "SelfiePostEstimation",
                "ZalleTix init error at Selfie Pose Estimation"
            )
        }
    }

    /**
     * Does nothing once onStop has cleared the detector, so late frames are dropped.
     */
    private fun setImageToZalleTix(currentCameraFrame: Bitmap) {
        zalleTixDetector?.detector?.currentFrame = currentCameraFrame
    }

    /**
     * The provider arrives asynchronously and its listener runs on the main executor. unbindAll
     * comes before binding, so a repeated grant replaces the earlier use cases rather than adding
     * to them. Preview and video capture are bound together to the view lifecycle.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            val previewUseCase = Preview.Builder()
                .build()
            previewUseCase.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            // Initialize the VideoRecorder
            videoRecorder = VideoRecorder(requireContext(), cameraExecutor)

            // Bind the use case
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to the camera
                val useCaseGroup = UseCaseGroup.Builder()
                    .addUseCase(previewUseCase)
                    .addUseCase(videoRecorder!!.videoCapture)
                    .build()
                val camera = cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    cameraSelector,
                    useCaseGroup
                )

                // Each frame goes to the detector only when orientation is AVAILABLE or
                // UNSUPPORTED, so NOT_AVAILABLE pauses detection; the !! expects the state to be
                // set before the first frame.
                frameProcessor = CameraFrameProcessor(
                    viewLifecycleOwner = viewLifecycleOwner,
                    camera = camera,
                    previewView = binding.cameraPreview,
                    cameraFrame = { currentCameraFrame ->
                        when(viewModel.deviceOrientationState.value!!.deviceOrientation){
                            DeviceOrientation.AVAILABLE, DeviceOrientation.UNSUPPORTED -> {
                                this@SelfiePoseEstimationFrag.safeRequireActivity { activity ->
                                    activity.runOnUiThread {
                                        setImageToZalleTix(currentCameraFrame)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                )
            } catch (e: Exception) {
                (LogInstrumentation.e("SelfiePostEstimation", "Use case binding failed", e))
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Public counterpart of onPause's unbind, with the same guard against a provider that was
     * never assigned.
     */
    fun mStopCamera() {
        try {
            cameraProvider.unbindAll()
        } catch (ignored: Exception) {}
    }

    /**************************************************************************************
     * FACE MESH CONFIGURATION: END
     */

    /**************************************************************************************
     * Animation Comparison: START
     */

    private fun playAnimationGuide(currentOrder: String) {
        // Runs only while currentOrderAvailable is true and sets it false at the end, so repeated
        // visible emissions for the same order play the guide once. UP and DOWN set the arrow's
        // scaleY to 1 and -1 to flip it; LEFT and RIGHT leave it as it was. An unknown name
        // changes no drawable but still plays and shows the message.
        if (viewModel.currentOrderAvailable.value == true) {
            // When order is available
            visible(binding.animationCurrentOrderArrow, config.uiVisibilities.secondaryGuideVisibility)
            when (currentOrder) {
                "UP" -> {
                    // Called from a runOnUiThread block, so this nested call runs at once on the
                    // UI thread rather than being queued.
                    this@SelfiePoseEstimationFrag.safeRequireActivity { activity ->
                        activity.runOnUiThread {
                            binding.animationCurrentOrder.pauseAnimation()
                            binding.animationCurrentOrder.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    config.uiDrawables.mainGuideUp
                                )
                            )
                            binding.animationCurrentOrderArrow.scaleY = 1f
                            binding.messageText.setText(config.uiTexts.flowKeepYourHeadUp)
                        }
                    }
                }

                "DOWN" -> {
                    this@SelfiePoseEstimationFrag.safeRequireActivity { activity ->
                        activity.runOnUiThread {
                            binding.animationCurrentOrder.pauseAnimation()
                            binding.animationCurrentOrder.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    config.uiDrawables.mainGuideDown
                                )
                            )
                            binding.animationCurrentOrderArrow.scaleY = -1f
                            binding.messageText.setText(config.uiTexts.flowKeepYourHeadDown)
                        }
                    }
                }

                "LEFT" -> {
                    this@SelfiePoseEstimationFrag.safeRequireActivity { activity ->
                        activity.runOnUiThread {
                            binding.animationCurrentOrder.pauseAnimation()
                            binding.animationCurrentOrder.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    config.uiDrawables.mainGuideLeft
                                )
                            )
                            binding.messageText.setText(config.uiTexts.flowKeepYourHeadLeft)
                        }
                    }
                }

                "RIGHT" -> {
                    this@SelfiePoseEstimationFrag.safeRequireActivity { activity ->
                        activity.runOnUiThread {
                            binding.animationCurrentOrder.pauseAnimation()
                            binding.animationCurrentOrder.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    config.uiDrawables.mainGuideRight
                                )
                            )
                            binding.messageText.setText(config.uiTexts.flowKeepYourHeadRight)
                        }
                    }
                }
            }

            // Played after the drawable and text for the order are in place.
            binding.animationCurrentOrder.playAnimation()
            binding.animationCurrentOrder.invalidate()

            visible(binding.messageText, true)

            visible(binding.animationCurrentOrderArrow, config.uiVisibilities.secondaryGuideVisibility)

            viewModel.currentOrderAvailable.value = false
        }
    }
    //******************************************************* Animation comparison: END

    fun navigateToPreview() {
        // A CREATED state means the fragment is not started, so navigation is postponed by setting
        // toPreviewScreen, which onResume replays. Otherwise frames stop and the view model
        // handles the result, calling back to show the failure alert.
        val isPause = lifecycle.currentState.name == "CREATED"
        if (!isPause) {
            // Unregister the frame processor
            frameProcessor?.unRegister()
            viewModel.handleProcessResult {
                // Show the failure alert
                this@SelfiePoseEstimationFrag.safeRequireActivity { showFailureAlert(it) }
            }
        } else {
            (
                LogInstrumentation.d(
                    "SelfiePostEstimation",
                    "toPreviewFragment: ON_PAUSE state"
                )
            )
            viewModel.toPreviewScreen.value = true
        }
    }

    /**************************************************************************************
     * Face alerts & Failure configuration: START
     */

    fun resetAttempt() {
        // Everything runs on the UI thread. Clearing the selfie bitmap makes the next visible
        // animation start a new recording; new random orders, order number 1 and the straight
        // guide start the attempt over.
        this@SelfiePoseEstimationFrag.safeRequireActivity()?.runOnUiThread {
            viewModel.setSelfieBitmap(null)
            viewModel.resumeImageProcessing()
            viewModel.setRandomOrders(selfieType, timeoutMillis)
            viewModel.resetStraightChecker()
            viewModel.resetOrderNumber(1)
            viewModel.setCurrentOrderAvailable()

            binding.animationCurrentOrder.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    config.uiDrawables.mainGuideStraight
                )
            )
            visible(binding.animationCurrentOrderArrow, false)
        }
    }

    // Inflate failure alert dialog
    fun showFailureAlert(activity: Activity?) {
        // With no activity, or once the fragment is detached, nothing happens and the observer is
        // not notified.
        if (activity == null) return
        if (!isAdded) return

        // Notify the observer of the failure
        observer?.onFailure(OnFailurePoseEstimation.WRONG_POSE, viewModel.currentAttempt)

        // Abort the recording
        videoRecorder?.abortRecording()

        // Each of the three texts gets its own colour span covering its full length.
        var builder = AlertDialog.Builder(requireContext())

        val alertFontTitleColor: ForegroundColorSpan =
            ForegroundColorSpan(
                ResourcesCompat.getColor(activity.resources, config.uiColors.alertFontTitleColor, null)
            )
        val alertFontDescriptionColor: ForegroundColorSpan =
            ForegroundColorSpan(
                ResourcesCompat.getColor(activity.resources, config.uiColors.alertFontDescriptionColor, null)
            )
        val alertFontTryAgainColor: ForegroundColorSpan =
            ForegroundColorSpan(
                ResourcesCompat.getColor(activity.resources, config.uiColors.alertFontTryAgainColor, null)
            )

        val title = SpannableStringBuilder(config.uiTexts.alertTitle)
        val description = SpannableStringBuilder(config.uiTexts.alertDescription)
        val tryAgain = SpannableStringBuilder(config.uiTexts.alertTryAgain)

        title.setSpan(
            alertFontTitleColor,
            0,
            config.uiTexts.alertTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        description.setSpan(
            alertFontDescriptionColor,
            0,
            config.uiTexts.alertDescription.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tryAgain.setSpan(
            alertFontTryAgainColor,
            0,
            config.uiTexts.alertTryAgain.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setTitle(title)

        builder.setMessage(description)

        // The dialog cannot be cancelled, so this button is the only way out; it checks the
        // attempt count against the maximum and then starts a new attempt.
        builder.setPositiveButton(tryAgain) { dialog, which ->
            viewModel.isCurrentAttemptOutOfMaxAttempt()
            resetAttempt()
        }
        builder.setCancelable(false)

        // Create the AlertDialog
        val alertDialog: AlertDialog = builder.create()

        // Show the AlertDialog
        alertDialog.show()

        // Set the dimming intensity (0.0 - 1.0)
        alertDialog.window!!.setDimAmount(0.6f)

        // Window styling is applied after show(): dim level, rounded background drawable, then a
        // tint taken from the configured alert background colour.
        alertDialog.window!!.setBackgroundDrawableResource(
            R.drawable.dialog_background
        )
        alertDialog.window!!
            .decorView.background?.setTint(
                ContextCompat.getColor(requireContext(), config.uiColors.alertBackgroundColor)
            )
    }

    /**************************************************************************************
     * Face alerts & Failure configuration: END
     */

    fun animateColorChange(duration: Long, colorFrom: Int, colorTo: Int) {
        // Both changes run on the UI thread; the guide icon takes the target colour at once while
        // the oval fades over the given duration.
        requireActivity().runOnUiThread {
            binding.animationCurrentOrder.setColorFilter(colorTo)
            binding.ovalView.animateColorChange(colorFrom, colorTo, duration)
        }
    }

    /**
     * Picks the nearer standard ratio, for example 1920x1080 gives about 1.78, nearer 16:9, and
     * 640x480 gives 1.33, so 4:3. Ties go to 4:3, and the order of width and height does not
     * matter. With one side 0 both differences are infinite and 4:3 is returned; with both 0 the
     * ratio is NaN and 16:9 is returned.
     */
    fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = Math.max(width, height).toDouble() / Math.min(width, height)
        if (Math.abs(previewRatio - 4.0 / 3.0) <= Math.abs(previewRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    fun updateOvalDrawing() {

        // Height is passed before width, in the order drawUI takes them.
        val cameraPreviewHeight = binding.cameraPreview.height
        val cameraPreviewWidth =
            binding.cameraPreview.width

        binding.ovalView.drawUI(cameraPreviewHeight, cameraPreviewWidth)
    }

    /**
     * API 26 and above use a one-shot effect at default amplitude; older levels use the
     * duration-only call.
     */
    fun vibratePhone(duration: Long) {
        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(duration)
        }
    }

    /**
     * Ends the guide: the animation stops, the finished text and eyes-closed icon appear, and the
     * oval fades from start to success colour over 1500 ms, after which the activity's
     * onUserInteraction is called.
     */
    private fun switchFaceWithEyesClosedEnabled(){
        this@SelfiePoseEstimationFrag.safeRequireActivity()?.runOnUiThread {
            binding.animationCurrentOrder.cancelAnimation()
            binding.animationCurrentOrder.invalidate()
            binding.messageText.setText(config.uiTexts.captureFinished)
            binding.animationCurrentOrder.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.iets_ic_face_with_eyes_closed))
            binding.ovalView.animateColorChange(config.uiColors.ovalViewStartColor, config.uiColors.ovalViewSuccessColor, 1_500){
                safeRequireActivity()?.onUserInteraction()
            }
        }
    }

}
