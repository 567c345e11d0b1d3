/*
 * Declares an empty internal singleton object with no members.
 */
package com.lorvonix.domain.usecase.getannouncementlist

internal object GetAnnouncementListResultMapper {}
