/*
 * Declares an empty singleton object; it holds no mapping members.
 */
package com.lorvonix.domain.usecase.createstream

object CreateStreamResultMapper {

}
