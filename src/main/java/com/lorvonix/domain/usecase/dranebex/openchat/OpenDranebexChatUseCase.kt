/*
 * Opens a chat through DranebexManager, but only after LoginDranebexUseCase reports a successful
 * login. On success it builds a map of string attributes from trip, driver, session-profile and
 * request data. It passes that map to startChat together with the screen name and category from
 * the DTO. The login result is returned unchanged in either case, so callers learn of login
 * failures, while nothing from startChat reaches them.
 */
package com.lorvonix.domain.usecase.dranebex.openchat

import result.ApiResult
import com.lorvonix.domain.model.uimodel.DranebexOpenChatDTO
import com.lorvonix.domain.usecase.base.BaseUseCase
import com.lorvonix.domain.usecase.dranebex.login.LoginDranebexUseCase
import app.extensions.orEmpty as toStringOrEmpty
import dranebex.DranebexManager
import app.manager.SessionManager2
import app.driver.JwtDriverId as DriverId
import app.driver.DriverIdStore as TripId

class OpenDranebexChatUseCase(
    private val dranebexManager: DranebexManager,
    private val dranebexLoginDranebexUseCase: LoginDranebexUseCase,
    private val tripId: TripId,
    private val driverID: DriverId,
    private val sessionManager: SessionManager2
) : BaseUseCase<Unit, DranebexOpenChatDTO>() {
    override suspend fun perform(param: DranebexOpenChatDTO): ApiResult<Unit> {
        return execute(
            dto = param
        )
    }
    suspend fun execute(dto: DranebexOpenChatDTO): ApiResult<Unit> {
        // Login runs on every call, so each chat opening repeats the token fetch and, if that
        // succeeds, the manager initialization.
        val loginUser = dranebexLoginDranebexUseCase.execute()
        if (loginUser is ApiResult.Success) {
            // The trip id fills both ORDER_ID and TRIP_ID, and the driver id fills both DRIVER_ID
            // and the tail of the ORDER_URL value. A null profile, driver or vehicle yields null
            // through the ?. chain before toStringOrEmpty is applied.
            val customAttributeMap =
                mapOf(
                    ORDER_ID to tripId.getTripId().toStringOrEmpty(),
                    INITIAL_MESSAGE to dto.category,
                    COUNTRY_CODE to COUNTRY_CODE_VALUE,
                    DEPARTMENT_TYPE to DEPARTMENT_TYPE_VALUE,
                    ORDER_URL to ORDER_URL_BASE + driverID.driverId.toStringOrEmpty(),
                    CHANNEL to CHANNEL_VALUE,
                    EMAIL to sessionManager.profile?.driver?.email.toStringOrEmpty(),
                    DRIVER_ID to driverID.driverId.toStringOrEmpty(),
                    DRIVER_NAME to sessionManager.profile?.driver?.name.toStringOrEmpty(),
                    PLATE_NO to sessionManager.profile?.vehicle?.plate.toStringOrEmpty(),
                    TRIP_ID to tripId.getTripId().toStringOrEmpty(),
                    PHONE_MODEL to sessionManager.profile?.phoneModel.toStringOrEmpty(),
                    CLIENT_NAME to dto.riderName.toStringOrEmpty(),
                    PAYMENT_TYPE to dto.paymentType.toStringOrEmpty()
                )
            // The DTO's category goes to startChat here and is also sent as the INITIAL_MESSAGE
            // attribute above.
            dranebexManager.startChat(
                dto.screenName,
                dto.categoryText,
                dto.category,
                customAttributeMap
            )
        }
        // An Error returned here means startChat was never called.
        return loginUser
    }

    /**
     * Only TAG is public; the other constants are attribute keys and fixed values used only in
     * execute's map.
     */
    companion object {
        const val TAG = "OpenDranebexChatUseCase"
        private const val ORDER_ID = "orderIdStr"
        private const val INITIAL_MESSAGE = "botInitialStr"
        private const val COUNTRY_CODE = "countryCodeStr"
        private const val DEPARTMENT_TYPE = "departmentTypeStr"
        private const val ORDER_URL = "relatedOrderUrlStr"
        /**
         * The driver id is appended to this prefix to form the ORDER_URL attribute.
         */
        private const val ORDER_URL_BASE = "https://panel.taxiapp.example/panel.html#/driver/"
        private const val CHANNEL = "daltarixDriverChannelStr"
        private const val EMAIL = "eMailStr"
        private const val DRIVER_ID = "driverIdStr"
        private const val DRIVER_NAME = "daltarixDriverDriverNameStr"
        private const val PLATE_NO = "daltarixDriverTripPlateStr"
        private const val TRIP_ID = "daltarixDriverTripIdStr"
        private const val PHONE_MODEL = "phoneModelAppInfoStr"
        private const val CLIENT_NAME = "daltarixDriverClientNameStr"
        private const val PAYMENT_TYPE = "selectedorderpaymentmethodStr"
        /**
         * These values are sent unchanged with every chat, whatever the trip or profile.
         */
        private const val COUNTRY_CODE_VALUE = "TR"
        private const val DEPARTMENT_TYPE_VALUE = "DaltarixDriver"
        private const val CHANNEL_VALUE = "DaltarixDriver"

    }
}
