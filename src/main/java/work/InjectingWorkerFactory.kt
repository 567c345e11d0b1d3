package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Builds the workers the app binds, keyed by the worker's class name. A class with no binding
 * gets null, so WorkManager falls back to its default reflective factory.
 */
class InjectingWorkerFactory(
    private val workerFactories: Map<String, @JvmSuppressWildcards Provider<WorkerAssistedFactory<out ListenableWorker>>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factory = workerFactories[workerClassName] ?: return null
        return factory.get().create(appContext, workerParameters)
    }

    /**
     * Creates one worker with its injected dependencies and the runtime arguments WorkManager hands
     * over.
     */
    fun interface WorkerAssistedFactory<T : ListenableWorker> {
        fun create(context: Context, parameters: WorkerParameters): T
    }
}
