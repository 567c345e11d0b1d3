/*
 * Hands out one shared entry object and three shared builders for auto, manual and pose-estimation
 * selfie capture, and sends the captured selfie for bio login. Every builder setter writes into
 * config objects kept in the companion object, so settings stay in place across builders,
 * fragments and later calls until something overwrites them. A builder's build() creates a new
 * Fragment with its config placed in the argument Bundle as a Parcelable, and links the caller's
 * observer to the fragment's result. The intended order is to pick a builder, configure it, set an
 * observer and then build. Upload is a separate step: upload() stores the callback, writes the
 * customer id and token to SessionManager, and sends the request with the upload configuration set
 * most recently.
 */
package ai.amani.sdk.modules.bio_login

import ai.amani.base.annotiations.NonMandatory
import ai.amani.base.util.SessionManager
import ai.amani.sdk.interfaces.AutoSelfieCaptureObserver
import ai.amani.sdk.interfaces.BioLoginUploadCallBack
import ai.amani.sdk.interfaces.IFragmentCallBack
import ai.amani.sdk.interfaces.ManualSelfieCaptureObserver
import ai.amani.sdk.modules.bio_login.upload.BIOSelfieUpload
import ai.amani.sdk.modules.selfie.auto_capture.ASCBuilder
import ai.amani.sdk.modules.selfie.auto_capture.view.fragment.AutoSelfieCaptureFrag
import ai.amani.sdk.modules.selfie.manual_capture.model.ManualSelfieCaptureConfig
import ai.amani.sdk.modules.selfie.manual_capture.view.SelfieCaptureFrag
import ai.amani.sdk.modules.selfie.pose_estimation.model.PoseEstimationConfig
import ai.amani.sdk.modules.selfie.pose_estimation.observable.PoseEstimationObserver
import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.File

class BioLogin {
    /**
     * Everything here is process-wide: the singletons, and the configs that the builders mutate in
     * place and read back in build().
     */
    companion object {
        @Volatile
        private var mBioLogin: BioLogin? = null

        /**
         * AutoSelfie setters change this object field by field, and each new auto fragment
         * receives it under "auto_selfie_capture_builder"; because it is a public var, a caller
         * can also swap the whole object.
         */
        var autoSelfieConfig = ASCBuilder()
        var poseEstimationConfig = PoseEstimationConfig()
        var manualSelfieConfig = ManualSelfieCaptureConfig()
        /**
         * Only the configuration() methods of the three builders replace this, so whichever
         * builder called it last decides the retries, maxAttempts and attemptId for every upload;
         * if none is called, the default-constructed UploadConfiguration is used.
         */
        private var uploadConfig = UploadConfiguration()

        @JvmStatic
        @Synchronized
        fun sharedInstance(): BioLogin? {
            if (mBioLogin == null) {
                mBioLogin = BioLogin()
            }
            return mBioLogin
        }

        @Volatile
        private var mAutoSelfie: AutoSelfie? = null

        /**
         * Same lazy singleton pattern; AutoSelfieCapture() relies on the result being non-null and
         * applies !! to it.
         */
        @Synchronized
        fun sharedInstanceAutoSelfie(): AutoSelfie? {
            if (mAutoSelfie == null) {
                mAutoSelfie = AutoSelfie()
            }
            return mAutoSelfie
        }

        @Volatile
        private var mManualSelfie: ManualSelfie? = null

        /**
         * The cast cannot fail because the field is assigned just above whenever it was null.
         */
        @Synchronized
        fun sharedInstanceManualSelfie(): ManualSelfie {
            if (mManualSelfie == null) {
                mManualSelfie = ManualSelfie()
            }
            return mManualSelfie as ManualSelfie
        }

        @Volatile
        private var mSelfiePoseEstimation: SelfiePoseEstimation? = null

        @Synchronized
        fun sharedInstancePoseEstimation(): SelfiePoseEstimation {
            if (mSelfiePoseEstimation == null) {
                mSelfiePoseEstimation = SelfiePoseEstimation()
            }
            return mSelfiePoseEstimation as SelfiePoseEstimation
        }
    }

    /**
     * Set only by upload(); uploadBioLogin applies !! to it, so a null callback causes a
     * NullPointerException after the session values have already been written and before any
     * request is made.
     */
    private var callBackU: BioLoginUploadCallBack? = null
    /**
     * Records which builder accessor was called most recently; it starts as ManualSelfie until an
     * accessor changes it.
     */
    private var selfieFeature: SelfieFeature = SelfieFeature.ManualSelfie
    
    /**
     * SessionManager is updated before the request is built, so anything reading the session
     * during the upload sees this customer id and token.
     */
    private fun uploadBioLogin(
        docType: String,
        token: String,
        customerId: Int
    ) {
        SessionManager.setCustomerId(customerId)
        SessionManager.setToken(token)
        BIOSelfieUpload().request(docType, token, customerId, uploadConfig, callBackU!!)
    }

    /**
     * Returns the shared AutoSelfie, so an observer and settings from earlier use are still
     * present unless replaced.
     */
    fun AutoSelfieCapture(): AutoSelfie {
        this.selfieFeature = SelfieFeature.AutoSelfie
        return sharedInstanceAutoSelfie()!!
    }

    fun ManualSelfieCapture(): ManualSelfie {
        this.selfieFeature = SelfieFeature.ManualSelfie
        return sharedInstanceManualSelfie()
    }

    fun PoseEstimation(): SelfiePoseEstimation {
        this.selfieFeature = SelfieFeature.PoseEstimation
        return sharedInstancePoseEstimation()
    }

    /**
     * Chained builder: each setter returns this and writes into the companion's autoSelfieConfig
     * or uploadConfig rather than into the instance, except for the observer.
     */
    @Instrumented
    class AutoSelfie {
        @JvmField
        var captureObserver: AutoSelfieCaptureObserver? = null

        /**
         * Replaces the shared upload configuration for all three builders; calling it with no
         * arguments resets it to 2 retries, 3 max attempts and an empty attemptId.
         */
        fun configuration(retries: Int = 2,
                          maxAttempts: Int = 3,
                          attemptId: String = "") : AutoSelfie{
            uploadConfig = UploadConfiguration(retries, maxAttempts, attemptId)
            return this
        }

        fun observer(captureObserver: AutoSelfieCaptureObserver) : AutoSelfie {
            this.captureObserver = captureObserver
            return this
        }

        /**
         * The value is stored as given, without any range check.
         */
        fun timeOutManualButton(second: Int): AutoSelfie {
            autoSelfieConfig.timeOutManualButton = second
            return this
        }

        fun userInterfaceColors(messageTextColor: Int? = null,
                                manualButtonColor: Int? = null,
                                counterTextColor: Int? = null,
                                successColor: Int? = null,
        ): AutoSelfie{
            // A single counter color also sets the oval color, e.g. counterTextColor = 0xFF00FF00
            // paints both; a null argument leaves the earlier value in place.
            counterTextColor?.let {
                autoSelfieConfig.counterTextColor = it
                autoSelfieConfig.ovalColor = it

            }
            successColor?.let { autoSelfieConfig.successColor = it }
            messageTextColor?.let { autoSelfieConfig.messageTextColor = it }
            manualButtonColor?.let { autoSelfieConfig.colorManualButton = it }
            return this
        }

        fun userInterfaceTexts(faceNotFoundMessageText: String? = null,
                               holdStableMessageText: String? = null,
                               closeEnoughMessageText: String? = null
        ) : AutoSelfie{
            closeEnoughMessageText?.let { autoSelfieConfig.closeEnoughMessageText = it}
            faceNotFoundMessageText?.let { autoSelfieConfig.faceNotFoundMessageText = it }
            holdStableMessageText?.let { autoSelfieConfig.holdStableMessageText = it }
            return this
        }

        /**
         * Without an observer it logs an error and returns null instead of a fragment; otherwise
         * each call creates a new fragment that carries the current autoSelfieConfig.
         */
        fun build(): Fragment? {
            return if (captureObserver == null){
                LogInstrumentation.e(
                    AutoSelfie::class.java.canonicalName, "Observer did not provided"
                )
                null
            }else{
                AutoSelfieCaptureFrag().apply {
                    arguments = Bundle().apply {
                        putParcelable("auto_selfie_capture_builder", autoSelfieConfig)
                    }
                    fragmentCallBack = object : IFragmentCallBack{
                        override fun cb(bitmap: Bitmap?, flag: Boolean?, file: File?) {
                            // The observer is read when the fragment reports, not when it is
                            // built, so replacing captureObserver later redirects results; only
                            // the bitmap is passed on, and flag and file are dropped.
                            captureObserver?.let {
                                it.cb(bitmap)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Chained builder that mirrors AutoSelfie but writes into manualSelfieConfig's uiColors and
     * uiTexts.
     */
    class ManualSelfie {
        @JvmField
        var captureObserver: ManualSelfieCaptureObserver? = null

        fun configuration(retries: Int = 2,
                          maxAttempts: Int = 3,
                          attemptId: String = "") : ManualSelfie{
            uploadConfig = UploadConfiguration(retries, maxAttempts, attemptId)
            return this
        }

        fun observer(captureObserver: ManualSelfieCaptureObserver): ManualSelfie {
            this.captureObserver = captureObserver
            return this
        }

        /**
         * Each non-null color is written on its own; null arguments keep whatever value was set
         * before.
         */
        fun userInterfaceColors(appFontColor: Int? = null,
                                appBackgroundColor: Int? = null,
                                ovalViewColor: Int? = null,
                                manualCaptureButtonColor: Int? = null,
        ): ManualSelfie {
            appFontColor?.let { manualSelfieConfig.uiColors.appFontColor = it }
            ovalViewColor?.let { manualSelfieConfig.uiColors.ovalViewColor = it }
            manualCaptureButtonColor?.let {
                manualSelfieConfig.uiColors.manualCaptureButtonColor = it
            }
            appBackgroundColor?.let {
                manualSelfieConfig.uiColors.appBackgroundColor = it
            }

            return this
        }

        fun userInterfaceTexts(selfieDescriptionText: String? = null,
        ): ManualSelfie{
            selfieDescriptionText?.let {
                manualSelfieConfig.uiTexts.selfieDescriptionText = it
            }
            return this
        }

        /**
         * Returns null without logging when no observer is set; the config is passed under
         * "config_manual_selfie".
         */
        fun build(): Fragment? {
            return captureObserver?.let {
                SelfieCaptureFrag().apply {
                    arguments = Bundle().apply {
                        putParcelable("config_manual_selfie", manualSelfieConfig)
                    }
                    fragmentCallBack = object : IFragmentCallBack{
                        override fun cb(bitmap: Bitmap?, flag: Boolean?, file: File?) {
                            // The non-null assertion holds only while captureObserver stays set;
                            // setting the public field back to null after build would make this
                            // throw when a capture arrives.
                            captureObserver!!.cb(bitmap)
                        }
                    }
                }
            }
        }
    }

    /**
     * Pose-estimation builder; unlike the other two, its setters reject null or invalid input by
     * throwing a plain Exception instead of ignoring it.
     */
    class SelfiePoseEstimation {
        @JvmField
        var poseObserver: PoseEstimationObserver? = null

        /**
         * A null observer throws and leaves any previously set observer in place.
         */
        @Throws(Exception::class)
        fun observer(observer: PoseEstimationObserver?): SelfiePoseEstimation {
            observer?.let {
                this.poseObserver = it
            } ?: throw Exception("Pose estimation observer cannot be null")
            return this
        }

        fun configuration(retries: Int = 2,
                          maxAttempts: Int = 3,
                          attemptId: String = ""): SelfiePoseEstimation {
            uploadConfig = UploadConfiguration(retries, maxAttempts, attemptId)
            return this
        }


        /**
         * Null throws; any non-null value, including zero or negative, is stored unchanged.
         */
        @Throws(Exception::class)
        fun ovalViewAnimationDurationMilSec(
            ovalViewAnimationDurationMilSec: Int?
        ): SelfiePoseEstimation {
            ovalViewAnimationDurationMilSec?.let {
                poseEstimationConfig.ovalViewAnimationDurationMilSec = it
            } ?: throw Exception("Duration mil sec of oval view animation cannot be null")
            return this
        }

        /**
         * Null and zero both throw; any other value, including a negative one, becomes selfieType,
         * e.g. requestedPoseNumber(3) sets selfieType to 3.
         */
        @Throws(Exception::class)
        fun requestedPoseNumber(requestedPoseNumber: Int?): SelfiePoseEstimation {
            requestedPoseNumber?.let {
                if (it != 0) {
                    poseEstimationConfig.selfieType = it
                } else {
                    throw Exception("Requested pose number cannot be zero or null")
                }
            } ?: throw Exception("Requested pose number cannot be null")
            return this
        }


        /**
         * All-or-nothing: the eight colors are written only when none is null, e.g. passing seven
         * colors with appFontColor = null changes nothing and raises no error.
         */
        @NonMandatory(why= "Has mandatory values")
        fun userInterfaceColors(ovalViewStartColor: Int?,
                                ovalViewSuccessColor: Int?,
                                ovalViewErrorColor: Int?,
                                alertFontTitleColor: Int?,
                                alertFontDescriptionColor: Int?,
                                alertFontTryAgainColor: Int?,
                                alertBackgroundColor: Int?,
                                appFontColor: Int?): SelfiePoseEstimation {
            // check all the variables is not null
            if (ovalViewErrorColor != null &&
                ovalViewStartColor != null &&
                ovalViewSuccessColor != null &&
                appFontColor != null &&
                alertFontTitleColor != null &&
                alertFontDescriptionColor != null &&
                alertFontTryAgainColor != null &&
                alertBackgroundColor != null
            ) {
                val uiColors = poseEstimationConfig.uiColors
                uiColors.appFontColor = appFontColor
                uiColors.ovalViewErrorColor = ovalViewErrorColor
                uiColors.ovalViewStartColor = ovalViewStartColor
                uiColors.ovalViewSuccessColor = ovalViewSuccessColor
                uiColors.alertFontDescriptionColor = alertFontDescriptionColor
                uiColors.alertBackgroundColor = alertBackgroundColor
                uiColors.alertFontTitleColor = alertFontTitleColor
                uiColors.alertFontTryAgainColor = alertFontTryAgainColor
            }
            return this
        }


        /**
         * Each drawable resource id is applied only when non-null; omitted ones keep their current
         * value.
         */
        @NonMandatory(why = "Has default values")
        fun userInterfaceDrawables(
            mainGuideLeft: Int? = null,
            mainGuideRight: Int? = null,
            mainGuideUp: Int? = null,
            mainGuideDown: Int? = null,
            mainGuideStraight: Int? = null,
            secondaryGuideLeft: Int? = null,
            secondaryGuideRight: Int? = null,
            secondaryGuideUp: Int? = null,
            secondaryGuideDown: Int? = null,
        ): SelfiePoseEstimation {
            mainGuideLeft?.let {
                poseEstimationConfig.uiDrawables.mainGuideLeft =
                    mainGuideLeft
            }

            mainGuideRight?.let {
                poseEstimationConfig.uiDrawables.mainGuideRight =
                    mainGuideRight
            }

            mainGuideUp?.let {
                poseEstimationConfig.uiDrawables.mainGuideUp =
                    mainGuideUp
            }

            mainGuideDown?.let {
                poseEstimationConfig.uiDrawables.mainGuideDown =
                    mainGuideDown
            }

            mainGuideStraight?.let {
                poseEstimationConfig.uiDrawables.mainGuideStraight =
                    mainGuideStraight
            }

            secondaryGuideLeft?.let {
                poseEstimationConfig.uiDrawables.secondaryGuideLeft =
                    secondaryGuideLeft
            }

            secondaryGuideRight?.let {
                poseEstimationConfig.uiDrawables.secondaryGuideRight =
                    secondaryGuideRight
            }

            secondaryGuideUp?.let {
                poseEstimationConfig.uiDrawables.secondaryGuideUp =
                    secondaryGuideUp
            }

            secondaryGuideDown?.let {
                poseEstimationConfig.uiDrawables.secondaryGuideDown =
                    secondaryGuideDown
            }
            return this
        }


        /**
         * Each message is replaced only when non-null, so callers can override a subset of the
         * texts and leave the rest as they were.
         */
        @NonMandatory(why = "Has default values")
        fun userInterfaceTexts(
            faceNotInside: String? = null,
            faceNotStraight: String? = null,
            faceTooFar: String? = null,
            holdPhoneVertically: String? = null,
            alertTitle: String? = null,
            alertDescription: String? = null,
            alertTryAgain: String? = null,
            turnLeft: String? = null,
            turnRight: String? = null,
            turnUp: String? = null,
            turnDown: String? = null,
            faceStraight: String? = null,
        ): SelfiePoseEstimation {
            faceNotInside?.let {
                poseEstimationConfig.uiTexts.faceNotInside = faceNotInside
            }
            faceNotStraight?.let {
                poseEstimationConfig.uiTexts.faceNotStraight = faceNotStraight
            }
            faceTooFar?.let {
                poseEstimationConfig.uiTexts.faceTooFar = faceTooFar
            }
            holdPhoneVertically?.let {
                poseEstimationConfig.uiTexts.holdPhoneVertically = holdPhoneVertically
            }
            alertDescription?.let {
                poseEstimationConfig.uiTexts.alertDescription = alertDescription
            }
            alertTitle?.let {
                poseEstimationConfig.uiTexts.alertTitle = alertTitle
            }
            alertTryAgain?.let {
                poseEstimationConfig.uiTexts.alertTryAgain = alertTryAgain
            }
            turnLeft?.let {
                poseEstimationConfig.uiTexts.turnLeft = it
            }
            turnRight?.let {
                poseEstimationConfig.uiTexts.turnRight = it
            }
            turnUp?.let {
                poseEstimationConfig.uiTexts.turnUp = it
            }
            turnDown?.let {
                poseEstimationConfig.uiTexts.turnDown = it
            }
            faceStraight?.let {
                poseEstimationConfig.uiTexts.faceStraight = it
            }
            return this
        }


        /**
         * Both flags are always written, so calling this with no arguments turns both guides back
         * on even if they were hidden before.
         */
        @NonMandatory(why ="Has default values as true")
        fun userInterfaceVisibilities(
            mainGuideVisibility: Boolean = true,
            secondaryGuideVisibility: Boolean = true
        ): SelfiePoseEstimation {
            val uiVisibilities = poseEstimationConfig.uiVisibilities
            uiVisibilities.mainGuideVisibility = mainGuideVisibility
            uiVisibilities.secondaryGuideVisibility = secondaryGuideVisibility
            return this
        }

        /**
         * Returns null when no observer is set; otherwise the observer is assigned straight to the
         * fragment instead of being wrapped in an IFragmentCallBack, and the config goes under
         * "config_pose_estimation".
         */
        fun build(): Fragment? {
            return poseObserver?.let {
                SelfiePoseEstimationFrag().apply {
                    arguments = Bundle().apply {
                        putParcelable("config_pose_estimation", poseEstimationConfig)
                    }
                    observer = it
                }
            }
        }
    }


    /**
     * The callback is stored on this instance before the upload starts, so a later upload() call
     * replaces it; the upload settings come from the shared uploadConfig.
     */
    fun upload(docType: String, token: String, customerId: Int, callBackU: BioLoginUploadCallBack?) {
        this.callBackU = callBackU
        uploadBioLogin(docType, token, customerId)
    }

    /**
     * The three capture modes that can be recorded in selfieFeature, one for each builder
     * accessor.
     */
    sealed class SelfieFeature {
        object AutoSelfie: SelfieFeature()
        object ManualSelfie: SelfieFeature()
        object PoseEstimation: SelfieFeature()
    }


}
