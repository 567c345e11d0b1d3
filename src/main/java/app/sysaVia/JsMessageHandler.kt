/*
 * Bridges chat events from a page's JavaScript into Kotlin. The page calls postMessage with a JSON
 * string, the shared Gson instance reads its action field, and each known action name maps to one
 * ChatEventType2 that is passed to the onEvent callback. As a @JavascriptInterface method,
 * postMessage is run by the WebView on a background thread rather than the main thread, so
 * whatever onEvent does must allow for that.
 */
package app.sysaVia

import android.webkit.JavascriptInterface
import app.chat.events.ChatEventType2
import app.chat.events.JsEventModel
import com.lorvonix.data.gson.GsonProvider

/**
 * Handles messages received from the JavaScript side of the application.
 *
 * @param onEvent Callback to handle chat events.
 */
class JsMessageHandler(
    private val onEvent: (ChatEventType2) -> Unit
) {

    /**
     * Handles events from the JavaScript side.
     *
     * @param data JSON string from the JavaScript side containing the event data.
     */
    @JavascriptInterface
    fun postMessage(data: String) {

        // The JSON goes through GsonProvider's generic type wrapper for JsEventModel. If the
        // action is null, the let block is skipped and no event is sent.
        GsonProvider.gson
            .fromJson<JsEventModel>(
                data,
                GsonProvider.GenericObjectType(JsEventModel::class.java)
            )
            .action
            ?.let {
                // Matching is exact and case sensitive, and an action name that isn't listed is
                // ignored without any error. A new page event therefore reaches onEvent only after
                // a branch for it is added here. Each listed name sends exactly one event, for
                // example "CBOT_MESSAGE_SENT" becomes MessageSent.
                when (it) {

                    "CBOT_DOM_CONTENT_LOADED" -> {
                        onEvent(ChatEventType2.ContentLoaded)
                    }

                    "CBOT_WIDGET_INITIALIZED" -> {
                        onEvent(ChatEventType2.Initialized)
                    }

                    "CBOT_CONVERSATION_HISTORY_IS_FETCHED" -> {
                        onEvent(ChatEventType2.HistoryFetched)
                    }

                    "CBOT_LIVECHAT_STARTED" -> {
                        onEvent(ChatEventType2.LiveChatStarted)
                    }

                    "CBOT_LIVECHAT_STOPPED" -> {
                        onEvent(ChatEventType2.LiveChatStopped)
                    }

                    "CBOT_LIVECHAT_RECONNECTED" -> {
                        onEvent(ChatEventType2.LiveChatReconnected)
                    }

                    "CBOT_MESSAGE_RECEIVED" -> {
                        onEvent(ChatEventType2.MessageReceived)
                    }

                    "CBOT_MESSAGE_SENT" -> {
                        onEvent(ChatEventType2.MessageSent)
                    }

                    "CBOT_TRIGGER_MESSAGE_SENT" -> {
                        onEvent(ChatEventType2.TriggerMessageSent)
                    }

                    "CBOT_WEBSOCKET_CONNECTED" -> {
                        onEvent(ChatEventType2.WebsocketConnected)
                    }

                    "CBOT_WEBSOCKET_DISCONNECTED" -> {
                        onEvent(ChatEventType2.WebsocketDisConnected)
                    }

                    "CBOT_SURVEY_ANSWERED_BY_USER" -> {
                        onEvent(ChatEventType2.SurveyAnswered)
                    }

                    "CBOT_SURVEY_SENT_TO_USER" -> {
                        onEvent(ChatEventType2.SurveySent)
                    }

                    "CBOT_CHAT_CAN_BE_POPPED" -> {
                        onEvent(ChatEventType2.ChatCanBePopped)
                    }
                }
            }
    }
}
