package ai.amani.sdk.modules.selfie.pose_estimation

import ai.amani.base.annotiations.Mandatory
import ai.amani.base.annotiations.NonMandatory
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.modules.selfie.pose_estimation.model.PoseEstimationConfig
import ai.amani.sdk.modules.selfie.pose_estimation.observable.PoseEstimationObserver
import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag
import ai.amani.sdk.modules.selfie.pose_estimation.usecase.UploadPoseEstimationUseCase
import ai.amani.sdk.modules.selfie.pose_estimation.usecase.UploadVideoRecordUseCase
import ai.amani.sdk.modules.selfie.pose_estimation.util.ColorValidator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import datamanager.repomanager.id_video.UploadIDVideoImp
import datamanager.v2.repomanager.video_record.UploadVideoRecordImp

/**
 * Main class of SelfiePoseEstimation module.
 * This class has responsibility to provide Builder pattern and singleton for SelfiePoseEstimation module.
 */
class SelfiePoseEstimation {

    // It is responsible to validate the colors that has been returned from user.
    private lateinit var colorValidator: ColorValidator

    // PoseEstimation config required to pass pose estimation module.
    internal lateinit var poseEstimationConfig: PoseEstimationConfig

    // Pose estimation Observer for return module output
    private lateinit var observer: PoseEstimationObserver

    /**
     * To provide Singleton.
     */
    companion object {
        @Volatile
        private var instance: SelfiePoseEstimation? = null

        /**
         * The whole method holds the companion's lock, so only one thread at a time can see
         * instance as null and create it. The inner synchronized block takes the same lock again.
         */
        @JvmStatic
        @Synchronized
        fun sharedInstance(): SelfiePoseEstimation {
            if (instance == null)
                synchronized(this)
                {
                    instance = SelfiePoseEstimation()
                }
            // Not null here, because it was either set earlier or assigned just above under the
            // same lock.
            return instance!!
        }
    }

    /**
     * Builder constructor of pose estimation module
     * @return SelfiePoseEstimation Unique instance
     */
    @Mandatory
    fun Builder(): SelfiePoseEstimation {
        // This replaces the validator and the config, so it must run before any setter. Otherwise
        // the lateinit config throws on first access. Calling it again drops every earlier
        // setting.
        colorValidator = ColorValidator()
        poseEstimationConfig = PoseEstimationConfig()
        return this
    }

    /**
     * Last component of pose estimation builder
     * @param context This is requested to use in colorValidator [ColorValidator]
     * @return This will return SelfiePoseEstimationFrag which will be SelfiePoseEstimationFrag if colors have valid value otherwise returns null
     */
    @Mandatory(why = "To finalize the SelfiePoseEstimation Builder")
    fun build(context: Context): SelfiePoseEstimationFrag? {
        var selfiePoseEstimationFrag: SelfiePoseEstimationFrag? = null

        // Only these four colors are validated, and && stops at the first invalid one, so the rest
        // are not checked. The four alert colors are not checked here.
        val isValidate = colorValidator.validate(
            poseEstimationConfig.uiColors.ovalViewErrorColor,
            context
        ) && colorValidator.validate(
            poseEstimationConfig.uiColors.ovalViewStartColor,
            context
        ) && colorValidator.validate(
            poseEstimationConfig.uiColors.ovalViewSuccessColor,
            context
        ) && colorValidator.validate(poseEstimationConfig.uiColors.appFontColor, context)

        // When validation fails, build returns null and no fragment or arguments are created.
        if (isValidate) {
            selfiePoseEstimationFrag = SelfiePoseEstimationFrag()
            val bundle = Bundle()

            // PoseEstimationConfig must be Parcelable to go into the Bundle. The key must match
            // the one used to read the arguments back.
            bundle.putParcelable(
                "config_pose_estimation",
                poseEstimationConfig
            )

            selfiePoseEstimationFrag.apply {
                arguments = bundle
                // Inside apply, a bare observer would mean the fragment's own property, so the
                // builder's field is named explicitly. Reading it throws
                // UninitializedPropertyAccessException if observe was never called, so observe
                // must come before build.
                observer = this@SelfiePoseEstimation.observer
            }
        }
        return selfiePoseEstimationFrag
    }

    /**
     * To take Observer and connect to the SelfiePoseEstimation module to listen events from inside
     * @param observer POseEstimationObserver type
     * @return SelfiePoseEstimation builder component
     */
    @Throws(Exception::class)
    @Mandatory(why = "Has no default value")
    fun observe(observer: PoseEstimationObserver?): SelfiePoseEstimation {
        if (observer == null)
            // This throws a plain Exception, not a NullPointerException, despite the message. The
            // parameter is nullable so Java callers can still pass null and reach this check.
            throw Exception("NullPointerException: Observer cannot be null")

        this.observer = observer
        return this
    }

    /**
     * Animation duration for the oval view
     * @param durationMilSec Integer type
     * @return SelfiePoseEstimation builder component
     */
    @NonMandatory(why = "Has default value as 3000 milliseconds")
    fun ovalViewAnimationDurationMilSec(durationMilSec: Int): SelfiePoseEstimation {
        // No range check is done, so the value is stored exactly as given.
        poseEstimationConfig.ovalViewAnimationDurationMilSec = durationMilSec
        return this
    }

    /**
     * The number of poses that is requested to complete pose estimation module
     * @param poseNumber Integer type with minimum 1
     * @return SelfiePoseEstimation builder component
     */
    @NonMandatory(why = "Has default value as 2")
    fun requestedPoseNumber(poseNumber: Int = 2): SelfiePoseEstimation {
        // Zero and negative values throw. Any value of 1 or more is stored as selfieType without
        // an upper bound.
        if (poseNumber < 1)
            throw Exception("IllegalPoseNumberException: Pose number cannot be smaller than 1")

        poseEstimationConfig.selfieType = poseNumber
        return this
    }

    /**
     * To upload pose estimation and calling callback method
     * @param context Activity used for the upload
     * @param docType DocumentType class name
     * @param callback Callback notified about the upload result
     * @return SelfiePoseEstimation builder component
     */
    fun upload(
        context: Activity,
        docType: String,
        callback: IUploadCallBack
    ): SelfiePoseEstimation {
        // A new use case and repositories are created on every call. Video upload follows the
        // current recordVideo flag, so videoRecord must be set before uploading.
        UploadPoseEstimationUseCase(getShortVideoUS())
            .apply {
                // The callback is assigned before UploadSelfie runs, so it is already in place
                // when the upload starts.
                iUploadCallBack = callback
            }.UploadSelfie(context, docType, recordVideo = poseEstimationConfig.recordVideo)
        return this
    }

    /**
     * Is responsible to create UseCase item for upload pose estimation and video record
     * @return This returns initiated UseCase which has possibility to upload video
     */
    private fun getShortVideoUS(): UploadVideoRecordUseCase {
        return UploadVideoRecordUseCase(UploadVideoRecordImp(), UploadIDVideoImp())
    }

    /**
     * To set user interface colors to the module
     * @param ovalViewStartColor OvalViewStartColor
     * @param ovalViewSuccessColor OvalViewSuccessColor
     * @param ovalViewErrorColor OvalViewErrorColor
     * @param alertFontTitleColor AelrtTitleColor
     * @param alertFontDescriptionColor AlertDescrptionColor
     * @param alertFontTryAgainColor AlertTryAgainColor
     * @param alertBackgroundColor AlertBackgroundColor
     * @param appFontColor AppFontColor
     * @return SelfiePoseEstimation builder component
     */
    @NonMandatory(why = "Has mandatory values")
    fun userInterfaceColors(
        ovalViewStartColor: Int?, ovalViewSuccessColor: Int?,
        ovalViewErrorColor: Int?, alertFontTitleColor: Int?, alertFontDescriptionColor: Int?,
        alertFontTryAgainColor: Int?, alertBackgroundColor: Int?, appFontColor: Int?
    ): SelfiePoseEstimation {

        // All eight colors must be non-null or none is applied. A single null keeps every previous
        // color with no error.
        if (ovalViewErrorColor != null
            && ovalViewStartColor != null && ovalViewSuccessColor != null
            && appFontColor != null && alertFontTitleColor != null
            && alertFontDescriptionColor != null && alertFontTryAgainColor != null
            && alertBackgroundColor != null
        )
            poseEstimationConfig.uiColors.apply {
                this.appFontColor = appFontColor
                this.ovalViewErrorColor = ovalViewErrorColor
                this.ovalViewStartColor = ovalViewStartColor
                this.ovalViewSuccessColor = ovalViewSuccessColor
                this.alertFontDescriptionColor =
                    alertFontDescriptionColor
                this.alertBackgroundColor = alertBackgroundColor
                this.alertFontTitleColor = alertFontTitleColor
                this.alertFontTryAgainColor =
                    alertFontTryAgainColor
            }
        return this
    }

    /**
     * To set user interface drawables to the module
     * @param mainGuideLeft MainGuideLeft
     * @param mainGuideRight MainGuideRight
     * @param mainGuideUp MainGuideUp
     * @param mainGuideDown MainGuideDown
     * @param mainGuideStraight MainGuideStraight
     * @param secondaryGuideLeft SecondaryGuideLeft
     * @param secondaryGuideRight SecondaryGuideRight
     * @param secondaryGuideUp SecondaryGuideUp
     * @param secondaryGuideDown SecondaryGuideDown
     * @return SelfiePoseEstimation builder component
     */
    @NonMandatory(why = "Has default values")
    fun userInterfaceDrawables(
        mainGuideLeft: Int? = null, mainGuideRight: Int? = null,
        mainGuideUp: Int? = null, mainGuideDown: Int? = null,
        mainGuideStraight: Int? = null, secondaryGuideLeft: Int? = null,
        secondaryGuideRight: Int? = null, secondaryGuideUp: Int? = null,
        secondaryGuideDown: Int? = null

    ): SelfiePoseEstimation {

        // Each drawable is applied on its own. Null keeps the current value, so repeated calls add
        // to earlier ones instead of resetting them.
        poseEstimationConfig.uiDrawables.apply {
            if (mainGuideLeft != null) this.mainGuideLeft = mainGuideLeft
            if (mainGuideRight != null) this.mainGuideRight = mainGuideRight
            if (mainGuideUp != null) this.mainGuideUp = mainGuideUp
            if (mainGuideDown != null) this.mainGuideDown = mainGuideDown
            if (mainGuideStraight != null) this.mainGuideStraight = mainGuideStraight
            if (secondaryGuideLeft != null) this.secondaryGuideLeft = secondaryGuideLeft
            if (secondaryGuideRight != null) this.secondaryGuideRight = secondaryGuideRight
            if (secondaryGuideUp != null) this.secondaryGuideUp = secondaryGuideUp
            if (secondaryGuideDown != null) this.secondaryGuideDown = secondaryGuideDown
        }
        return this
    }

    /**
     * To set user interface Text to the module
     * @param faceNotInside faceNotInside
     * @param faceNotStraight faceNotStraight
     * @param faceTooFar faceTooFar
     * @param holdPhoneVertically holdPhoneVertically
     * @param alertTitle alertTitle
     * @param alertDescription alertDescription
     * @param alertTryAgain alertTryAgain
     * @param turnLeft turnLeft
     * @param turnRight turnRight
     * @param turnUp turnUp
     * @param turnDown turnDown
     * @param faceStraight faceStraight
     * @return SelfiePoseEstimation builder component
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
        faceStraight: String? = null
    ): SelfiePoseEstimation {
        // Each text is applied on its own, and null leaves the current text unchanged.
        poseEstimationConfig.uiTexts.apply {

            if (faceNotInside != null) this.faceNotInside = faceNotInside
            if (faceNotStraight != null) this.faceNotStraight = faceNotStraight
            if (faceTooFar != null) this.faceTooFar = faceTooFar
            if (holdPhoneVertically != null) this.holdPhoneVertically = holdPhoneVertically
            if (alertDescription != null) this.alertDescription = alertDescription
            if (alertTitle != null) this.alertTitle = alertTitle
            if (alertTryAgain != null) this.alertTryAgain = alertTryAgain
            if (turnLeft != null) this.turnLeft = turnLeft
            if (turnRight != null) this.turnRight = turnRight
            if (turnUp != null) this.turnUp = turnUp
            if (turnDown != null) this.turnDown = turnDown
            if (faceStraight != null) this.faceStraight = faceStraight
        }

        return this
    }

    /**
     * To set user interface visibility to the module
     * @param mainGuideVisibility mainGuideVisibility
     * @param secondaryGuideVisibility secondaryGuideVisibility
     * @return SelfiePoseEstimation builder component
     */
    @NonMandatory(why = "Has default values as true")
    fun userInterfaceVisibilities(
        mainGuideVisibility: Boolean = true,
        secondaryGuideVisibility: Boolean = true
    ): SelfiePoseEstimation {

        // Both flags are always overwritten. Java callers must pass both, because the true
        // defaults only apply to Kotlin callers who leave them out.
        poseEstimationConfig.uiVisibilities.apply {
            this.mainGuideVisibility = mainGuideVisibility
            this.secondaryGuideVisibility = secondaryGuideVisibility
        }
        return this
    }

    /**
     * To change the status of video recording to enable or disable
     * @param recordVideo Boolean type if it is null this will not change the value
     * @return SelfiePoseEstimation builder component
     */
    @NonMandatory(why = "It has default value as false, in that case video will not be recorded")
    fun videoRecord(recordVideo: Boolean?): SelfiePoseEstimation {
        // Null keeps the current setting, which is false unless it was changed earlier.
        if (recordVideo != null)
            poseEstimationConfig.recordVideo = recordVideo

        return this
    }

}
