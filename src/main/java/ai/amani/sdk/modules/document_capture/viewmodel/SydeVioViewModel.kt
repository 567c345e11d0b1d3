/*
 * Drives document auto-capture for one side of a document by choosing one of two capture engines
 * and reporting results through LiveData. setup must run first to store the document version, the
 * side and a focus helper. getXmlFiles then uses the generic cropping engine when the version asks
 * for it. Otherwise it uses the default engine, which needs an XML file found in assets or stored
 * files, or else downloaded; a failed or empty download falls back to the generic engine. Frames
 * go to startDefaultAutoCapture or startGenericAutoCapture, and either engine stores
 * capturedBitmap and posts captureCompleted.
 */
package ai.amani.sdk.modules.document_capture.viewmodel

import ai.amani.base.camera.CameraResolutionCalculator
import ai.amani.base.util.FileManager
import ai.amani.base.util.SingleLiveEvent
import ai.amani.base.viewmodel.BaseViewModel
import ai.amani.sdk.modules.document_capture.camera.focus.FocusHelper
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCameraView
import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autocapture.CaptureListener
import autocapture.DefaultAutoCapture
import androidx.camera.core.Camera as CameraHandle
import captureresult.AutoCaptureStatus
import captureresult.CaptureResult
import com.newrelic.agent.android.instrumentation.Instrumented
import cropresult.GenericCaptureResult
import datamanager.model.config.Version
import datamanager.repomanager.xmldownload.IXmlDownloadRepo
import datamanager.repomanager.xmldownload.XmlDownloadImp
import genericcapture.CropListener
import genericcapture.CropRequest
import app.ui.callbacks.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.opencv.core.Mat
import org.tensorflow.lite.task.vision.detector.ObjectDetector

@Instrumented
class SydeVioViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built only by getXmlFiles on the local-file path or after a successful download; because it
     * is lateinit, reading it before then throws.
     */
    private lateinit var defaultAutoCapture: DefaultAutoCapture

    /**
     * Built only by setupGenericAutoCapture, so startGenericAutoCapture relies on the generic path
     * having been chosen first.
     */
    private lateinit var genericAutoCapture: CropRequest

    /**
     * Document details
     * */
    var mVersion: Version? = null

    /**
     * Created by setup from the version's autoFocus setting, so handleCameraFocus needs setup to
     * have run.
     */
    private lateinit var focusHelper: FocusHelper

    /**
     * Copied into the generic engine's mrzEnabled when that engine is built, so later changes do
     * not reach an engine that already exists.
     */
    var isMRZReaderEnabled: Boolean = false

    /**
     * Path of the XML file for the default engine; isXmlFileAvailable overwrites it and leaves it
     * null when no file is found, and a successful download sets it.
     */
    var filePath: String? = null
    var file: File? = null


    /**
     * Only the download path changes this, moving it to Loading and then to Success or Failure;
     * with a local file or the generic engine it stays NotStarted.
     */
    val downloadState: MutableLiveData<DownloadStates> =
        MutableLiveData(DownloadStates.NotStarted.INSTANCE)

    /**
     * Starts as UnknownSydeVio and becomes GenericSydeVio or DefaultSydeVio once getXmlFiles has
     * decided; values are posted, so observers receive them later on the main thread.
     */
    val sydeVioType: MutableLiveData<SydeVioType> =
        MutableLiveData(SydeVioType.UnknownSydeVio.INSTANCE)

    /**
     * Capture result information
     * */
    var capturedBitmap: Bitmap? = null
    /**
     * True after a default-engine success and false while that engine reports Processing; the
     * generic listener never changes it.
     */
    var isCropped: Boolean = false
    /**
     * Set by setup and passed into the generic engine's band mode.
     */
    var frontSide: Boolean = true
    /**
     * Either engine posts true only after capturedBitmap has been stored, so observers can read
     * the bitmap when this fires.
     */
    var captureCompleted: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Carries the status messages from the default engine's Processing results.
     */
    var autoCaptureProcessingMessage: MutableLiveData<AutoCaptureStatus> =
        MutableLiveData(AutoCaptureStatus.NOT_STARTED)

    private val fileManager: FileManager = FileManager()


    companion object {
        const val TAG = "SydeVio"
    }

    override fun onLoad() {
    }

    /*            Download XML FILE          */

    fun getXmlFiles(baseUrl: String, fileName: String) {

        // A null version skips this branch and reaches mVersion!! below, which throws; setup with
        // a non-null version has to come first.
        if (mVersion?.genericAutoCaptureAndroid == true) {
            setSydeVioType(SydeVioType.GenericSydeVio.INSTANCE)
            setupGenericAutoCapture()
        } else {
            // Assets are checked first and then stored files; a hit also fills filePath, which the
            // engine below reads.
            if (isXmlFileAvailable(mVersion!!.type)) {
                sydeVioType.postValue(SydeVioType.DefaultSydeVio.INSTANCE)
                // A missing blurredThreshold becomes 300: null gives a threshold of 300, while a
                // configured 150 is passed through unchanged.
                val sensitivity = mVersion?.blurredThreshold ?: 300
                defaultAutoCapture = DefaultAutoCapture(
                    mVersion!!.type,
                    AutoCaptureResultListener(this)
                ).apply {
                    threshold = sensitivity
                    Log.d("DefaultAutoCapture", "Threshold: $threshold")
                    path = filePath!!
                    start()
                }
                defaultAutoCapture.apply {
                    path = filePath!!
                    start()
                }
            } else {
                //Coroutine
                viewModelScope.launch(Dispatchers.IO) {
                    // The download setup runs on the IO dispatcher inside withTimeout; if the
                    // block has not returned in time, the coroutine is cancelled with a
                    // TimeoutCancellationException.
                    withTimeout(10) {
                        xmlDownloadCoroutine(baseUrl, fileName)
                    }
                }

            }
        }

    }

    /**
     * Builds the download request and hands its subscription to addRequestDisposable, so results
     * arrive in the callbacks below and not as this function's return.
     */
    private suspend fun xmlDownloadCoroutine(
        baseUrl: String,
        fileName: String
    ) {

        // Loading is posted before the request is built, so observers see it even when the request
        // fails at once.
        downloadState.postValue(DownloadStates.Loading.INSTANCE)

        val repo: IXmlDownloadRepo = XmlDownloadImp()
        val call = repo.createXmlDownloadRequest(baseUrl, fileName)
        addRequestDisposable(call
            .doOnError {
                Log.d(TAG, "XML file downloading error ")
                downloadState.postValue(DownloadStates.Failure.INSTANCE)
                setSydeVioType(SydeVioType.GenericSydeVio.INSTANCE)
                setupGenericAutoCapture()
            }
            .subscribe(
                {
                    Log.d(TAG, "getXmlFiles: downloaded")
                    // The response bytes are written to a file named after the document type; a
                    // null result sends the flow to the generic fallback further down.
                    file = fileManager.createFileFromByteArray(
                        getApplication<Application>().applicationContext,
                        it!!.bytes(),
                        mVersion!!.type
                    )

                    if (file != null) {

                        // filePath must be set before the engine is built, because the engine's
                        // path is taken from it.
                        filePath = file!!.absolutePath
                        downloadState.postValue(DownloadStates.Success.INSTANCE)
                        sydeVioType.postValue(SydeVioType.DefaultSydeVio.INSTANCE)

                        // This uses the same 300 fallback as the local-file branch in getXmlFiles.
                        val sensitivity = mVersion?.blurredThreshold ?: 300
                        defaultAutoCapture = DefaultAutoCapture(
                            mVersion!!.type,
                            AutoCaptureResultListener(this)
                        ).apply {
                            threshold = sensitivity
                            Log.d("DefaultAutoCapture", "Threshold: $threshold")
                            path = filePath!!
                            start()
                        }
                    } else {
                        downloadState.postValue(DownloadStates.Failure.INSTANCE)
                        setSydeVioType(SydeVioType.GenericSydeVio.INSTANCE)
                        setupGenericAutoCapture()
                    }

                },
                { throwable ->
                    Log.e(
                        TAG,
                        "XML file downloading failure " + throwable.message
                    )
                    // Marks the download as failed and switches to the generic engine, so capture
                    // can still go on without the XML file.
                    downloadState.postValue(DownloadStates.Failure.INSTANCE)
                    setSydeVioType(SydeVioType.GenericSydeVio.INSTANCE)
                    setupGenericAutoCapture()
                }
            )
        )
    }

    /*          Start autoCapture               */

    fun setup(
        version: Version?,
        frontSide: Boolean
    ) {

        // getXmlFiles, setupGenericAutoCapture and handleCameraFocus read these values, so this
        // call must precede them.
        this.frontSide = frontSide
        this.mVersion = version
        this.focusHelper = FocusHelper(version?.autoFocus)
    }

    /** Default Document Capture*/

    fun startDefaultAutoCapture(mat: Mat) {

        // Frames that arrive while a frame is still being processed are dropped, not queued.
        // defaultAutoCapture must already be built, so this applies only after
        // DefaultSydeVio was chosen.
        if (!defaultAutoCapture.isRunning && !defaultAutoCapture.isRunning) {

            // Each accepted frame goes to the engine's own executor, so the caller returns at
            // once; any exception thrown while submitting is caught, and that frame is dropped.
            try {
                defaultAutoCapture.mThreadPoolExecutor.execute(Runnable {
                    defaultAutoCapture.onCameraFrame(mat)
                })
            } catch (e: Exception) {
            }
        }

    }

    fun setIsCropped(isCropped: Boolean) {
        this.isCropped = isCropped
    }

    /**
     * Passes default-engine results into the view model. Success stores the bitmap, posts
     * captureCompleted and sets isCropped; Processing forwards its status message and clears
     * isCropped. Any other result kind is ignored.
     */
    private inner class AutoCaptureResultListener(private val viewModel: SydeVioViewModel) :
        CaptureListener {
        override fun result(captureResults: CaptureResult) {
            if (captureResults is CaptureResult.Success) {
                viewModel.capturedBitmap = captureResults.bitmap
                viewModel.captureCompleted.postValue(true)
                viewModel.setIsCropped(true)
                Log.e(
                    TAG,
                    "Default auto capture is worked "
                )
            } else if (captureResults is CaptureResult.Processing) {
                viewModel.autoCaptureProcessingMessage.postValue(
                    captureResults.message
                )
                viewModel.setIsCropped(false)
            }
        }


    }

    /**Generic Document Capture*/
    private fun setupGenericAutoCapture() {

        // Builds the generic engine from three parts: a TensorFlow Lite detector loaded from the
        // bundled model, a crop mode chosen from the document type, and a listener that stores the
        // crop. The detector keeps at most one detection, scored 0.5 or higher.
        genericAutoCapture = CropRequest().apply {
            logEnabled = false
            detector =
                ObjectDetector.createFromFileAndOptions(
                    getApplication<Application>().applicationContext,
                    "id_passport_detection_model.tflite",
                    ObjectDetector.ObjectDetectorOptions.builder().apply {
                            setMaxResults(1)
                            setScoreThreshold(0.5f)
                        }.build()
                )
            cameraResolutionCalculator = CameraResolutionCalculator()
            utils = CommonUtils(14)
            // ID cards and driving licences use the flag band, passports and visas the bottom band
            mode =
                when {
                    // Matching on the type is exact and case-sensitive because ignoreCase is
                    // false, so "id" falls to the else branch and gets FlagBand just as ID and DL
                    // do.
                    A(mVersion!!.type, "ID", false) || A(
                        mVersion!!.type,
                        "DL",
                        false
                    ) ->
                        CropRequest.Mode.FlagBand(frontSide)
                    A(mVersion!!.type, "PA", false) || A(
                        mVersion!!.type,
                        "VA",
                        false
                    ) ->
                        CropRequest.Mode.BottomBand(frontSide)
                    else -> {
                        CropRequest.Mode.FlagBand(frontSide)
                    }
                }
            // The aspect ratio is set through CropRequest.Config, reached via the class and not
            // through this request instance.
            CropRequest.Config.aspectRatio = mVersion!!.aspectRatio
            mrzEnabled = isMRZReaderEnabled
            orientation = CropRequest.Orientation.LANDSCAPE
            listener = object : CropListener {
                override fun result(result: GenericCaptureResult?) {

                    // A null result or a null crop emits nothing, so captureCompleted fires only
                    // when a cropped bitmap exists.
                    result?.crop?.let {
                        capturedBitmap = result.crop
                        captureCompleted.postValue(true)
                        Log.d("SydeVio", "Image capture emitted: ")
                    }
                }
            }
        }
    }

    /**
     * Uses postValue and not setValue, so it can be called from the IO coroutine and from the
     * download callbacks.
     */
    fun setSydeVioType(sydeVioType: SydeVioType) {
        this.sydeVioType.postValue(sydeVioType)
    }

    /**
     * A null crop is ignored. Otherwise cropping runs on the IO dispatcher, and results come back
     * through the listener set in setupGenericAutoCapture.
     */
    fun startGenericAutoCapture(crop: Bitmap?) {
        crop?.let {

            viewModelScope.launch(Dispatchers.IO) {
                genericAutoCapture.crop(it)
            }
        }
    }


    /*                      ERROR                EVENT  */

    override fun hideError() {
    }

    override fun showToast(message: String?) {
    }

    override fun hideKeyBoard() {
    }

    override fun showError() {
    }

    override fun showToastWithId(messageId: Int) {
    }

    /**
     * Looks in assets for "<type>.xml" first and checks stored files under the bare name only when
     * that misses. Either way filePath is overwritten, so a double miss leaves it null and returns
     * false.
     */
    private fun isXmlFileAvailable(fileName: String): Boolean {
        filePath = fileManager.fileExistAtAssets(
            getApplication<Application>().applicationContext,
            "$fileName.xml"
        )
        if (filePath == null) {
            filePath = fileManager.fileExists(
                getApplication<Application>().applicationContext,
                fileName
            )
        } else Log.d(
            TAG,
            "File is already exists on Assets"
        )

        return filePath != null
    }

    /**
     * Attaches tap-to-focus and a centred focus point to the preview for the given camera;
     * viewLifecycleOwner is not used here.
     */
    fun handleCameraFocus(
        viewLifecycleOwner: LifecycleOwner,
        previewView: SelfieCameraView,
        camera: CameraHandle
    ) {
        focusHelper.tabToFocusCamera(previewView, camera)
        focusHelper.setFocusCenter(previewView, camera)
    }
}

/** The decompiled StringsKt.equals(a, b, ignoreCase). */
private fun A(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
