/*
 * Describes the device and its settings as one value. The constructor fields plus the fixed type
 * "ANDROID" make up equality, hash and string form, each written by hand. Because these are
 * overridden, the data class does not generate them, while copy and componentN still come from
 * constructor fields only.
 */
package com.lorvonix.domain.model.parammodel

/**
 * A field added to the constructor must also be added to equals, hashCode and toString, since none
 * of them is generated.
 */
data class DeviceParamModel(
  val hasNFC: Boolean,
  val os: String,
  val cpu: String,
  val model: String,
  val brand: String,
  val id: String,
  val pushEnabled: Boolean,
  val lang: String,
  val timeZoneOffset: Int,
  val carrier: String,
  val rooted: Boolean,
  val serviceProvider: String,
  val deviceId: String
) {
  /**
   * This is the same constant on every instance, so it never changes whether two instances are
   * equal. It only shifts the hash value and adds text to toString.
   */
  val type: String = "ANDROID"

  // type takes part in equality, hash and string form, right after cpu.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceParamModel) return false
    return hasNFC == other.hasNFC &&
      os == other.os &&
      cpu == other.cpu &&
      type == other.type &&
      model == other.model &&
      brand == other.brand &&
      id == other.id &&
      pushEnabled == other.pushEnabled &&
      lang == other.lang &&
      timeZoneOffset == other.timeZoneOffset &&
      carrier == other.carrier &&
      rooted == other.rooted &&
      serviceProvider == other.serviceProvider &&
      deviceId == other.deviceId
  }

  override fun hashCode(): Int {
    var result = hasNFC.hashCode()
    result = result * 31 + os.hashCode()
    result = result * 31 + cpu.hashCode()
    result = result * 31 + type.hashCode()
    result = result * 31 + model.hashCode()
    result = result * 31 + brand.hashCode()
    result = result * 31 + id.hashCode()
    result = result * 31 + pushEnabled.hashCode()
    result = result * 31 + lang.hashCode()
    // timeZoneOffset is already an Int, so it is added directly with no hashCode() call.
    result = result * 31 + timeZoneOffset
    result = result * 31 + carrier.hashCode()
    result = result * 31 + rooted.hashCode()
    result = result * 31 + serviceProvider.hashCode()
    // Each step multiplies by 31 and adds the next field, wrapping on Int overflow.
    return result * 31 + deviceId.hashCode()
  }

  override fun toString(): String {
    return "DeviceParamModel(hasNFC=$hasNFC, os=$os, cpu=$cpu, type=$type, model=$model, brand=$brand, id=$id, " +
      "pushEnabled=$pushEnabled, lang=$lang, timeZoneOffset=$timeZoneOffset, carrier=$carrier, rooted=$rooted, " +
      "serviceProvider=$serviceProvider, deviceId=$deviceId)"
  }
}
