/*
 * Holds one configuration record whose properties are mapped to JSON keys through Gson's
 * @SerializedName and which can be flattened into an Android Parcel and rebuilt from it.
 * writeToParcel writes every property, including the two @Transient ones, as a flat run of
 * doubles, ints and strings. Booleans become 1 or 0, and the step list becomes a count followed by
 * each Step's own record. Creator.createFromParcel reads that run back in the same order and
 * passes the values positionally to the primary constructor, so the write order, the read order
 * and the constructor's parameter order must all agree. The CREATOR field in the companion object
 * is how the Android framework finds that Creator.
 */
package datamanager.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("aspectRatio")
    var aspectRatio: Double = 0.63,
    @SerializedName("cameraFacing")
    var cameraFacing: String = "front",
    @SerializedName("manualCrop")
    var manualCrop: Boolean = false,
    @SerializedName("nfc")
    var nfc: Boolean = false,
    @SerializedName("photoLibrary")
    var photoLibrary: Boolean = false,
    @SerializedName("steps")
    var steps: List<Step> = emptyList(),
    @SerializedName("title")
    var title: String = "title",
    @SerializedName("type")
    var type: String = "XXX",

    @SerializedName("nfcOnly")
    private var mNfcOnly: Boolean = false,
    @SerializedName("nfcTitle")
    var nfcTitle: String = "NFC",
    @SerializedName("nfcFailed")
    var nfcFailed: String = "NFC Failed",
    @SerializedName("nfcFailedDescription")
    var nfcFailedDescription: String = "NFC is failed",
    @SerializedName("nfcDescription1")
    var nfcDescription1: String = "",
    @SerializedName("nfcDescription2")
    var nfcDescription2: String = "",
    @SerializedName("nfcDescription3")
    var nfcDescription3: String = "",
    @SerializedName("nfcDialogTitle")
    var nfcDialogTitle: String = "NFC Scanning",
    @SerializedName("nfcDialogDescription")
    var nfcDialogDescription: String = "While NFC is scanning please hold your ID Card stable",
    @SerializedName("blurredThreshold")
    var blurredThreshold: Int = 0,
    @SerializedName("mrzReadErrorText")
    var mrzReadErrorText: String = "MRZ read error",
    @SerializedName("maxAttempt")
    var maxAttempt: Int = 3,
    @SerializedName("holdStable")
    var holdStableText: String = "Please hold stable",
    @SerializedName("nfcPleaseHold")
    var nfcPleaseHold: String = "NFC please hold stable",
    @SerializedName("nfcFailedScreen")
    private var nfcFailedScreen: Boolean = false,
    @SerializedName("nfcFailedScreenText1")
    var nfcFailedScreenText1: String = "",
    @SerializedName("nfcFailedScreenText2")
    var nfcFailedScreenText2: String = "",
    @SerializedName("nfcFailedScreenText3")
    var nfcFailedScreenText3: String = "",
    @SerializedName("cancelButtonText")
    var cancelButtonText: String = "",
    @SerializedName("continueButtonText")
    var continueButtonText: String = "",
    @SerializedName("enableNfcHeader")
    var enableNfcHeader: String = "",
    @SerializedName("enableNfcDescription")
    var enableNfcDescription: String = "",
    @SerializedName("nfcAnimationColor")
    var nfcAnimationColor: String = "#ffffff",
    @SerializedName("neigborhoodText")
    var neigborhoodText: String = "",
    @SerializedName("exteriorDoorText")
    var exteriorDoorText: String = "",
    @SerializedName("interiorDoorText")
    var interiorDoorText: String = "",
    @SerializedName("selectCountryText")
    var selectCountryText: String = "",
    @SerializedName("captureDocumentText")
    var captureDocumentText: String = "",
    @SerializedName("occupationText")
    var occupationText: String = "",
    @SerializedName("basicInfoText")
    var basicInfoText: String = "",
    @SerializedName("signatureMatchText")
    var signatureMatchText: String = "",
    @SerializedName("contractConfirmText")
    var contractConfirmText: String = "",
    @SerializedName("contractCheckBoxText")
    var contractCheckBoxText: String = "",
    @SerializedName("clearText")
    var clearText: String = "",
    @SerializedName("selectCityText")
    var selectCityText: String = "",
    @SerializedName("selectProvinceText")
    var selectProvinceText: String = "",
    @SerializedName("mainRoadText")
    var mainRoadText: String = "",

    @SerializedName("COdesc1Text")
    var cOdesc1Text: String = "",
    @SerializedName("COdesc2Text")
    var cOdesc2Text: String = "",
    @SerializedName("COdesc3Text")
    var cOdesc3Text: String = "",
    @SerializedName("COheaderText")
    var cOheaderText: String = "",
    @SerializedName("COuploadText")
    var cOuploadText: String = "",
    @SerializedName("COdownloadText")
    var cOdownloadText: String = "",

    @SerializedName("disableDocUploadBtn")
    var disableDocUploadBtn: Boolean = false,
    @SerializedName("manualTextEntry")
    var manualTextEntry: Boolean = false,

    @SerializedName("selfieType")
    var selfieType: Int = -1,
    @SerializedName("informationScreenTitle")
    var informationScreenTitle: String = "",
    @SerializedName("turnLeftText")
    var turnLeftText: String = "",
    @SerializedName("turnRightText")
    var turnRightText: String = "",
    @SerializedName("turnUpText")
    var turnUpText: String = "",
    @SerializedName("turnDownText")
    var turnDownText: String = "",
    @SerializedName("selfieAnimationColor")
    var selfieAnimationColor: String = "#ffffff",
    @SerializedName("informationScreenDesc1")
    var informationScreenDesc1: String = "",
    @SerializedName("informationScreenDesc2")
    var informationScreenDesc2: String = "",
    @SerializedName("selfieAlertTitle")
    var selfieAlertTitle: String = "",
    @SerializedName("selfieAlertDescription")
    var selfieAlertDescription: String = "",
    @SerializedName("selfieAlertTryAgain")
    var selfieAlertTryAgain: String = "",
    @SerializedName("ovalViewSuccess ")
    var ovalViewSuccessColor: String = "#ffffff",
    @SerializedName("ovalViewStartColor")
    var ovalViewStartColor: String = "#ffffff",
    @SerializedName("ovalViewErrorColor")
    var ovalViewErrorColor: String = "#ffffff",
    @SerializedName("faceIsTooFarText")
    var faceIsTooFarText: String = "",
    @SerializedName("keepStraightText")
    var keepStraightText: String = "",
    @SerializedName("faceNotStraightText")
    var faceNotStraightText: String = "",
    @SerializedName("faceNotInsideText")
    var faceNotInsideText: String = "",

    @SerializedName("genericAutoCaptureAndroid")
    var genericAutoCaptureAndroid: Boolean = false,
    @SerializedName("imageQualityThreshold")
    var imageQualityThreshold: Double = 0.20,
    @SerializedName("imageRegistrationThreshold")
    var imageRegistrationThreshold: Double = 0.3,
    @SerializedName("isHidden")
    var isHidden: Boolean = false,
    @SerializedName("autoFocus")
    var autoFocus: Int = 5,
    @SerializedName("recordVideo")
    var videoRecord: Boolean = false,
    @SerializedName("hologramDetection")
    var hologramDetection: Boolean = false,

    @Transient
    var documentId: String = "ID",
    @Transient
    var stepId: Int = 0,

    @SerializedName("birthDateHint")
    val birthDateHint: String = "",
    @SerializedName("birthDateTitle")
    val birthDateTitle: String = "",
    @SerializedName("emailHint")
    val emailHint: String = "",
    @SerializedName("emailTitle")
    val emailTitle: String = "",
    @SerializedName("invalidEmailError")
    val invalidEmailError: String = "",
    @SerializedName("invalidPhoneNumberError")
    val invalidPhoneNumberError: String = "",
    @SerializedName("nameHint")
    val nameHint: String = "",
    @SerializedName("nameTitle")
    val nameTitle: String = "",
    @SerializedName("phoneHint")
    val phoneHint: String = "",
    @SerializedName("phoneTitle")
    val phoneTitle: String = "",
    @SerializedName("resendOTP")
    val resendOTP: String = "",
    @SerializedName("surnameHint")
    val surnameHint: String = "",
    @SerializedName("surnameTitle")
    val surnameTitle: String = "",
    @SerializedName("missingQuestionError")
    val missingQuestionError: String = "",
    @SerializedName("otpTitle")
    val otpTitle: String = ""
) : Parcelable {

    // Rebuilds a Version from a Parcel by reading values in the exact sequence writeToParcel
    // produced them. The Parcel holds no field names or tags, so reading one value too many or too
    // few shifts every later read onto the wrong type or property.
    class Creator : Parcelable.Creator<Version> {
        /**
         * The locals are handed to Version positionally, not by name, so their order in the final
         * call must match the constructor's parameter order. Most of them are Strings, so a swap
         * would still compile and would silently put one text in another's place.
         */
        override fun createFromParcel(parcel: Parcel): Version {
            // aspectRatio is the first value writeToParcel writes, so reading must start here. A
            // Version left at its defaults reads back 0.63.
            val aspectRatio = parcel.readDouble()
            // readString returns a nullable String. The null check is deferred to the !! in the
            // constructor call below.
            val cameraFacing = parcel.readString()
            // Booleans travel as ints: writeToParcel writes 1 for true and 0 for false, and any
            // nonzero value reads back as true. For example, manualCrop = true is written as 1 and
            // read back as true.
            val manualCrop = parcel.readInt() != 0
            val nfc = parcel.readInt() != 0
            val photoLibrary = parcel.readInt() != 0

            // The step list is prefixed by its size. With two steps the parcel holds 2 followed by
            // two Step records; with an empty list it holds 0 and the loop below does not run.
            val stepCount = parcel.readInt()
            // The count only sets the initial capacity. A negative count would make ArrayList
            // throw IllegalArgumentException, but writeToParcel writes List.size, which is never
            // negative.
            val steps = ArrayList<Step>(stepCount)
            for (i in 0 until stepCount) {
                // Each Step consumes its own stretch of the parcel, so Step's creator must read
                // exactly what Step.writeToParcel writes, or every value after the steps, starting
                // with title, is misread.
                steps.add(Step.CREATOR.createFromParcel(parcel))
            }
            val title = parcel.readString()
            val type = parcel.readString()

            // mNfcOnly is private, yet it is still written and read here, so its value survives
            // the round trip like any public property.
            val mNfcOnly = parcel.readInt() != 0
            val nfcTitle = parcel.readString()
            val nfcFailed = parcel.readString()
            val nfcFailedDescription = parcel.readString()
            val nfcDescription1 = parcel.readString()
            val nfcDescription2 = parcel.readString()
            val nfcDescription3 = parcel.readString()
            val nfcDialogTitle = parcel.readString()
            val nfcDialogDescription = parcel.readString()
            // blurredThreshold is a plain int written with writeInt, unlike the surrounding
            // booleans, which are also ints but are turned back into Boolean with != 0.
            val blurredThreshold = parcel.readInt()
            val mrzReadErrorText = parcel.readString()
            val maxAttempt = parcel.readInt()
            val holdStableText = parcel.readString()
            val nfcPleaseHold = parcel.readString()
            // nfcFailedScreen is private as well, and it round-trips through the same 1 or 0
            // encoding as the other booleans.
            val nfcFailedScreen = parcel.readInt() != 0
            val nfcFailedScreenText1 = parcel.readString()
            val nfcFailedScreenText2 = parcel.readString()
            val nfcFailedScreenText3 = parcel.readString()
            val cancelButtonText = parcel.readString()
            val continueButtonText = parcel.readString()
            val enableNfcHeader = parcel.readString()
            val enableNfcDescription = parcel.readString()
            val nfcAnimationColor = parcel.readString()
            val neigborhoodText = parcel.readString()
            val exteriorDoorText = parcel.readString()
            val interiorDoorText = parcel.readString()
            val selectCountryText = parcel.readString()
            val captureDocumentText = parcel.readString()
            val occupationText = parcel.readString()
            val basicInfoText = parcel.readString()
            val signatureMatchText = parcel.readString()
            val contractConfirmText = parcel.readString()
            val contractCheckBoxText = parcel.readString()
            val clearText = parcel.readString()
            val selectCityText = parcel.readString()
            val selectProvinceText = parcel.readString()
            val mainRoadText = parcel.readString()

            // These six strings are read in the same order in which they are declared and written.
            // Moving one within the block breaks only the texts inside it, but the mismatch goes
            // unnoticed because all six share a type.
            val cOdesc1Text = parcel.readString()
            val cOdesc2Text = parcel.readString()
            val cOdesc3Text = parcel.readString()
            val cOheaderText = parcel.readString()
            val cOuploadText = parcel.readString()
            val cOdownloadText = parcel.readString()

            val disableDocUploadBtn = parcel.readInt() != 0
            val manualTextEntry = parcel.readInt() != 0

            // selfieType is read as a signed int, so the default -1 comes back as -1 and is not
            // mistaken for a boolean or a count.
            val selfieType = parcel.readInt()
            val informationScreenTitle = parcel.readString()
            val turnLeftText = parcel.readString()
            val turnRightText = parcel.readString()
            val turnUpText = parcel.readString()
            val turnDownText = parcel.readString()
            val selfieAnimationColor = parcel.readString()
            val informationScreenDesc1 = parcel.readString()
            val informationScreenDesc2 = parcel.readString()
            val selfieAlertTitle = parcel.readString()
            val selfieAlertDescription = parcel.readString()
            val selfieAlertTryAgain = parcel.readString()
            // Parcel reads depend only on position, not on the @SerializedName keys, so the JSON
            // key of any property has no effect on this sequence.
            val ovalViewSuccessColor = parcel.readString()
            val ovalViewStartColor = parcel.readString()
            val ovalViewErrorColor = parcel.readString()
            val faceIsTooFarText = parcel.readString()
            val keepStraightText = parcel.readString()
            val faceNotStraightText = parcel.readString()
            val faceNotInsideText = parcel.readString()

            val genericAutoCaptureAndroid = parcel.readInt() != 0
            // Both thresholds are doubles and must be read with readDouble. Reading either with
            // readInt would consume fewer bytes and misalign every value after it.
            val imageQualityThreshold = parcel.readDouble()
            val imageRegistrationThreshold = parcel.readDouble()
            val isHidden = parcel.readInt() != 0
            val autoFocus = parcel.readInt()
            val videoRecord = parcel.readInt() != 0
            val hologramDetection = parcel.readInt() != 0
            // documentId and stepId are absent from JSON because they are @Transient, but they are
            // in the parcel. A Version passed between components therefore keeps their current
            // values, and without these reads they would fall back to "ID" and 0.
            val documentId = parcel.readString()
            val stepId = parcel.readInt()

            // The trailing strings belong to the val properties at the end of the constructor.
            // Because they have no setters, the single constructor call below is the only way to
            // restore them.
            val birthDateHint = parcel.readString()
            val birthDateTitle = parcel.readString()
            val emailHint = parcel.readString()
            val emailTitle = parcel.readString()
            val invalidEmailError = parcel.readString()
            val invalidPhoneNumberError = parcel.readString()
            val nameHint = parcel.readString()
            val nameTitle = parcel.readString()
            val phoneHint = parcel.readString()
            val phoneTitle = parcel.readString()
            val resendOTP = parcel.readString()
            val surnameHint = parcel.readString()
            val surnameTitle = parcel.readString()
            val missingQuestionError = parcel.readString()
            val otpTitle = parcel.readString()

            // Each !! throws NullPointerException if the parcel held a null where a String was
            // expected. writeToParcel never writes a null here, because every String property is
            // non-null, so the throw can come only from a parcel produced some other way or from a
            // read that has fallen out of step.
            return Version(
                aspectRatio,
                cameraFacing!!,
                manualCrop,
                nfc,
                photoLibrary,
                steps,
                title!!,
                type!!,
                mNfcOnly,
                nfcTitle!!,
                nfcFailed!!,
                nfcFailedDescription!!,
                nfcDescription1!!,
                nfcDescription2!!,
                nfcDescription3!!,
                nfcDialogTitle!!,
                nfcDialogDescription!!,
                blurredThreshold,
                mrzReadErrorText!!,
                maxAttempt,
                holdStableText!!,
                nfcPleaseHold!!,
                nfcFailedScreen,
                nfcFailedScreenText1!!,
                nfcFailedScreenText2!!,
                nfcFailedScreenText3!!,
                cancelButtonText!!,
                continueButtonText!!,
                enableNfcHeader!!,
                enableNfcDescription!!,
                nfcAnimationColor!!,
                neigborhoodText!!,
                exteriorDoorText!!,
                interiorDoorText!!,
                selectCountryText!!,
                captureDocumentText!!,
                occupationText!!,
                basicInfoText!!,
                signatureMatchText!!,
                contractConfirmText!!,
                contractCheckBoxText!!,
                clearText!!,
                selectCityText!!,
                selectProvinceText!!,
                mainRoadText!!,
                cOdesc1Text!!,
                cOdesc2Text!!,
                cOdesc3Text!!,
                cOheaderText!!,
                cOuploadText!!,
                cOdownloadText!!,
                disableDocUploadBtn,
                manualTextEntry,
                selfieType,
                informationScreenTitle!!,
                turnLeftText!!,
                turnRightText!!,
                turnUpText!!,
                turnDownText!!,
                selfieAnimationColor!!,
                informationScreenDesc1!!,
                informationScreenDesc2!!,
                selfieAlertTitle!!,
                selfieAlertDescription!!,
                selfieAlertTryAgain!!,
                ovalViewSuccessColor!!,
                ovalViewStartColor!!,
                ovalViewErrorColor!!,
                faceIsTooFarText!!,
                keepStraightText!!,
                faceNotStraightText!!,
                faceNotInsideText!!,
                genericAutoCaptureAndroid,
                imageQualityThreshold,
                imageRegistrationThreshold,
                isHidden,
                autoFocus,
                videoRecord,
                hologramDetection,
                documentId!!,
                stepId,
                birthDateHint!!,
                birthDateTitle!!,
                emailHint!!,
                emailTitle!!,
                invalidEmailError!!,
                invalidPhoneNumberError!!,
                nameHint!!,
                nameTitle!!,
                phoneHint!!,
                phoneTitle!!,
                resendOTP!!,
                surnameHint!!,
                surnameTitle!!,
                missingQuestionError!!,
                otpTitle!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract requires for typed arrays of Version.
         */
        override fun newArray(size: Int) = arrayOfNulls<Version>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Version> = Creator()
    }

    // Returns 0 because no property is a file descriptor, so there are no special contents to
    // report.
    override fun describeContents() = 0

    // Writes every property in the order createFromParcel reads it. Adding a property means a
    // write at the right place here, a read at the matching place in Creator, and an argument at
    // the matching position in the constructor call.
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        // The first value must be a double to match the readDouble that opens createFromParcel.
        writeDouble(aspectRatio)
        writeString(cameraFacing)
        writeInt(if(manualCrop) 1 else 0)
        writeInt(if(nfc) 1 else 0)
        writeInt(if(photoLibrary) 1 else 0)
        // The size goes first so the reader knows how many Step records follow before title.
        writeInt(steps.size)
        // flags are passed through unchanged, so each Step writes with the same flags the caller
        // gave this Version.
        steps.forEach { it.writeToParcel(this, flags) }
        writeString(title)
        writeString(type)

        // Private properties can be written here because writeToParcel runs inside the class.
        writeInt(if(mNfcOnly) 1 else 0)
        writeString(nfcTitle)
        writeString(nfcFailed)
        writeString(nfcFailedDescription)
        writeString(nfcDescription1)
        writeString(nfcDescription2)
        writeString(nfcDescription3)
        writeString(nfcDialogTitle)
        writeString(nfcDialogDescription)
        // blurredThreshold and maxAttempt are written as raw ints with no conversion, matching the
        // plain readInt calls in createFromParcel.
        writeInt(blurredThreshold)
        writeString(mrzReadErrorText)
        writeInt(maxAttempt)
        writeString(holdStableText)
        writeString(nfcPleaseHold)
        writeInt(if(nfcFailedScreen) 1 else 0)
        writeString(nfcFailedScreenText1)
        writeString(nfcFailedScreenText2)
        writeString(nfcFailedScreenText3)
        writeString(cancelButtonText)
        writeString(continueButtonText)
        writeString(enableNfcHeader)
        writeString(enableNfcDescription)
        writeString(nfcAnimationColor)
        writeString(neigborhoodText)
        writeString(exteriorDoorText)
        writeString(interiorDoorText)
        writeString(selectCountryText)
        writeString(captureDocumentText)
        writeString(occupationText)
        writeString(basicInfoText)
        writeString(signatureMatchText)
        writeString(contractConfirmText)
        writeString(contractCheckBoxText)
        writeString(clearText)
        writeString(selectCityText)
        writeString(selectProvinceText)
        writeString(mainRoadText)

        // The six CO strings keep the same relative order as their reads in createFromParcel.
        writeString(cOdesc1Text)
        writeString(cOdesc2Text)
        writeString(cOdesc3Text)
        writeString(cOheaderText)
        writeString(cOuploadText)
        writeString(cOdownloadText)

        // Both flags become 1 or 0, which createFromParcel turns back into true or false with !=
        // 0.
        writeInt(if (disableDocUploadBtn) 1 else 0)
        writeInt(if (manualTextEntry) 1 else 0)

        // selfieType is written as-is, so negative values such as the default -1 survive the round
        // trip.
        writeInt(selfieType)
        writeString(informationScreenTitle)
        writeString(turnLeftText)
        writeString(turnRightText)
        writeString(turnUpText)
        writeString(turnDownText)
        writeString(selfieAnimationColor)
        writeString(informationScreenDesc1)
        writeString(informationScreenDesc2)
        writeString(selfieAlertTitle)
        writeString(selfieAlertDescription)
        writeString(selfieAlertTryAgain)
        // ovalViewSuccessColor is written by position like every other string, independent of its
        // JSON key.
        writeString(ovalViewSuccessColor)
        writeString(ovalViewStartColor)
        writeString(ovalViewErrorColor)
        writeString(faceIsTooFarText)
        writeString(keepStraightText)
        writeString(faceNotStraightText)
        writeString(faceNotInsideText)

        // A single boolean sits between the selfie texts and the thresholds. Dropping or moving it
        // would shift the doubles that follow onto a 4-byte boundary they were not read from.
        writeInt(if(genericAutoCaptureAndroid) 1 else 0)

        // Written as doubles to pair with the readDouble calls. A Version at its defaults writes
        // 0.20 and then 0.3.
        writeDouble(imageQualityThreshold)
        writeDouble(imageRegistrationThreshold)
        writeInt(if(isHidden) 1 else 0)
        writeInt(autoFocus)
        writeInt(if(videoRecord) 1 else 0)
        writeInt(if(hologramDetection) 1 else 0)
        // The @Transient properties are written here even though Gson ignores them, which is the
        // only way they leave this object.
        writeString(documentId)
        writeInt(stepId)

        // The val strings go last, matching both their place at the end of the constructor and the
        // final reads in createFromParcel.
        writeString(birthDateHint)
        writeString(birthDateTitle)
        writeString(emailHint)
        writeString(emailTitle)
        writeString(invalidEmailError)
        writeString(invalidPhoneNumberError)
        writeString(nameHint)
        writeString(nameTitle)
        writeString(phoneHint)
        writeString(phoneTitle)
        writeString(resendOTP)
        writeString(surnameHint)
        writeString(surnameTitle)
        writeString(missingQuestionError)
        writeString(otpTitle)

        // Makes the block's result Unit explicitly, so with(parcel) yields the Unit that the
        // declared return type requires.
        Unit
    }
}
