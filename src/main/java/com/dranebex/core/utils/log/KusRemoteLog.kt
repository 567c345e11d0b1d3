package com.dranebex.core.utils.log

import android.os.Build

import io.sentry.SentryLevel as i1_2
import io.sentry.SentryOptions as j1_2
import io.sentry.Scope as l0_2
import io.sentry.Sentry as m0_2
import io.sentry.Hub as m_2
import io.sentry.IHub as o
import io.sentry.SentryClient as p0_2
import io.sentry.ILogger as p_2
import io.sentry.Stack as t1_2
import io.sentry.Integration as u

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.text.Charsets as d_2

/**
 * Until initSentry has run to the end, logError drops every call.
 */
internal object KusRemoteLog : KusRemoteLogger {

    private var sentryInitialized = false

    private fun configureSentryOptions(key: String, options: j1_2) {
        // The key goes into the user-info part of the DSN URL. The template is never empty, so
        // even an empty key produces a non-empty DSN.
        val dsn = "https://${key}@SENTRY_ORG_ID.ingest.sentry.io/SENTRY_PROJECT_ID"
        options.d = dsn
        // Hash of the DSN; the result is not kept
        val logger: p_2 = options.g_2
        if (dsn.isNotEmpty()) {
            try {
                // If hashing fails, the failure is only logged at INFO and configuration carries
                // on.
                val digest = MessageDigest.getInstance("SHA-1").digest(dsn.toByteArray(d_2.a))
                StringBuilder(BigInteger(1, digest).toString(16))
            } catch (e: NoSuchAlgorithmException) {
                logger.e(i1_2.INFO, "SHA-1 isn't available to calculate the hash.", e)
            } catch (e: Throwable) {
                logger.b(i1_2.INFO, "string: %s could not calculate its hash", e, dsn)
            }
        }
    }

    private fun setScopeTags(orgName: String?, scope: l0_2) {
        // A null orgName still sets the tag, with an empty value.
        scope.a("org_name", orgName ?: "")
        scope.a("sdk_version", "2.10.9")
        scope.a("android_version", "${Build.VERSION.SDK_INT}")
        scope.a("device_manufacturer", Build.MANUFACTURER)
        scope.a("device_model", Build.MODEL)
    }

    internal fun initSentry(key: String, orgName: String?) {
        val options = j1_2()
        configureSentryOptions(key, options)
        // Locking on the m0_2 class keeps two concurrent initSentry calls from interleaving the
        // hub replacement.
        synchronized(m0_2::class.java) {
            // A second init only warns. It still goes on to replace the existing hub.
            if (m0_2.d()) {
                options.g_2.b(
                    i1_2.WARNING,
                    "Sentry has been already initialized. Previous configuration will be overwritten."
                )
            }
            if (m0_2.c(options)) {
                options.g_2.b(i1_2.INFO, "GlobalHubMode: '%s'", false.toString())
                m0_2.c = false
                // The old hub is captured before it is replaced, so it can be closed once the new
                // one is stored.
                val previousHub: o = m0_2.b()
                val dsn = options.d
                // A missing DSN throws here, inside the lock, and sentryInitialized stays false.
                if (dsn == null || dsn.isEmpty()) {
                    throw IllegalArgumentException(
                        "Hub requires a DSN to be instantiated. Considering using the NoOpHub if no DSN is available."
                    )
                }
                val scope = l0_2(options)
                val client = p0_2(options)
                val stackItem = t1_2.a_2(options, client, scope)
                val stack = t1_2(options.g_2, stackItem)
                m0_2.b = m_2(options, stack)
                m0_2.a.set(m0_2.b)
                // The previous hub is closed only after the replacement has been stored.
                previousHub.close()
                // The cast throws ClassCastException if options.c is any other list type.
                for (integration in options.c as CopyOnWriteArrayList<u>) {
                    integration.b(options)
                }
            }
        }

        // Tags are applied outside the lock, after the hub is configured.
        m0_2.a {
            setScopeTags(orgName, it)
        }

        sentryInitialized = true
    }

    override fun logError(tag: String, message: String, exception: Exception?) {
        if (sentryInitialized) {
            m0_2.f(tag)
            m0_2.e(message)
            // Only the message and cause are copied, so the original exception's type and stack
            // trace are not sent. A null exception yields a Throwable with a null message and a
            // null cause.
            val throwable = Throwable(exception?.message, exception?.cause)
            m0_2.b().f(throwable)
        }
    }
}
