/*
 * Declares a singleton object with no members beside the conversation use case.
 */
package com.lorvonix.domain.usecase.getconversation

object GetConversationResultMapper {

}
