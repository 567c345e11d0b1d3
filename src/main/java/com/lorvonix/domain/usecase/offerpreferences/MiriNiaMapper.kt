/*
 * Turns a nullable MiriNiaData into a MiriNiaDTO, replacing every missing value with an empty
 * string, zero, false or an empty list. Each call also overwrites regionZones and miriNia in the
 * CandidateFormState given to the constructor. Those fields therefore reflect only the most recent
 * mapping, even when the data is null.
 */
package com.lorvonix.domain.usecase.offerpreferences

import app.extensions.orEmpty
import extensions.orFalse
import extensions.orZero
import candidate.onboarding.CandidateFormState
import com.lorvonix.data.model.entity.MiriNiaData
import com.lorvonix.domain.model.MiriNiaStatus
import com.lorvonix.domain.model.uimodel.MiriNiaDTO
import com.lorvonix.domain.model.uimodel.MiriNiaUiModel
import com.lorvonix.domain.model.uimodel.MiriNiaZoneDTO
import com.lorvonix.domain.model.uimodel.TripPreferencesWarningMessageDTO

class MiriNiaMapper(private val options: CandidateFormState) {

    fun toMiriNiaDTO(data: MiriNiaData?): MiriNiaDTO {
        // Null data or zones give an empty list, and null selectedZoneIds selects none. With
        // selected ids [b], zones a and b map to a unselected and b selected.
        val regionZones = data?.zones?.map { zone ->
            val isSelected = data.selectedZoneIds?.contains(zone?.id) ?: false
            MiriNiaZoneDTO(
                id = zone?.id.orEmpty(),
                name = zone?.name.orEmpty(),
                detail = zone?.detail.orEmpty(),
                selected = isSelected,
            )
        }.orEmpty()

        // Stored in the shared options whatever the status below.
        options.regionZones = regionZones

        val totalZone = data?.remaining?.count.orZero()
        val infoText = data?.message?.info.orEmpty()
        // A status that names no MiriNiaStatus constant, or a missing one, counts as
        // FEATURE_NOT_AVAILABLE.
        val status = MiriNiaStatus.values().find { it.name == data?.status }
            ?: MiriNiaStatus.FEATURE_NOT_AVAILABLE

        // The stored UI model carries count, info and status but never zones; the zone list is
        // kept separately in regionZones.
        options.miriNia = MiriNiaUiModel(
            count = totalZone,
            info = infoText,
            zones = emptyList(),
            status = status
        )

        return MiriNiaDTO(
            isNewTagEnabled = data?.isNewFeature.orFalse(),
            warningMessage = TripPreferencesWarningMessageDTO(
                title = data?.message?.title.orEmpty(), body = data?.message?.body.orEmpty(),
                infoText
            ),
            status = status,
            count = totalZone,
            zones = regionZones,
            expirationDateInMillis = data?.expiredAt.orZero(),
            remainingMilliSeconds = data?.remainingMilliSeconds.orZero(),
        )
    }
}
