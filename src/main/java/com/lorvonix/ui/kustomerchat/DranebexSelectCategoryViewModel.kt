/*
 * Extends BaseViewModel and takes an OpenDranebexChatUseCase at construction; its init block calls
 * liveDataOf with null.
 */
package com.lorvonix.ui.kustomerchat

import com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase
import app.extensions.liveDataOf
import viewmodel.BaseViewModel

class DranebexSelectCategoryViewModel constructor(openDranebexChatUseCase: OpenDranebexChatUseCase) : BaseViewModel() {

    init {
        liveDataOf<Any>(null)
    }
}
