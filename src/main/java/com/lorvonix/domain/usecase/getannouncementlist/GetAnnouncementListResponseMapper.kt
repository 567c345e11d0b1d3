/*
 * Converts raw announcement list entries into AnnouncementUIModels for GetAnnouncementListUseCase.
 */
package com.lorvonix.domain.usecase.getannouncementlist

import app.extensions.isTrue
import app.extensions.orEmpty
import app.socket3.DateFormats
import com.lorvonix.data.model.entity.AnnouncementData
import com.lorvonix.domain.model.uimodel.AnnouncementDetailDTO
import com.lorvonix.domain.model.uimodel.AnnouncementUIModel

internal object GetAnnouncementListResponseMapper {

    /**
     * A null input gives an empty list. Otherwise each entry maps one to one, so count and order
     * are kept. A null nested announcement turns id, title and text into orEmpty defaults.
     */
    internal fun map(announcementList: List<AnnouncementData>?): List<AnnouncementUIModel> {
        return announcementList?.map { response: AnnouncementData ->
            AnnouncementUIModel(
                id = response.announcement?.id.orEmpty(),
                isRead = response.isRead.isTrue,
                createdAt = response.announcement?.createdAt?.let { DateFormats.formatTurkish(it, "dd/MM/yyyy") },
                announcementDetailDTO = AnnouncementDetailDTO(
                    title = response.announcement?.title.orEmpty(),
                    text = response.announcement?.text.orEmpty()
                )
            )
        }.orEmpty()
    }
}
