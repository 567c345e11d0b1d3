/*
 * A model filled from JSON by Gson, which writes the backing fields by reflection despite the
 * private setters, so other code can only read it.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class AcceptTripData {
  @SerializedName("tripId")
  var tripId: String? = null
    private set

  @SerializedName("callLocation")
  var callLocation: LocationAddressData? = null
    private set

  @SerializedName("destinationLocation")
  var destinationLocation: LocationAddressData? = null
    private set

  @SerializedName("riderName")
  var riderName: String? = null
    private set

  @SerializedName("paymentType")
  var paymentType: String? = null
    private set

  /**
   * The JSON key messaging maps to messagingInfo, the only property here whose name differs from
   * its key; any absent key leaves its property null.
   */
  @SerializedName("messaging")
  var messagingInfo: MessagingInfo? = null
    private set

  @SerializedName("extras")
  var extras: ExtrasData? = null
    private set
}
