/*
 * Chat event kinds whose private string values differ from constant names, as CHAT_ENDED shows.
 */
package com.lorvonix.domain.model

enum class ChatEventType(private val value: String) {
    CHAT_ENDED("conversation.closed"),
    TEXT("text");

    companion object
}
