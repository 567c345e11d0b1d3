/*
 * Empty open parent that some request classes extend without inheriting any fields.
 */
package com.lorvonix.data.model.request

open class BaseRequest {

}
