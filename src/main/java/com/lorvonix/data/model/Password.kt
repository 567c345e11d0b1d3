/*
 * A marker annotation with no members, kept at runtime by Kotlin's default retention.
 */
package com.lorvonix.data.model

annotation class Password
