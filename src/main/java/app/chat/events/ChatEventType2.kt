/*
 * Names chat events: content loading, history, messages, websocket connection, live chat sessions,
 * surveys and ChatCanBePopped.
 */
package app.chat.events

enum class ChatEventType2 {
    ContentLoaded,
    Initialized,
    HistoryFetched,
    TriggerMessageSent,
    MessageReceived,
    MessageSent,
    WebsocketConnected,
    WebsocketDisConnected,
    LiveChatStarted,
    LiveChatStopped,
    LiveChatReconnected,
    SurveySent,
    SurveyAnswered,
    ChatCanBePopped
}
