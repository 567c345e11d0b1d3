/*
 * Gathers coroutine helpers in a companion object: Job lookup, cancellation and active checks on a
 * CoroutineContext, plus a routine that runs a block directly and settles a ScopeCoroutine from
 * its result. It also holds small int helpers, a side-length calculation and a hyphens label
 * lookup. Instances implement Loader, Resolver and Shutdownable. loadValue chooses between two
 * calls on a shared object by the constructor's type value, isEnabled is fixed to true and
 * shutdown does nothing. The file reaches internal kotlinx.coroutines members, which is why it
 * suppresses visibility errors and opts in to InternalCoroutinesApi.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import app.lifecycle.Shutdownable
import app.resolver.Resolver
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.G4_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

class CoroutineUtils(val type: Int) : Loader, Resolver, Shutdownable {

    companion object {
        const val FIRST_KIND = 0
        const val SECOND_KIND = 0

        fun emptyContext(): CompletableJob {
            // Creates a new standalone job with no parent.
            return Job(null)
        }

        fun cancelJob(context: CoroutineContext, cause: CancellationException?) {
            // Does nothing when the context holds no Job.
            context[Job]?.cancel(cause)
        }

        fun ensureActive(context: CoroutineContext) {
            // Throws the job's CancellationException once it is no longer active, and is a no-op
            // when there is no Job.
            context[Job]?.let { job ->
                if (!job.isActive) throw job.getCancellationException()
            }
        }

        fun isSameInt(value: Int, other: Int): Boolean {
            return value == other
        }

        /**
         * Reads rect as left, top, right, bottom, so for [10, 20, 50, 35] the width is 40, the
         * height is 15, and it returns 15.
         */
        fun minSide(rect: IntArray): Int {
            val top = rect[1]
            val left = rect[0]
            return minOf(rect[2] - left, rect[3] - top)
        }

        const val DEFAULT_KIND = 0

        fun requireJob(context: CoroutineContext): Job {
            return context[Job] ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
        }

        fun isJobActive(context: CoroutineContext): Boolean {
            // A context without a Job counts as active.
            return context[Job]?.isActive ?: true
        }

        /**
         * Runs [block] in the current thread and returns its result, or [COROUTINE_SUSPENDED]
         * when the block or the scope's children have not finished yet.
         */
        fun startUndispatched(
            scope: ScopeCoroutine<Any?>,
            receiver: ScopeCoroutine<Any?>,
            block: (ScopeCoroutine<Any?>, ScopeCoroutine<Any?>) -> Any?
        ): Any? {
            // Exceptions from the block are wrapped as a completed-exceptionally state rather than
            // thrown, so they go through the scope's normal completion.
            val caughtResult = try {
                block(receiver, scope)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            val isSuspended = caughtResult === COROUTINE_SUSPENDED
            if (!isSuspended) {
                // The scope may still be waiting for children, and then the caller sees
                // COROUTINE_SUSPENDED even though the block returned a value.
                val state = scope.makeCompletingOnce(caughtResult)
                if (state === COMPLETING_WAITING_CHILDREN) {
                    return COROUTINE_SUSPENDED
                }
                if (state is CompletedExceptionally) {
                    // A failure, from the block or from a child, is rethrown to the caller.
                    throw state.cause
                }
                return state.unboxState()
            }
            return COROUTINE_SUSPENDED
        }

        fun hyphensName(value: Int): String {
            return when {
                // Maps 1 to None, 2 to Auto and Int.MIN_VALUE to Unspecified; any other value
                // gives "Invalid".
                isSameInt(value, 1) -> "Hyphens.None"
                isSameInt(value, 2) -> "Hyphens.Auto"
                isSameInt(value, Int.MIN_VALUE) -> "Hyphens.Unspecified"
                else -> "Invalid"
            }
        }
    }

    override fun loadValue(): Any? {
        // A type of 7 calls a(); every other value calls f().
        return when (type) {
            7 -> (D4_2.b.get() as G4_2).a()
            else -> (D4_2.b.get() as G4_2).f()
        }
    }

    override fun isEnabled(): Boolean = true

    override fun shutdown() = Unit
}
