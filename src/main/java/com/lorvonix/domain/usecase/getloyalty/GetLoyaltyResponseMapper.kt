/*
 * Finds the first loyalty icon in the injected form state whose degree id matches, returning null
 * for a null or unmatched id.
 */
package com.lorvonix.domain.usecase.getloyalty

import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO
import candidate.onboarding.CandidateFormState

class GetLoyaltyResponseMapper(
    private val options: CandidateFormState
) {

    fun findIconByDegree(degreeId: Int?): LoyaltyDegreeIconDTO? {
        degreeId ?: return null

        return options.loyaltyIcons.firstOrNull { icon ->
            icon.degreeId == degreeId
        }
    }
}
