/*
 * Builds a request from the stored driver id, trip id, driver name and phone number, asks
 * ProfileRepository for a key, and on success packs that key with extra fields into a UI model.
 * Each missing stored value is replaced through orEmpty, so the request is built even when the
 * session or stores hold nothing. The custom data map holds the key, a URL-encoded error message
 * from resources and the driver id. A repository failure is passed on through toFailure.
 */
package com.lorvonix.domain.usecase.getsecretkey

import android.net.Uri
import result.ApiResult
import result.toFailure
import app.driver.DriverIdStore
import app.driver.JwtDriverId
import app.extensions.orEmpty
import app.manager.SessionManager2
import app.resources.ResourceProvider
import com.lorvonix.R
import com.lorvonix.data.model.request.GetSecretKeyRequest
import com.lorvonix.domain.model.uimodel.SalesforceKeyUIModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import repository.ProfileRepository

class GetSecretKeyUseCase(
    private val repository: ProfileRepository,
    private val sessionManager: SessionManager2,
    private val driverID: JwtDriverId,
    private val tripID: DriverIdStore,
    private val resources: ResourceProvider
) : BaseApiUseCase<SalesforceKeyUIModel, Unit>() {

    override suspend fun perform(params: Unit): ApiResult<SalesforceKeyUIModel> {
        return execute()
    }

    suspend fun execute(): ApiResult<SalesforceKeyUIModel> {


        // The driver link is the fixed base followed by the driver id, so with no id it is just
        // the base.
        val request = GetSecretKeyRequest(
            driverUrl = "$SALESFORCE_DRIVER_BASE_URL${driverID.driverId.orEmpty()}",
            tripId = tripID.getTripId().orEmpty(),
            driverId = driverID.driverId.orEmpty(),
            driverName = sessionManager.driverName.orEmpty(),
            driverPhoneNumber = sessionManager.profile?.driver?.gsm.orEmpty()
        )
        return when (val result = repository.getSecretKey(request)) {
            is ApiResult.Success -> {
                // A success without data or without a key still succeeds, carrying the orEmpty
                // value as the key.
                val secretKey = result.data.data?.key.orEmpty()
                // Uri.encode percent-escapes the localized 401 message, leaving only
                // URL-unreserved characters unescaped.
                val errorMessage: String = Uri.encode(resources.getString(R.string.error_status_code_401))
                // linkedMapOf keeps insertion order, so the entries iterate as key, message,
                // driver id.
                val customData = linkedMapOf(
                    CBOT_USER_DATA_KEY to secretKey,
                    CBOT_MESSAGE_KEY to errorMessage,
                    CBOT_DYNAMIC_ID_KEY to driverID.driverId.orEmpty()
                )
                ApiResult.Success(SalesforceKeyUIModel(customData, secretKey))
            }
            is ApiResult.Failure -> result.toFailure()
        }
    }

    companion object {

        private const val SALESFORCE_DRIVER_BASE_URL = "https://panel.examplecompany.example/panel.html#/driver/"
        private const val SALESFORCE_LANGUAGE = "TR"
        private const val SALESFORCE_DOMAIN = "examplecompany"
        private const val SALESFORCE_SELECTED_AGENT = "ExampleCompanyDriver"
        private const val SALESFORCE_COUNTRY_CODE = "TR"

        private const val CBOT_USER_DATA_KEY = "cbot-data-user"
        private const val CBOT_MESSAGE_KEY = "cbot-message"
        private const val CBOT_DYNAMIC_ID_KEY = "cbot-dynamic-id"
        private const val TAG = "GetSecretKeyUseCase"

    }
}
