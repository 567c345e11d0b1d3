/*
 * Sends error reports to Sentry using a DSN built from a caller-supplied key. initSentry builds
 * options from the key, rebuilds the Sentry hub under a lock, tags the scope with organization and
 * device details, and only then sets sentryInitialized. logError checks that flag and drops every
 * report until initSentry has finished.
 */
package com.dranebex.core.utils.log

import android.os.Build

import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.Scope
import io.sentry.Sentry
import io.sentry.Hub
import io.sentry.IHub
import io.sentry.SentryClient
import io.sentry.ILogger
import io.sentry.Stack
import io.sentry.Integration

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.text.Charsets

internal object KusRemoteLog : KusRemoteLogger {

    private var sentryInitialized = false

    private fun configureSentryOptions(key: String, options: SentryOptions) {
        // The key becomes the user-info part of the DSN URL, before the @ host, and the finished
        // string is stored in options.d.
        val dsn = "https://${key}@SENTRY_ORG_ID.ingest.sentry.io/SENTRY_PROJECT_ID"
        options.d = dsn
        // Hash of the DSN; the result is not kept
        val logger: ILogger = options.g_2
        if (dsn.isNotEmpty()) {
            try {
                val digest = MessageDigest.getInstance("SHA-1").digest(dsn.toByteArray(Charsets.a))
                StringBuilder(BigInteger(1, digest).toString(16))
            } catch (e: NoSuchAlgorithmException) {
                logger.e(SentryLevel.INFO, "SHA-1 isn't available to calculate the hash.", e)
            } catch (e: Throwable) {
                logger.b(SentryLevel.INFO, "string: %s could not calculate its hash", e, dsn)
            }
        }
    }

    private fun setScopeTags(orgName: String?, scope: Scope) {
        // A null orgName is sent as an empty string, so the org_name tag is always set; SDK_INT is
        // written in decimal, for example 34 becomes "34".
        scope.a("org_name", orgName ?: "")
        scope.a("sdk_version", "2.10.9")
        scope.a("android_version", "${Build.VERSION.SDK_INT}")
        scope.a("device_manufacturer", Build.MANUFACTURER)
        scope.a("device_model", Build.MODEL)
    }

    /**
     * If the DSN check throws, the exception leaves this method before the flag is set, so
     * sentryInitialized stays false.
     */
    internal fun initSentry(key: String, orgName: String?) {
        val options = SentryOptions()
        configureSentryOptions(key, options)
        // Locking on the Sentry class keeps two concurrent initSentry calls from interleaving the
        // hub replacement.
        synchronized(Sentry::class.java) {
            if (Sentry.d()) {
                options.g_2.b(
                    SentryLevel.WARNING,
                    "Sentry has been already initialized. Previous configuration will be overwritten."
                )
            }
            // When Sentry.c(options) returns false, no new hub is built, but the scope tags are
            // still applied and the flag is still set.
            if (Sentry.c(options)) {
                options.g_2.b(SentryLevel.INFO, "GlobalHubMode: '%s'", false.toString())
                Sentry.c = false
                // The previous hub is kept so that it is closed only after the new hub has been
                // stored in both places.
                val previousHub: IHub = Sentry.b()
                val dsn = options.d
                if (dsn == null || dsn.isEmpty()) {
                    throw IllegalArgumentException(
                        "Hub requires a DSN to be instantiated. Considering using the NoOpHub if no DSN is available."
                    )
                }
                val scope = Scope(options)
                val client = SentryClient(options)
                val stackItem = Stack.a_2(options, client, scope)
                val stack = Stack(options.g_2, stackItem)
                Sentry.b = Hub(options, stack)
                Sentry.a.set(Sentry.b)
                previousHub.close()
                // Integrations are registered only after the new hub is in place; iterating a
                // CopyOnWriteArrayList walks a snapshot, so concurrent additions cannot throw
                // ConcurrentModificationException.
                for (integration in options.c as CopyOnWriteArrayList<Integration>) {
                    integration.b(options)
                }
            }
        }

        Sentry.a {
            setScopeTags(orgName, it)
        }

        sentryInitialized = true
    }

    override fun logError(tag: String, message: String, exception: Exception?) {
        if (sentryInitialized) {
            Sentry.f(tag)
            Sentry.e(message)
            // Only the message and cause are copied, so the reported type and stack trace are
            // those of this new Throwable created here, not the original's; a null exception gives
            // null message and cause.
            val throwable = Throwable(exception?.message, exception?.cause)
            Sentry.b().f(throwable)
        }
    }
}
