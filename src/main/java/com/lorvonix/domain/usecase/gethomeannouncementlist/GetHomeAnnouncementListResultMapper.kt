/*
 * Declares an empty singleton object in the same announcement-list use case package.
 */
package com.lorvonix.domain.usecase.gethomeannouncementlist

object GetHomeAnnouncementListResultMapper
