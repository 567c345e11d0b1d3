/*
 * Loads the rules text through a use case and exposes it as observable data for a static-text
 * screen; rules stays null until load() is called and its request succeeds.
 */
package com.lorvonix.ui.help.policies

import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import com.lorvonix.domain.usecase.help.getpolicies.GetDaltaRixRulesUseCase
import app.extensions.launchRequest
import app.extensions.liveDataOf
import app.feedback2.ResourceProvider as ResourceManager
import app.resources.ResourceProvider
import statictext.BaseStaticTextViewModel

class PoliciesViewModel(
    resourceManager: ResourceManager,
    private val getDaltaRixRulesUseCase: GetDaltaRixRulesUseCase
) : BaseStaticTextViewModel() {

    private val resourceManager: ResourceProvider = resourceManager

    private val _rules = liveDataOf<List<StaticTextUIModel>?>(null)
    override val rules: MutableLiveData<List<StaticTextUIModel>?>
        get() = _rules

    /**
     * Calls the use case with Unit and, on success, replaces the whole list at once; nothing else
     * in this class writes _rules.
     */
    override fun load() {
        launchRequest(
            block = { getDaltaRixRulesUseCase(Unit) },
            success = { _rules.value = it }
        )
    }
}
