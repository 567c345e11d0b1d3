package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Properties start null and can only be set inside this class, so callers must handle any of them
 * staying null.
 */
class AcceptTripData {
  @FieldAlias("tripId")
  var tripId: String? = null
    private set

  @FieldAlias("callLocation")
  var callLocation: LocationAddressData? = null
    private set

  @FieldAlias("destinationLocation")
  var destinationLocation: LocationAddressData? = null
    private set

  @FieldAlias("riderName")
  var riderName: String? = null
    private set

  @FieldAlias("paymentType")
  var paymentType: String? = null
    private set

  /**
   * The alias is messaging, not the property name messagingInfo.
   */
  @FieldAlias("messaging")
  var messagingInfo: MessagingInfo? = null
    private set

  @FieldAlias("extras")
  var extras: ExtrasData? = null
    private set
}
