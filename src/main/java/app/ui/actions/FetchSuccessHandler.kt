/*
 * Resumes the suspended fetch with the owner's current all map once fetchAndActivate succeeds; the
 * status argument passed in is not read.
 */
package app.ui.actions

import kotlin.coroutines.Continuation
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class FetchSuccessHandler(
    private val owner: RemoteConfigInterfaceImpl,
    private val continuation: Continuation<Map<String, FirebaseRemoteConfigValue>?>
) : Function1<Boolean?, Unit> {
    override fun invoke(status: Boolean?) {
        val all: Map<String, FirebaseRemoteConfigValue>? = owner.firebaseConfig.all
        continuation.resumeWith(Result.success(all))
    }
}
