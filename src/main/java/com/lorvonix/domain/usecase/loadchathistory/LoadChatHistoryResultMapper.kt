/*
 * Declares an internal mapper object for chat history that has no members.
 */
package com.lorvonix.domain.usecase.loadchathistory

internal object LoadChatHistoryResultMapper {

}
