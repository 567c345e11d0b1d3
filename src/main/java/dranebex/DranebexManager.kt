package dranebex

import android.app.Application
import com.dranebex.core.DranebexAPIInfo
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.DranebexOptions
import com.lorvonix.data.exception.BaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import result.ApiResult
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The app's side of the support chat SDK: initializes it, logs the driver in with the token from
 * the backend ([token], set by GetDranebexTokenUseCase) and starts chats.
 */
class DranebexManager(private val application: Application) {

    /** Scope of the SDK work the app starts; failures of one job don't cancel the others. */
    val customScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Login token of the driver, from the backend. */
    @Volatile
    var token: String? = null

    /** Host the SDK talks to; null keeps the SDK's default. */
    @Volatile
    var hostDomain: String? = null

    /**
     * Initializes the SDK and starts the device's session, then resumes [continuation] with the
     * session's customer, or with the error.
     */
    suspend fun initialize(continuation: Continuation<KusResult<KusIdentifiedCustomer>>) {
        val result = try {
            val builder = DranebexOptions.Builder()
                .setUserLocale(Locale.getDefault())
                .hideNewConversationButton(false)
            hostDomain?.let { builder.setHostDomain(it) }
            Dranebex.init(application, DranebexAPIInfo(ORG_ID, ORG_NAME, POD_NAME), builder.build())
            Dranebex.getInstance().createTrackingIdentity()
        } catch (e: Exception) {
            KusResult.Error(e)
        }
        continuation.resume(result)
    }

    /**
     * Logs the driver in with [token]. Success(true) when logged in, Success(false) when there is
     * no token or the SDK refused it.
     */
    suspend fun loginCustomer(): ApiResult<Boolean> {
        val currentToken = token ?: return ApiResult.Success(false)
        return try {
            when (Dranebex.getInstance().logIn(currentToken)) {
                is KusResult.Success -> ApiResult.Success(true)
                else -> ApiResult.Success(false)
            }
        } catch (e: Exception) {
            ApiResult.Error(BaseException())
        }
    }

    /**
     * Starts a chat titled [categoryText] whose first message is [category], carrying
     * [attributes] as the conversation's custom attributes. Runs on [customScope].
     */
    fun startChat(
        screenName: String,
        categoryText: String,
        category: String,
        attributes: Map<String, Any>
    ) {
        customScope.launch {
            val result = Dranebex.getInstance().openNewConversation(categoryText, category, attributes)
            if (result is KusResult.Error) {
                KusLog.kusLogDebug("Chat from $screenName not started: ${result.exception.localizedMessage}")
            }
        }
    }

    companion object {
        private const val ORG_ID = "daltarix"
        private const val ORG_NAME = "daltarix"
        private const val POD_NAME = "prod1"
    }
}
