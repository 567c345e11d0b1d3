/*
 * Holds one step's configuration, parsed from JSON by Gson using the SerializedName keys, and
 * carries it across Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * are hand-written mirrors of each other. Every value is written and then read back in constructor
 * order, so adding, removing or reordering a field means changing both in step. The nested button
 * and document types are written through their own writeToParcel and rebuilt through their
 * parcelize creators.
 */
package datamanager.model.config

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Defaults apply to the Kotlin constructor; whether Gson keeps them for keys missing from the JSON
 * depends on how it instantiates the class.
 */
data class StepConfig(

    @SerializedName("buttonColor")
    val buttonColor: ButtonColor = ButtonColor(),
    @SerializedName("buttonText")
    val buttonText: ButtonText = ButtonText(),
    @SerializedName("documentSelectionDescription")
    val documentSelectionDescription: String = "",
    @SerializedName("documentSelectionTitle")
    val documentSelectionTitle: String = "",
    @SerializedName("documents")
    val mDocuments: ArrayList<DocumentList?>? = null,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("maxAttempt")
    var maxAttempt: Long = 3,
    @SerializedName("phase")
    var phase: Long = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("buttonTextColor")
    val buttonTextColor: ButtonTextColor = ButtonTextColor(),
    @SerializedName("formID")
    var formID: Int = 0,
    @SerializedName("documentGlaredText")
    var documentGlaredText: String = "",
    @SerializedName("documentBlurredText")
    var documentBlurredText: String = "",
    @SerializedName("documentNotCroppedText")
    var documentNotCroppedText: String = "",
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("identifier")
    var identifier: String = "",
        @SerializedName("mandatoryStepIDs")
        var mandatoryStepIDs: List<String>? = null


    ) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        buttonColor.writeToParcel(this, flags)
        buttonText.writeToParcel(this, flags)
        writeString(documentSelectionDescription)
        writeString(documentSelectionTitle)
        // A leading 0 or 1 flag records whether the list is null, because a null list and an empty
        // list must read back differently.
        if (mDocuments == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Size follows the flag so the reader knows how many elements to read; for example [a,
            // null] writes 1, 2, 1, a's fields, 0.
            writeInt(mDocuments.size)
            mDocuments.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }

        writeString(id)
        writeLong(maxAttempt)
        writeLong(phase)
        writeString(title)
        buttonTextColor.writeToParcel(this, flags)
        writeInt(formID)
        writeString(documentGlaredText)
        writeString(documentBlurredText)
        writeString(documentNotCroppedText)
        // type is the only nullable string; writeString accepts null and the reader takes it
        // without !!.
        writeString(type)
        writeString(identifier)
        // A null list is written with a marker that makes createStringArrayList return null again.
        writeStringList(mandatoryStepIDs)
    }

    class Creator : Parcelable.Creator<StepConfig> {
        /**
         * Each read consumes the next value in writer order; the !! reads match fields that are
         * never null when written.
         */
        override fun createFromParcel(source: Parcel): StepConfig = StepConfig(
            parcelableCreator<ButtonColor>().createFromParcel(source),
            parcelableCreator<ButtonText>().createFromParcel(source),
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0)
                null
            else
                source.readInt().let { size ->
                    ArrayList<DocumentList?>(size).apply {
                        // Each element first reads its own presence flag, mirroring the
                        // per-element write.
                        repeat(size) {
                            add(
                                if (source.readInt() == 0)
                                    null
                                else
                                    parcelableCreator<DocumentList>().createFromParcel(source)
                            )
                        }
                    }
                },
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            source.readString()!!,
            parcelableCreator<ButtonTextColor>().createFromParcel(source),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.createStringArrayList()
        )

        override fun newArray(size: Int): Array<StepConfig?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StepConfig> = Creator()
    }
}
