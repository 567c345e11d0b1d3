package app.image

import android.graphics.Bitmap
import O9.i
import U9.l_2
import U9.m
import f7.W8_2
import kotlinx.coroutines.tasks.await
import java.util.concurrent.Executor

class MLKitTextRecognitionDataSource {
    private val textRecognizer: l_2

    init {
        val options = V9.a_2.d

        val component = i.c().a(m::class.java)
        val factory = component.a.b(options) as U9.c_2
        val cacheProvider = component.b

        // When options.b is null, the executor falls back to component.b.
        var executor: Executor? = options.b
        if (executor == null) executor =
            cacheProvider.a.get() as Executor

        val mlKitInitializationResult =
            W8_2.f(options.a())
        textRecognizer =
            l_2(factory, executor, mlKitInitializationResult, options)
    }

    /**
     * Returns the awaited recognition result, or null after printing the trace of any exception.
     */
    suspend fun performOCR(bitmap: Bitmap) = try {

        val image = Q9.a_2.a(bitmap)
        val task = textRecognizer.d(image)
        task.await()

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
