/*
 * Turns a deep link intent into a back stack of activities and parses its URI into a DeepLinkData.
 * The last path segment picks a DeepLinkRoute, and each query parameter becomes a bundle entry.
 * Routes whose scope is MAIN or BOTH are delivered to DeepLinkActivity through the "route" extra.
 * Other links reopen MainActivity in a cleared task.
 */
package com.lorvonix.ui.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.deeplink.DeepLinkData
import com.lorvonix.ui.main.MainActivity
import androidx.core.app.TaskStackBuilder
import java.util.Locale

class DeepLinkIntentFactory(val context: Context) {

    fun buildBackStack(
        intent: Intent?,
        loginSessionRestoreError: String? = null,
    ): TaskStackBuilder =
        context.createBSpotBackstack(intent, loginSessionRestoreError)

    fun buildStackWithExtras(intent: Intent?, extras: Bundle?): TaskStackBuilder =
        context.createSpotStackWithExtras(intent, extras)

    /**
     * Builds the back stack for [MainActivity].
     *
     * Routes available in the main scope open [DeepLinkActivity] on top of [MainActivity];
     * otherwise [MainActivity] is opened alone, receiving [loginSessionRestoreError] when present.
     */
    private fun Context.createBSpotBackstack(
        intent: Intent? = null,
        loginSessionRestoreError: String? = null,
    ): TaskStackBuilder {
        // The same parser as DeepLinkActivity, so a route found here arrives there ready-made and
        // is not parsed again.
        val backStack = TaskStackBuilder.create(this)
        val route = DeepLinkParser.parseRoute(intent)

        if (route != null &&
            (route.deeplinkType.scope == DeepLinkScope.MAIN || route.deeplinkType.scope == DeepLinkScope.BOTH)
        ) {
            // The routes listed here start MainActivity themselves from DeepLinkActivity, so
            // placing MainActivity beneath them would leave two copies on the stack.
            if (route.deeplinkType !in listOf(
                    DeepLinkRoute.HOME,
                    DeepLinkRoute.SUBSCRIPTION,
                    DeepLinkRoute.CAMPAIGN,
                    DeepLinkRoute.MENU,
                    DeepLinkRoute.MONTHLY_SUMMARY
                )
            ) {
                // NEW_TASK with CLEAR_TASK on this bottom intent replaces the whole existing task,
                // so Back from the deep link target lands on a fresh MainActivity.
                backStack.addNextIntent(
                    Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            backStack.addNextIntent(
                Intent(this, DeepLinkActivity::class.java).putExtra("route", route)
            )
        } else {
            // Reached for intents with no parsable route and for routes scoped TRIP or LOGGED_OUT,
            // such as CHAT or REMOTE_SIGNUP.
            backStack.addNextIntent(
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .apply {
                        // The extra is added only when an error is given, so MainActivity sees no
                        // key at all otherwise.
                        if (loginSessionRestoreError != null) {
                            putExtra("loginSessionRestoreError", loginSessionRestoreError)
                        }
                    }
            )
        }
        return backStack
    }

    private fun Context.createSpotStackWithExtras(intent: Intent?, extras: Bundle?) =
        TaskStackBuilder.create(this).apply {
            addNextIntent(
                Intent(this@createSpotStackWithExtras, MainActivity::class.java)
                    .putExtras(extras ?: Bundle())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            // With these flags, fillIn overwrites the first intent's action and data with those of
            // the given intent, even if they are already set, while its component and flags stay
            // unchanged.
            intent?.let { mainActivityIntent ->
                editIntentAt(0)?.fillIn(mainActivityIntent, Intent.FILL_IN_ACTION or Intent.FILL_IN_DATA)
            }
        }

    /**
     * Parses the deep link route and its query parameters from an intent.
     */
    internal class DeepLinkParser {
        companion object {
            fun parseRoute(intent: Intent?): DeepLinkData? {
                // Any missing piece ends parsing with null: no intent, no data URI, no path
                // segments, or a last segment that matches no route.
                val uri = intent?.data ?: return null
                val pathSegment = uri.lastPathSegment ?: return null
                val route = DeepLinkRoute.fromPath(pathSegment) ?: return null
                // A URI whose path ends in "profile" with query tab=2&dark=TRUE gives PROFILE with
                // tab as the string "2" and dark as the boolean true.
                return DeepLinkData(path = pathSegment, deeplinkType = route, bundle = uri.parseQueryParameters())
            }

            fun Uri.parseQueryParameters(): Bundle = Bundle().apply {
                queryParameterNames.forEach { key ->
                    getQueryParameter(key)?.let { raw ->
                        when {
                            "true".equals(raw.lowercase(Locale.ROOT)) || "false".equals(raw.lowercase(Locale.ROOT)) ->
                                putBoolean(key, raw.lowercase(Locale.ROOT).toBoolean())

                            else -> putString(key, raw)
                        }
                    }
                }
            }
        }
    }
}
