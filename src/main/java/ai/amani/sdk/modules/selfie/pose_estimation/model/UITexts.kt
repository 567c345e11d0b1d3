package ai.amani.sdk.modules.selfie.pose_estimation.model

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has an English default, so UITexts() needs no arguments. Each b_2 key matches its
 * property name except faceStraight, which is keyed "lookStraight"; renaming a property leaves its
 * key unchanged.
 */
@Parcelize
data class UITexts(
    @b_2("faceTooFar")
    var faceTooFar: String = "Your face is too far from camera",
    @b_2("faceNotStraight")
    var faceNotStraight: String = "Your face is not straight",
    @b_2("faceNotInside")
    var faceNotInside: String = "Your face is not inside the area",
    @b_2("holdPhoneVertically")
    var holdPhoneVertically: String = "Please be sure to keeping phone as straight position",
    @b_2("alertTitle")
    var alertTitle: String = "Verification Failed",
    @b_2("alertDescription")
    var alertDescription: String =
        "You did not pass verification. Press the button to try again.",
    @b_2("alertTryAgain")
    var alertTryAgain: String = "Try Again",
    @b_2("turnLeft")
    var turnLeft: String = "Turn your head left",
    @b_2("turnRight")
    var turnRight: String = "Turn your head right",
    @b_2("turnUp")
    var turnUp: String = "Turn your head up",
    @b_2("turnDown")
    var turnDown: String = "Turn your head down",
    @b_2("lookStraight")
    var faceStraight: String = "Look straight to camera",
    @b_2("flowKeepYourHeadUp")
    var flowKeepYourHeadUp: String = "Keep your head up",
    @b_2("flowKeepYourHeadDown")
    var flowKeepYourHeadDown: String = "Keep your head down",
    @b_2("flowKeepYourHeadLeft")
    var flowKeepYourHeadLeft: String = "Keep your head left",
    @b_2("flowKeepYourHeadRight")
    var flowKeepYourHeadRight: String = "Keep your head right",
    @b_2("captureFinished")
    var captureFinished: String = "Capture completed",
) : Parcelable
