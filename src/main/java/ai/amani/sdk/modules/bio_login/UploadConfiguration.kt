/*
 * Holds four upload settings with defaults, serialized to JSON under the Gson field names and
 * passed between Android components as a Parcelable.
 */
package ai.amani.sdk.modules.bio_login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadConfiguration(
  @field:SerializedName("comparisonAdapter")  val comparisonAdapter: Int = 2,
  @field:SerializedName("source")  val source: Int = 3,
  @field:SerializedName("attemptId")  val attemptId: String? = null,
  @field:SerializedName("type")  val type: Int = 0
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(comparisonAdapter)
    parcel.writeInt(source)
    parcel.writeString(attemptId)
    parcel.writeInt(type)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UploadConfiguration> {
    override fun createFromParcel(parcel: Parcel): UploadConfiguration {
      // Reads the fields in the order writeToParcel wrote them (comparisonAdapter, source,
      // attemptId, type); changing the order on either side silently swaps the values.
      return UploadConfiguration(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<UploadConfiguration?> {
      return arrayOfNulls(size)
    }
  }

}
