/*
 * Groups the stack cards with the announcement list so they can be displayed as one value.
 */
package com.lorvonix.domain.model.uimodel

data class StackCardListUIModel(
    val stackCardList: List<StackCardUIModel>,
    val announcementList: AnnouncementListUIModel
)
