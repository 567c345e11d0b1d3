/*
 * Runs a selfie screen that finds a face in live front-camera preview frames with an MTCNN
 * detector and captures the selfie once the face passes the oval checks. onResume asks for
 * permission, and a grant binds a preview and an image analyzer. Each analyzed frame copies the
 * preview bitmap into currentCameraFrame on the UI thread and passes it to analyzeFrame, whose box
 * drives updateFaceFeedback. The volatile flags gate this path: showMessage pauses or resumes
 * detection, and beginHoldStable arms a single delayed checkCapturedSelfie that re-detects, saves
 * the frame and hands it to fragmentCallBack. A manual button, shown after a timeout, offers the
 * same save-and-deliver path, and the companion fields are shared by every instance.
 */
package ai.amani.sdk.modules.selfie.auto_capture.view.fragment

import ai.amani.R
import ai.amani.base.util.PermissionHandler
import ai.amani.base.util.SessionManager
import ai.amani.base.view.BaseFragment
import ai.amani.databinding.FragmentAutoSelfieCaptureBinding
import ai.amani.sdk.interfaces.IFragmentCallBack
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils
import ai.amani.sdk.modules.document_capture.camera.CameraUtils
import ai.amani.sdk.modules.selfie.auto_capture.ASCBuilder
import ai.amani.sdk.modules.selfie.auto_capture.tflite.detector.Box
import ai.amani.sdk.modules.selfie.auto_capture.tflite.detector.MTCNN
import ai.amani.sdk.modules.selfie.auto_capture.tflite.util.getLandmarks
import ai.amani.sdk.modules.selfie.auto_capture.tflite.util.isFaceAvailable
import ai.amani.sdk.modules.selfie.auto_capture.tflite.util.isFaceInside
import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.common.util.concurrent.ListenableFuture
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import datamanager.model.config.Step
import datamanager.model.config.Version
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@Instrumented
class AutoSelfieCaptureFrag : BaseFragment(), PermissionHandler.PermissionHandleCallback {
    companion object {
        const val TAG = "AutoSelfieCaptureFrag"
        /**
         * Oval bounds used by isFaceAvailable and isFaceInside; updateFaceFeedback reads it with
         * !!, so it must be non-null before any face box arrives.
         */
        var ovalRectF: RectF? = null
        /**
         * Latest preview bitmap, overwritten by every analyzed frame and by captureFrame; both
         * capture paths save and deliver whatever it holds at that moment.
         */
        var currentCameraFrame: Bitmap? = null

        /** The manual capture click, for the Java click listener that also serves this screen. */
        @JvmStatic
        fun onManualCaptureClick(fragment: AutoSelfieCaptureFrag, view: View) {
            // Goes through the listener set in initLayout, so a click from Java runs the same
            // detection, save and callback steps.
            fragment.mBinding.manualCaptureBttn.performClick()
        }
    }

    lateinit var mBinding: FragmentAutoSelfieCaptureBinding
    private lateinit var ascBuilder: ASCBuilder
    var mContext: Activity? = null
    private lateinit var mtcnn: MTCNN
    var mStep: Step? = null
    var mVersion: Version? = null
    var fragmentCallBack: IFragmentCallBack? = null
    /**
     * Set to 1 in initLayout when the version's cameraFacing is "user", otherwise it stays 0.
     */
    var mCameraType = 0
    var id: Int? = null
    private var permissionHandler: PermissionHandler? = null
    var mHeight: Int = 0
    var mWidth: Int = 0
    var mView: View? = null
    @Volatile
    var isTakePhotoProcessExecuted: Boolean = false
    @Volatile
    var isProcessImageAvailable: Boolean = true
    @Volatile
    var manualCaptureButtonActivated: Boolean = false
    /**
     * Single thread on which CameraX calls onAnalyzedImage; shut down in onDestroy.
     */
    private val executor = Executors.newSingleThreadExecutor()
    val service = Executors.newSingleThreadExecutor()
    private lateinit var cameraProvider: ProcessCameraProvider
    /**
     * Kept as one stored object rather than a fresh lambda, so that removeOnGlobalLayoutListener
     * can match the instance that was added.
     */
    private val ovalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { drawOval() }
    private val holdHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so onPause can cancel a pending check with removeCallbacks.
     */
    private val holdCheck = Runnable { checkCapturedSelfie() }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_auto_selfie_capture,
            container, false
        )
        return mBinding.root
    }

    override fun initLayout(view: View) {
        mView = view
        mContext = activity
        permissionHandler = PermissionHandler.init(requireActivity(), this, SessionManager.getGeoLocation())
        arguments?.let {
            this.mWidth = it.getInt("FRAME_LAYOUT_WIDTH")
            this.mHeight = it.getInt("FRAME_LAYOUT_HEIGHT")
            this.id = it.getInt("step_config_id")
            this.mVersion = it.getParcelable("versionb_list")
            // Throws if the argument is missing or is not an ASCBuilder; every later use of
            // ascBuilder depends on this assignment.
            this.ascBuilder = (it.getParcelable<Parcelable>("auto_selfie_capture_builder"))!! as ASCBuilder
            // With a Version, the first step becomes mStep. Without one, the run block applies the
            // builder's message color and manual-button tint, and both must be non-null.
            mVersion?.let { v ->
                if (v.cameraFacing == "user") {
                    mCameraType = 1
                }
                // get(0) needs a non-empty steps list.
                this.mStep = mVersion?.steps?.get(0)
            }
                ?: run {
                    mBinding.errorMessage.setTextColor(
                            ContextCompat.getColor(requireContext(), ascBuilder.messageTextColor!!)
                    )
                    mBinding.manualCaptureBttn.setColorFilter(
                            ContextCompat.getColor(
                                requireContext(),
                                ascBuilder.colorManualButton!!
                            )
                    )
                }

        }
        mBinding.manualCaptureBttn.setOnClickListener { view ->
            val frame = currentCameraFrame
            if (frame != null) {
                // A detector exception first shows the face-not-found text with flag false, then
                // yields null, so the else branch below replaces it with the failure text and flag
                // true, which resumes detection.
                val box: Box? = try {
                    frame.getLandmarks(mtcnn)
                } catch (_: Exception) {
                    showMessage(ascBuilder.faceNotFoundMessageText!!, false)
                    null
                }
                if (box != null){
                    val fileImage: File? = BitmapUtils.saveBitmapAsFile(currentCameraFrame, "SELFIE_IMAGE", mContext!!)
                    if (fileImage != null) {
                        SessionManager.saveSelfieImagePath("SELFIE_IMAGE", fileImage.absolutePath)
                    }
                    // Further taps are ignored once a frame has been delivered.
                    mBinding.manualCaptureBttn.isClickable = false
                    fragmentCallBack!!.cb(currentCameraFrame, false, null)
                    // Stops the preview and analyzer, so no new frames overwrite
                    // currentCameraFrame after delivery.
                    unbindCamera()
                } else {
                    showMessage(ascBuilder.failureMessageText!!, true)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Without this, a hold check armed before pausing would fire against an unbound camera.
        holdHandler.removeCallbacks(holdCheck)
        unbindCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
        service.shutdown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHandler!!.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onResume() {
        super.onResume()
        // A grant reported through permissionGranted starts the camera, so binding is requested
        // again on each resume.
        permissionHandler!!.requestPermission(this)
        resetCaptureState()
        // Clears the message and, through flag true, re-enables detection.
        showMessage("",true)
        // Builds a new detector from the app's assets on each resume.
        mtcnn = MTCNN(requireContext().assets)
        applyBuilderConfig()
    }

    /**
     * Reopens detection and clears the once-per-attempt latch. The oval returns to the builder
     * color, or amani_blue if none is set. It does not cancel a pending hold check.
     */
    fun resetCaptureState() {
        var ovalColor = R.color.amani_blue
        if (ascBuilder.ovalColor != null) {
            ovalColor = ascBuilder.ovalColor!!
        }
        isProcessImageAvailable = true
        isTakePhotoProcessExecuted = false
        mBinding.ovalCameraView.setStartColor(ContextCompat.getColor(mContext!!, ovalColor))
    }

    /**
     * Any exception, for example a null mContext, is caught and printed, and the settings after
     * the failing step are skipped.
     */
    fun applyBuilderConfig() {
       try {
           if (ascBuilder.messageTextColor != null) {
               mBinding.errorMessage.setTextColor(ContextCompat.getColor(mContext!!, ascBuilder.messageTextColor!!))
           }
           // Sizes of 40 or more are ignored: 18 is applied, while 40 keeps the layout's default
           // size.
           if (ascBuilder.messageTextSize != null && ascBuilder.messageTextSize!! < 40 ) {
               mBinding.errorMessage.textSize = ascBuilder.messageTextSize!!.toFloat()
           }

           // The oval is redrawn from the preview size on every layout pass. Each call to
           // applyBuilderConfig, one per resume, replaces the previous listener.
           mBinding.autoSelfieLayout.viewTreeObserver.removeOnGlobalLayoutListener(ovalLayoutListener)
           mBinding.autoSelfieLayout.viewTreeObserver.addOnGlobalLayoutListener(ovalLayoutListener)
           if (ascBuilder.ovalColor != null) {
               mBinding.ovalCameraView.setStartColor(ContextCompat.getColor(mContext!!, ascBuilder.ovalColor!!))
           }
           if (ascBuilder.counterTextSize != null) {
               mBinding.counterText.textSize = ascBuilder.counterTextSize!!.toFloat()
           }
           // Only an explicit false hides the counter; null or true leave the layout's visibility.
           if (ascBuilder.counterTextVisibility != null){
               if (ascBuilder.counterTextVisibility == false){
                   mBinding.counterText.visibility = View.GONE
               }
           }
           // A timeout of 5 hides the button (INVISIBLE) and shows it after 5000 ms; null or 0
           // removes it with GONE.
           if (ascBuilder.timeOutManualButton != null && ascBuilder.timeOutManualButton != 0 ){
               showManualButtonAfterDelay(ascBuilder.timeOutManualButton!!)
           } else {
               mBinding.manualCaptureBttn.visibility = View.GONE
           }
       } catch (ex: Exception){
           ex.printStackTrace()
       }
    }

    override fun permissionDenied(permissions: List<String?>?) {
        // Each dialog text comes from the general config and falls back to a string resource when
        // null. Positive opens the app's permission settings and negative leaves the screen.
        if (permissions == null) return
        val okString = if (SessionManager.getGeneralConfig().okText != null){
            (SessionManager.getGeneralConfig().okText)
        } else{
            resources.getString(R.string.confirm)
        }
        val negativeText = if (SessionManager.getGeneralConfig().permissionDeniedText != null){
            (SessionManager.getGeneralConfig().permissionDeniedText)
        } else{
            resources.getString(R.string.permission_denied)
        }
        val positiveText = if (SessionManager.getGeneralConfig().changePermissionText != null){
            (SessionManager.getGeneralConfig().changePermissionText)
        } else{
            resources.getString(R.string.please_change_permission_settings)
        }
        showAlert(
            negativeText,
            positiveText,
            okString,
            "",
            object : BaseFragment.ActionCallback {
                override fun onPositiveBtnClick() {
                    permissionHandler!!.openPermissionSettings(requireActivity())
                }

                override fun onNegativeBtnClick() {
                    popBackStack()
                }
            })
    }

    override fun permissionGranted(permissions: List<String?>?) {
        startCamera()
    }


    @SuppressLint("UnsafeOptInUsageError")
    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so use cases are bound on the UI thread once the
        // provider is ready.
        cameraProviderFuture.addListener({
            bindCameraUseCases(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(mBinding.cameraPreview.surfaceProvider)
        // The front camera is selected here whatever mCameraType holds.
        val cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        val imageAnalyzerBuilder = ImageAnalysis.Builder()
        val aspectRatio = CameraUtils.aspectRatio(mWidth, mHeight)
        // A result of -1 from CameraUtils.aspectRatio falls back to 4:3.
        if (aspectRatio != -1) {
            imageAnalyzerBuilder.setTargetAspectRatio(aspectRatio)
        } else {
            imageAnalyzerBuilder.setTargetAspectRatio(AspectRatio.RATIO_4_3)
        }
        // With keep-only-latest and depth 1, frames that arrive while the analyzer is busy are
        // dropped, and only the newest is analyzed.
        val builder: ImageAnalysis = imageAnalyzerBuilder
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setImageQueueDepth(1)
            .build()
        builder.setAnalyzer(executor, ::onAnalyzedImage)

        try {
            // Clears use cases from any earlier bind before binding the new preview and analyzer
            // to this fragment's lifecycle.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this, cameraSelector, preview,
                builder
            )
        } catch (exc: Exception) {
            // Failures are only logged; the screen then stays without a camera feed.
            LogInstrumentation.e(TAG, "Use case binding failed", exc)
        }
    }

    /**
     * Also swallows the exception from reading the lateinit cameraProvider before startCamera has
     * assigned it, for example in an early onPause.
     */
    fun unbindCamera(){
        try {
            cameraProvider.unbindAll()
        } catch (_: Exception){
        }
    }

    /**
     * Does not read the proxy's pixels. It grabs the preview view's bitmap on the UI thread
     * instead, and closes the proxy right after posting so CameraX can deliver the next frame.
     */
    private fun onAnalyzedImage(imageProxy: ImageProxy){
        try {
            // requireActivity throws once the fragment is detached; the exception is printed and
            // the proxy is still closed.
            requireActivity().runOnUiThread(
                Runnable
                {
                    // currentCameraFrame is updated even while detection is paused, so it keeps
                    // tracking the preview during the hold period.
                    val bitmapImageFrame = mBinding.cameraPreview.bitmap
                    currentCameraFrame = bitmapImageFrame
                    if (bitmapImageFrame != null) {
                        analyzeFrame(bitmapImageFrame)
                    }
                }
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        imageProxy.close()
    }

    /**
     * Runs the detector on the caller's thread, which is the UI thread in every call here, then
     * posts the UI reaction.
     */
    fun analyzeFrame(bitmap: Bitmap) {
        if (isProcessImageAvailable) {
            try {
                val faceBoundingBox = bitmap.getLandmarks(mtcnn)
                // A null box and a detector exception lead to the same face-not-found feedback.
                if (faceBoundingBox != null) {
                    mContext!!.runOnUiThread {
                        updateFaceFeedback(faceBoundingBox)
                    }
                } else {
                    mContext!!.runOnUiThread { showFaceNotFound() }
                }
            } catch (ex: Exception) {
                mContext!!.runOnUiThread { showFaceNotFound()}
            }
        }
    }

    /**
     * Requires faceNotFoundMessageText to be non-null. The oval falls back to amani_blue.
     */
    private fun showFaceNotFound(){
        showMessage(ascBuilder.faceNotFoundMessageText!!, true)
        mBinding.ovalCameraView.setStartColor(ContextCompat.getColor(mContext!!, ascBuilder.ovalColor ?: R.color.amani_blue))
    }

    private fun updateFaceFeedback(faceBoundingBox: Box) {
        // If the face is inside the oval but isFaceAvailable still fails, neither branch runs, and
        // the message and flag stay as they were.
        when {
            isFaceAvailable(ovalRectF!!, faceBoundingBox, faceBoundingBox.landmark) -> {
                // capture the frame after 3 seconds
                isProcessImageAvailable = false
                beginHoldStable()
                mBinding.ovalCameraView.setStartColor(ContextCompat.getColor(mContext!!, R.color.colorPrimary))
            }
            !isFaceInside(ovalRectF!!, faceBoundingBox) -> {
                showMessage(ascBuilder.closeEnoughMessageText!!, true)
                mBinding.ovalCameraView.setStartColor(ContextCompat.getColor(mContext!!, ascBuilder.ovalColor ?: R.color.amani_blue))
            }
        }
    }

    /**
     * The flag doubles as the pipeline switch: false stops analyzeFrame from running detection,
     * and true resumes it.
     */
    fun showMessage(message: String, flag: Boolean) {
        try {
            mBinding.errorMessage.text = message
            isProcessImageAvailable = flag
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun drawOval() {
        // Passes the preview's height before its width, redrawn on each layout pass.
        mBinding.ovalCameraView.drawUI(mBinding.cameraPreview.height,mBinding.cameraPreview.width)
    }

    fun beginHoldStable(){
        // Called only from updateFaceFeedback on the UI thread, so captureFrame runs immediately
        // and refreshes currentCameraFrame.
        if (!isTakePhotoProcessExecuted) {
            isTakePhotoProcessExecuted = true
            requireActivity().runOnUiThread { captureFrame() }
            showMessage(ascBuilder.holdStableMessageText!!, false)
            // After 3000 ms, checkCapturedSelfie runs on the main looper unless onPause removes it
            // first.
            holdHandler.postDelayed(holdCheck, 3000)
        }
    }

    private fun captureFrame() {
        mContext!!.runOnUiThread {
            currentCameraFrame = mBinding.cameraPreview.getBitmap()
            if (currentCameraFrame != null) {
                analyzeFrame(currentCameraFrame!!)
            }
        }
    }

    /**
     * Detection is reopened before the check. The frame checked is the latest preview at the end
     * of the hold, not the one that triggered it.
     */
    fun checkCapturedSelfie() {
        isProcessImageAvailable = true
        if (currentCameraFrame != null) {
            val box: Box? = try {
                currentCameraFrame!!.getLandmarks(mtcnn)
            } catch (ex: Exception) {
                // After a detector exception, the box is null, so the failure branch below also
                // runs.
                resetCaptureState()
                null
            }
        if (box != null) {
            val fileImage: File? = BitmapUtils.saveBitmapAsFile(currentCameraFrame, "SELFIE_IMAGE", mContext!!)
            if (fileImage != null) {
                SessionManager.saveSelfieImagePath("SELFIE_IMAGE", fileImage.absolutePath)
            }
            fragmentCallBack!!.cb(currentCameraFrame, false, null)
            unbindCamera()
        } else {
            showMessage(ascBuilder.failureMessageText!!, true)
            resetCaptureState()
            // Once the manual timeout has fired, a failed automatic attempt brings the manual
            // button back.
            if (manualCaptureButtonActivated) {
                mBinding.manualCaptureBttn.visibility = View.VISIBLE
            }

        }
        } else {
            // No frame at all: the state is reset, and the failure message is not shown.
            resetCaptureState()
            if (manualCaptureButtonActivated) {
                mBinding.manualCaptureBttn.visibility = View.VISIBLE
            }
        }
    }

    fun showManualButtonAfterDelay(timeOutInSeconds: Int) {
        // For example, 5 seconds becomes 5000 ms; INVISIBLE keeps the button's layout space until
        // it is shown.
        val timeInMillis = TimeUnit.SECONDS.toMillis(timeOutInSeconds.toLong())
        mBinding.manualCaptureBttn.visibility = View.INVISIBLE
        // Uses a fresh Handler rather than holdHandler. When it fires, automatic detection pauses
        // until showMessage with true or resetCaptureState reopens it.
        Handler(Looper.getMainLooper()).postDelayed({
            // switch from automatic capture to the manual capture button
            isProcessImageAvailable = false
            manualCaptureButtonActivated = true
            mBinding.manualCaptureBttn.visibility = View.VISIBLE
            mBinding.errorMessage.text = ""
            if (ascBuilder.ovalColor != null) {
                mBinding.ovalCameraView.setStartColor(ContextCompat.getColor(mContext!!, ascBuilder.ovalColor!!))
            } else {
                mBinding.ovalCameraView.setStartColor(ContextCompat.getColor(mContext!!, R.color.white))
            }
        }, timeInMillis)
    }

    fun animateCounterAnimation(duration: Int) {
        // When counterTextColor is set, successColor must also be non-null, because it becomes the
        // end color of the oval animation.
        val startColor: Int
        val endColorRes: Int
        if (ascBuilder.counterTextColor != null) {
            startColor = ContextCompat.getColor(mContext!!, ascBuilder.counterTextColor!!)
            endColorRes = ascBuilder.successColor!!
        } else {
            startColor = ContextCompat.getColor(mContext!!, R.color.amani_blue)
            endColorRes = R.color.approve_green
        }
        mBinding.ovalCameraView.animateColorChange(
            startColor,
            ContextCompat.getColor(mContext!!, endColorRes),
            duration
        )
        // Only an explicit true runs the colour change and countdown; null or false skip them.
        if (ascBuilder.counterTextVisibility != null) {
            if (ascBuilder.counterTextVisibility == true) {
                var successColor = ContextCompat.getColor(mContext!!, R.color.approve_green)
                if (ascBuilder.successColor != null) {
                    successColor = ContextCompat.getColor(mContext!!, ascBuilder.successColor!!)
                }
                animateCounterTextColor(successColor)
                val handler = Handler(Looper.getMainLooper())
                val count = AtomicInteger(3)
                mBinding.manualCaptureBttn.visibility = View.INVISIBLE
                // counts down once per second on the counter text
                val counter = object : Runnable {
                    override fun run() {
                        // Starting from 3, getAndDecrement returns 3, 2 and 1 on successive runs,
                        // each shown and rescheduled after 1 s. The fourth run returns 0 and
                        // clears the text, about 3 s in all, matching the 3000 ms color animation.
                        val remaining = count.getAndDecrement()
                        if (remaining > 0) {
                            mBinding.counterText.text = remaining.toString()
                            handler.postDelayed(this, 1000L)
                        } else {
                            mBinding.counterText.text = ""
                        }
                    }
                }
                handler.postDelayed(counter, 0L)
            }
        }
    }

    fun animateCounterTextColor(successColor: Int) {
        val animator = ValueAnimator.ofInt(
            Color.WHITE,
            successColor
        )
        mBinding.counterText.visibility = View.VISIBLE
        // The ARGB evaluator blends each color channel, so the counter fades from white to the
        // success color rather than stepping through raw integers.
        animator.setEvaluator(ArgbEvaluatorCompat())
        animator.duration = 3000L
        animator.addUpdateListener { animation ->
            updateCounterColor(animation)
        }
        animator.start()
    }

    private fun updateCounterColor(animation: ValueAnimator) {
        // The value is an Int because the animator was created with ofInt.
        val color = (animation.animatedValue as Int)
        mBinding.counterText.setTextColor(color)
    }
}
