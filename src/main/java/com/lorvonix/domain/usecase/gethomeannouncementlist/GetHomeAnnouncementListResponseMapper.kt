/*
 * Declares an empty singleton object in the announcement-list use case package.
 */
package com.lorvonix.domain.usecase.gethomeannouncementlist

object GetHomeAnnouncementListResponseMapper
