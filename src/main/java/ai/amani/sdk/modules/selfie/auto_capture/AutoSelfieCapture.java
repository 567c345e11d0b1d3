package ai.amani.sdk.modules.selfie.auto_capture;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ai.amani.R;
import ai.amani.base.util.SessionManager;
import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.interfaces.IFragmentCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.mapper.AmaniEventMapper;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.selfie.auto_capture.upload.UploadAutoCapturedSelfie;
import ai.amani.sdk.modules.selfie.auto_capture.view.fragment.AutoSelfieCaptureFrag;
import ai.amani.sdk.service.upload.ErrorConstants;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * AutoSelfieCapture.java
 *
 * This is the module class of AutoSelfieCapture.
 */
public final class AutoSelfieCapture {
    /** Singleton instance of AutoSelfieCapture */
    private static volatile AutoSelfieCapture mAutoSelfieCapture = null;

    /** Companion object providing access to the singleton instance */
    public static final Companion Companion = new Companion(null);

    /** Fragment callback for selfie capture events */
    private IFragmentCallBack callBackF;

    /** Upload callback for selfie upload events */
    private IUploadCallBack callBackU;

    /** Builder for auto selfie capture configuration */
    private ASCBuilder ascBuilder = new ASCBuilder(
            R.color.white,
            20,
            R.color.approve_green,
            false,
            100,
            10,
            "Close enough",
            "Face not found",
            "Hold stable",
            "Restart in 3 seconds",
            R.color.white,
            R.color.white,
            null
    );

    /**
     * AutoSelfieCapture module constructor.
     */
    public AutoSelfieCapture() {
    }

    /**
     * the static method of AutoSelfieCapture module creator.
     * Thread-safe singleton pattern implementation.
     */
    public static final synchronized AutoSelfieCapture sharedInstance() {
        // Delegates to the Companion, whose method takes its own lock after this class-level one.
        return Companion.sharedInstance();
    }

    /**
     * Start the selfie capture process.
     *
     * @param versionId The version ID for configuration
     * @param asb Builder for customizing selfie capture UI
     * @param frameLayout The container for the selfie capture fragment
     * @return The selfie capture fragment
     */
    private final Fragment startSelfie(String versionId, ASCBuilder asb, FrameLayout frameLayout) {
        AutoSelfieCaptureFrag autoSelfieCaptureFrag = new AutoSelfieCaptureFrag();
        Bundle bundle = new Bundle();

        try {
            // An unknown version ID is reported as CONFIG_ERROR to the registered event callback,
            // if there is one, and no fragment is created, so callers of start() get null.
            if (SessionManager.getVersion(versionId) == null) {
                AmaniEventCallBack callback = AmaniEvent.Companion.getEvent();
                if (callback != null) {
                    callback.onError(
                            AmaniEventMapper.INSTANCE.asAmaniEventType(versionId),
                            CollectionsKt.listOf(
                                    new AmaniError[]{ErrorConstants.Companion.getCONFIG_ERROR()}
                            )
                    );
                }
                return null;
            }
            // The version is looked up again here. Both lookups sit inside the try, so a failure
            // in either one reaches the catch below.
            bundle.putParcelable("versionb_list", SessionManager.getVersion(versionId));
        } catch (Exception e) {
            AmaniEventCallBack callback = AmaniEvent.Companion.getEvent();
            if (callback != null) {
                callback.onError(
                        AmaniEventMapper.INSTANCE.asAmaniEventType(versionId),
                        CollectionsKt.listOf(
                                new AmaniError[]{ErrorConstants.Companion.getCONFIG_ERROR()}
                        )
                );
            }
            return null;
        }

        if (asb != null) {
            bundle.putParcelable("auto_selfie_capture_builder", asb);
        }
        // The field, which the shown code never leaves null, overwrites the same key. Because
        // start() already copied a non-null asb into it, the fragment gets asb when one is given,
        // and otherwise the builder from setCustomUI or the defaults.
        ASCBuilder aSCBAsb = this.ascBuilder;
        if (aSCBAsb != null) {
            bundle.putParcelable("auto_selfie_capture_builder", aSCBAsb);
        }
        // Sizes are read at call time. A layout that has not been measured yet reports 0 for both.
        bundle.putInt("FRAME_LAYOUT_HEIGHT", frameLayout.getHeight());
        bundle.putInt("FRAME_LAYOUT_WIDTH", frameLayout.getWidth());

        autoSelfieCaptureFrag.setArguments(bundle);
        // callBackF comes straight from start() and may be null.
        autoSelfieCaptureFrag.setFragmentCallBack(callBackF);
        return autoSelfieCaptureFrag;
    }

    /**
     * Upload the captured selfie.
     *
     * @param activity The activity context
     * @param docType The document type
     */
    private final void uploadSelfie(FragmentActivity activity, String docType) {
        UploadAutoCapturedSelfie uploadAutoCapturedSelfie = new UploadAutoCapturedSelfie();
        // The callback is attached before the upload starts, so results go to the caller passed to
        // upload().
        uploadAutoCapturedSelfie.setIUploadCallBack(this.callBackU);
        uploadAutoCapturedSelfie.UploadSelfie(activity, docType);
    }

    /**
     * Set custom UI for the auto selfie capture.
     *
     * @param ovalColor The color of the face oval
     * @param ovalStrokeWidth The width of the face oval stroke
     * @param progressColor The color of the progress indicator
     * @param isBorderEnabled Whether the border is enabled
     * @param timeInMillis The capture timeout in milliseconds
     * @param livenessValue The liveness detection threshold
     * @param closeEnoughMessageText The close enough message text
     * @param faceNotFoundMessageText The face not found message text
     * @param holdStableMessageText The hold stable message text
     * @param failureMessageText The failure message text
     * @param textColor The text color
     * @param snackBarBackgroundColor The snack bar background color
     */
    public final void setCustomUI(int ovalColor, int ovalStrokeWidth, int progressColor, boolean isBorderEnabled, 
            int timeInMillis, int livenessValue, String closeEnoughMessageText, String faceNotFoundMessageText, 
            String holdStableMessageText, String failureMessageText, int textColor, int snackBarBackgroundColor) {
        Intrinsics.checkNotNullParameter(closeEnoughMessageText, "closeEnoughMessageText");
        Intrinsics.checkNotNullParameter(faceNotFoundMessageText, "faceNotFoundMessageText");
        Intrinsics.checkNotNullParameter(holdStableMessageText, "holdStableMessageText");
        Intrinsics.checkNotNullParameter(failureMessageText, "failureMessageText");
        // Replaces every UI setting at once. It only affects fragments created by later start()
        // calls, and a non-null asb passed to start() replaces it.
        this.ascBuilder = new ASCBuilder(
                ovalColor,
                ovalStrokeWidth,
                progressColor,
                isBorderEnabled,
                timeInMillis,
                livenessValue,
                closeEnoughMessageText,
                faceNotFoundMessageText,
                holdStableMessageText,
                failureMessageText,
                textColor,
                snackBarBackgroundColor,
                null
        );
    }

    /**
     * Start the selfie capture process
     *
     * @param versionId The version ID for configuration
     * @param asb Builder for customizing selfie capture UI
     * @param frameLayout The container for the selfie capture fragment
     * @param callBackF The fragment callback for selfie capture events
     * @return The selfie capture fragment
     */
    public final Fragment start(String versionId, ASCBuilder asb, FrameLayout frameLayout, IFragmentCallBack callBackF) {
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        // Stored before startSelfie runs, because the new fragment is given this field rather than
        // the parameter.
        this.callBackF = callBackF;
        if (asb != null) {
            // A non-null asb stays in the field, so later start() calls with a null builder reuse
            // it instead of the defaults.
            this.ascBuilder = asb;
        }
        return startSelfie(versionId, asb, frameLayout);
    }

    /**
     * upload captured selfie and get the response back into interface.
     *
     * @param activity android activity context
     * @param docType the document type of the captured selfie
     * @param callBack callback which get back to users.
     */
    public final void upload(FragmentActivity activity, String docType, IUploadCallBack callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(docType, "docType");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // Each call replaces the stored callback. Uploads already started keep the callback they
        // were given.
        this.callBackU = callBack;
        uploadSelfie(activity, docType);
    }

    /**
     * Companion object that creates and holds the singleton instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public final synchronized AutoSelfieCapture sharedInstance() {
            // The synchronized method already holds this Companion's monitor, so the inner block
            // re-enters it and creation happens only once.
            if (mAutoSelfieCapture == null) {
                synchronized (AutoSelfieCapture.Companion) {
                    mAutoSelfieCapture = new AutoSelfieCapture();
                    Unit unit = Unit.INSTANCE;
                }
            }
            return mAutoSelfieCapture;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
