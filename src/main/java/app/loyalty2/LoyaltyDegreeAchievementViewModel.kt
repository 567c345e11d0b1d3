/*
 * Holds the form state handed to the achievement dialog and the selected degree icon, which starts
 * as null. selectedDegreeData is the same live data object, so a write to either reaches observers
 * of both.
 */
package app.loyalty2

import app.analytics.EventTracker
import app.extensions.toMutableLiveData
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO

class LoyaltyDegreeAchievementViewModel (
    options: CandidateFormState,
    private val analytics: EventTracker
) : BaseViewModel2() {

    override fun getTracker(): EventTracker { return analytics }
    override fun getScreenName(): String { return "LoyaltyDegreeAchievementViewed" }

    val forms = options

    val selectedDegree = null.toMutableLiveData<LoyaltyDegreeIconDTO?>()
    val selectedDegreeData = selectedDegree
}
