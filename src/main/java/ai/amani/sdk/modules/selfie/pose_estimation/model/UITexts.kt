package ai.amani.sdk.modules.selfie.pose_estimation.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has an English default, so UITexts() needs no arguments. Each SerializedName key matches its
 * property name except faceStraight, which is keyed "lookStraight"; renaming a property leaves its
 * key unchanged.
 */
@Parcelize
data class UITexts(
    @SerializedName("faceTooFar")
    var faceTooFar: String = "Your face is too far from camera",
    @SerializedName("faceNotStraight")
    var faceNotStraight: String = "Your face is not straight",
    @SerializedName("faceNotInside")
    var faceNotInside: String = "Your face is not inside the area",
    @SerializedName("holdPhoneVertically")
    var holdPhoneVertically: String = "Please be sure to keeping phone as straight position",
    @SerializedName("alertTitle")
    var alertTitle: String = "Verification Failed",
    @SerializedName("alertDescription")
    var alertDescription: String =
        "You did not pass verification. Press the button to try again.",
    @SerializedName("alertTryAgain")
    var alertTryAgain: String = "Try Again",
    @SerializedName("turnLeft")
    var turnLeft: String = "Turn your head left",
    @SerializedName("turnRight")
    var turnRight: String = "Turn your head right",
    @SerializedName("turnUp")
    var turnUp: String = "Turn your head up",
    @SerializedName("turnDown")
    var turnDown: String = "Turn your head down",
    @SerializedName("lookStraight")
    var faceStraight: String = "Look straight to camera",
    @SerializedName("flowKeepYourHeadUp")
    var flowKeepYourHeadUp: String = "Keep your head up",
    @SerializedName("flowKeepYourHeadDown")
    var flowKeepYourHeadDown: String = "Keep your head down",
    @SerializedName("flowKeepYourHeadLeft")
    var flowKeepYourHeadLeft: String = "Keep your head left",
    @SerializedName("flowKeepYourHeadRight")
    var flowKeepYourHeadRight: String = "Keep your head right",
    @SerializedName("captureFinished")
    var captureFinished: String = "Capture completed",
) : Parcelable
