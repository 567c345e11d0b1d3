package com.lorvonix.domain.model.parammodel

/**
 * The primary constructor is private, so every instance carries the version string supplied by the
 * public constructor.
 */
data class InitParamModel private constructor(
    val appVersion: String,
    val locationPermission: String,
    val device: DeviceParamModel,
    val softUpdateDialogAlreadyShown: Boolean
) {
    // The app version is fixed; callers only pass the remaining values.
    constructor(
        locationPermission: String,
        device: DeviceParamModel,
        softUpdateDialogAlreadyShown: Boolean
    ) : this("5.7.7", locationPermission, device, softUpdateDialogAlreadyShown)
}
