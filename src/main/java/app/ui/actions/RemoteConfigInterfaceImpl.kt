/*
 * Loads remote config flags from the shared config instance and keeps a realtime update listener
 * that can be switched on and off. Construction sets a zero fetch interval and registers defaults
 * read from a bundled XML resource. activateAndFetch suspends on fetchAndActivate, where
 * FetchSuccessHandler and FetchFailureHandler both resume with the instance's all map, which the
 * companion maps onto RemoteConfigFlags. startListening and stopListening add and remove one
 * update listener under a lock on the config instance, keeping its registration in a field between
 * the two calls.
 */
package app.ui.actions

import candidate.onboarding.CandidateFormState
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.suspendCoroutine
import java.io.IOException
import com.google.android.gms.tasks.Tasks
import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import app.ui.actions.ActionHandler as RemoteConfigUpdateCallback

class RemoteConfigInterfaceImpl(
    val options: CandidateFormState, private val appContext: Context
) : RemoteConfigInterface {
    /**
     * getInstance returns one shared instance; FetchSuccessHandler and FetchFailureHandler read
     * its all map through this field.
     */
    val firebaseConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    enum class RemoteConfigKey {
        LIVE_SUPPORT_CONFIG,
        CHECK_ACTIVE_SERVICE_PARAM,
        CHECK_ANIMATION_DURATION_SCALE,
        MAX_OFFER_COUNT,
        TIERED_CAMPAIGNS,
        TIERED_CAMPAIGNS_HOME
    }

    /**
     * Null until startListening runs, so stopListening called before any start does nothing.
     */
    private var listenerRegistration: ConfigUpdateListenerRegistration? = null

    init {
        val settingsBuilder = com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
        // A zero minimum interval makes every fetch go to the server rather than reuse values
        // fetched within a throttle window.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0.toLong())
        val settings = settingsBuilder.build()
        firebaseConfig.setConfigSettingsAsync(settings)

        // Read the key/value entries of the bundled defaults XML
        val context = appContext
        val defaultValues = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                LogInstrumentation.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                // Numeric resource id of the defaults XML; the finally block closes the parser
                // even when parsing throws.
                val xml = resources.getXml(2132213763)
                try {
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                // Example: an entry holding key maxOfferCount and value 5 leaves
                // defaultValues["maxOfferCount"] as "5"; an entry missing either part is logged
                // and skipped.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name.equals("entry")) {
                            if (key != null && value != null) {
                                defaultValues[key] = value
                            } else {
                                LogInstrumentation.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Clearing both after each entry stops a key from one entry pairing
                            // with a value from the next.
                            key = null
                            value = null
                        }
                        // Resetting on every closing tag keeps text between tags from being read
                        // as a key or value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> LogInstrumentation.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
                } finally {
                    xml.close()
                }
            }
        } catch (e: XmlPullParserException) {
            // Entries stored before a parse or read error are still applied as defaults below.
            LogInstrumentation.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            LogInstrumentation.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        val defaultsContainer: Map<String, Any>? = try {
            val containerBuilder = HashMap<String, Any>()
            containerBuilder.putAll(defaultValues)
            containerBuilder
        } catch (e: JSONException) {
            LogInstrumentation.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult(null)
            null
        }
        if (defaultsContainer != null) {
            firebaseConfig.setDefaultsAsync(defaultsContainer)
        }
    }

    /**
     * Starts activating values fetched earlier without waiting, then suspends until
     * fetchAndActivate completes; success and failure both resume with the current all map, so a
     * failed fetch still yields flags from active or default values.
     */
    override suspend fun activateAndFetch(): RemoteConfigFlags {
        firebaseConfig.activate()

        val defaults = suspendCoroutine<Map<String, FirebaseRemoteConfigValue>?> { continuation ->
            firebaseConfig.fetchAndActivate()
                .addOnSuccessListener(SuccessListener(FetchSuccessHandler(this, continuation)))
                .addOnFailureListener(FetchFailureHandler(this, continuation))
        }

        return defaults!!.toRemoteConfigFlags()
    }

    companion object {
        @JvmStatic
        fun Map<String, FirebaseRemoteConfigValue>.toRemoteConfigFlags(): RemoteConfigFlags {
            return RemoteConfigFlags().apply {
                this@toRemoteConfigFlags.get("sysaViaAvailable")?.asBoolean()?.let {
                    sysaViaAvailable = it
                }
                this@toRemoteConfigFlags.get("checkActiveService")?.asBoolean()?.let {
                    checkActiveService = it
                }
                this@toRemoteConfigFlags.get("checkAnimationDurationScale")?.asBoolean()?.let {
                    checkAnimationDurationScale = it
                }
                this@toRemoteConfigFlags.get("maxOfferCount")?.asDouble()?.let {
                    maxOfferCount = it
                }
                this@toRemoteConfigFlags.get("tieredCampaigns")?.asBoolean()?.let {
                    tieredCampaigns = it
                }
                this@toRemoteConfigFlags.get("tieredCampaignsHome")?.asBoolean()?.let {
                    tieredCampaignsHome = it
                }
            }
        }
    }

    /**
     * The cast to Boolean? matches fetchAndActivate, whose task result says whether new values
     * were activated.
     */
    class SuccessListener(successHandler: FetchSuccessHandler) : com.google.android.gms.tasks.OnSuccessListener<Any?> {
        private val handler: Function1<Boolean?, Unit> = successHandler

        override fun onSuccess(status: Any?) {
            handler.invoke(status as Boolean?)
        }
    }

    /**
     * Takes the same lock on the config instance that startListening holds while adding the
     * listener.
     */
    override fun stopListening() {
        listenerRegistration?.let { registration ->
            val realtimeHandler = firebaseConfig
            val listener = registration
            synchronized(realtimeHandler) {
                listener.remove()
            }
        }
    }

    override fun startListening() {
        val listener = object : com.google.firebase.remoteconfig.ConfigUpdateListener {
            // Each realtime update triggers a new fetchAndActivate and on success hands
            // CaptureCompletionAdapter a RemoteConfigUpdateCallback built from this instance and
            // 0.
            override fun onUpdate(configUpdate: com.google.firebase.remoteconfig.ConfigUpdate) {
                firebaseConfig.fetchAndActivate()
                    .addOnSuccessListener(
                        CaptureCompletionAdapter(RemoteConfigUpdateCallback(this@RemoteConfigInterfaceImpl, 0))
                    )
            }

            // Realtime errors are dropped without logging or retry.
            override fun onError(error: FirebaseRemoteConfigException) = Unit
        }
        // Register the listener with the realtime handler and keep its registration for removal
        val realtimeHandler = firebaseConfig
        // The new registration overwrites listenerRegistration, and stopListening removes
        // whichever one is stored.
        listenerRegistration = synchronized(realtimeHandler) {
            realtimeHandler.addOnConfigUpdateListener(listener)
        }
    }

}
