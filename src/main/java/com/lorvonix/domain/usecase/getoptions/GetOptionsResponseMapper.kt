/*
 * Turns nullable option entities into UI DTOs for the legal consent, toll road and verification
 * screens. Each nullable field goes through orEmpty or unboxIntOrZero, so a DTO is built even when
 * data is missing. The toll road functions share one rule: a road's key string is compared with a
 * TollRoadType constant's name. The object holds no state.
 */
package com.lorvonix.domain.usecase.getoptions

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import com.lorvonix.data.model.entity.LegalData
import com.lorvonix.data.model.entity.TollRoadData
import com.lorvonix.data.model.entity.VerificationInfoData
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.uimodel.ButtonDTO
import com.lorvonix.domain.model.uimodel.LegalDTO
import com.lorvonix.domain.model.uimodel.PageDTO
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import com.lorvonix.domain.model.uimodel.VerificationInfoDTO
import com.lorvonix.domain.model.uimodel.VerificationPopUpDTO
import com.lorvonix.domain.model.uimodel.VerificationStickyMessageDTO

object GetOptionsResponseMapper {
    /**
     * Each consent adds its text to checkboxes in input order; a null data or consents list falls
     * back through orEmpty instead of failing.
     */
    fun mapLegal(data: LegalData?) =
        LegalDTO(
            title = data?.title.orEmpty(),
            lightUrl = data?.light.orEmpty(),
            darkUrl = data?.dark.orEmpty(),
            checkboxes = ArrayList(data?.consents?.map { it.text.orEmpty() }.orEmpty()),
        )

    /**
     * Produces one DTO per input entry, keeping order and duplicates, copied into an ArrayList.
     * Keys are converted through TollRoadType.fromType, not by name comparison.
     */
    fun mapTollRoads(list: List<TollRoadData>?): ArrayList<TollRoadDTO> =
        list.orEmpty().map {
            TollRoadDTO(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                fee = it.fee.unboxIntOrZero(),
                key = TollRoadType.fromType(it.key),
            )
        }.let { ArrayList(it) }

    /**
     * Requires an exact match of the raw key with the constant's name; a null list yields null,
     * which the == true check turns into false.
     */
    fun containsTollRoadType(
        list: List<TollRoadData>?,
        type: TollRoadType,
    ): Boolean = list?.any { it.key == type.name } == true

    /**
     * Filters with the same name comparison as containsTollRoadType, then maps the survivors
     * through mapTollRoads; e.g. keys A, B, A with type A return two DTOs.
     */
    fun filterTollRoadsByType(
        list: List<TollRoadData>?,
        type: TollRoadType,
    ): ArrayList<TollRoadDTO> = list?.filter { it.key == type.name }.orEmpty().let(::mapTollRoads)

    /**
     * Builds every nested pop-up, button, sticky message and page DTO even when the response or a
     * section is null, and flattens the toast to its text.
     */
    fun mapVerificationInfo(response: VerificationInfoData?): VerificationInfoDTO =
        VerificationInfoDTO(
            warnPopUp =
                VerificationPopUpDTO(
                    title = response?.warnPopUp?.title.orEmpty(),
                    description = response?.warnPopUp?.description.orEmpty(),
                    buttonOne =
                        ButtonDTO(
                            text = response?.warnPopUp?.buttonOne?.text.orEmpty(),
                        ),
                    buttonTwo =
                        ButtonDTO(
                            text = response?.warnPopUp?.buttonTwo?.text.orEmpty(),
                        ),
                ),
            errorPopUp =
                VerificationPopUpDTO(
                    title = response?.errorPopUp?.title.orEmpty(),
                    description = response?.errorPopUp?.description.orEmpty(),
                    buttonOne =
                        ButtonDTO(
                            text = response?.errorPopUp?.buttonOne?.text.orEmpty(),
                        ),
                    buttonTwo =
                        ButtonDTO(
                            text = response?.errorPopUp?.buttonTwo?.text.orEmpty(),
                        ),
                ),
            errorStickyMessage = VerificationStickyMessageDTO(text = response?.errorStickyMessage?.text.orEmpty()),
            infoStickyMessage = VerificationStickyMessageDTO(text = response?.infoStickyMessage?.text.orEmpty()),
            page =
                PageDTO(
                    title = response?.page?.title.orEmpty(),
                    subTitle = response?.page?.subTitle.orEmpty(),
                    description = response?.page?.description.orEmpty(),
                    button =
                        ButtonDTO(
                            text = response?.page?.button?.text.orEmpty(),
                        ),
                    infoText = response?.page?.infoText.orEmpty(),
                ),
            toastMessage = response?.toast?.text.orEmpty(),
        )
}
