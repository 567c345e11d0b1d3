package app.ui.actions

import kotlin.coroutines.Continuation
import y9.h

class FetchSuccessHandler(
    private val owner: RemoteConfigInterfaceImpl,
    private val continuation: Continuation<Map<String, h>?>
) : Function1<Boolean?, Unit> {
    /**
     * The status is never inspected. The coroutine resumes with the map from firebaseConfig either
     * way.
     */
    override fun invoke(status: Boolean?) {
        val all: Map<String, h>? = owner.firebaseConfig.c()
        continuation.resumeWith(Result.success(all))
    }
}
