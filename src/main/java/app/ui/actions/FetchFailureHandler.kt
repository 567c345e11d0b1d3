/*
 * Resumes the suspended fetch successfully with the owner's current all map when fetching fails,
 * so activateAndFetch receives values instead of the exception, which is ignored.
 */
package app.ui.actions

import kotlin.coroutines.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class FetchFailureHandler(
    private val owner: RemoteConfigInterfaceImpl,
    private val continuation: Continuation<Map<String, FirebaseRemoteConfigValue>?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        val all: Map<String, FirebaseRemoteConfigValue>? = owner.firebaseConfig.all
        continuation.resumeWith(Result.success(all))
    }
}
