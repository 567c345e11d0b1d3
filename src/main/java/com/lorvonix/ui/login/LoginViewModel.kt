package com.lorvonix.ui.login

import androidx.lifecycle.u0_2
import com.google.crypto.tink.shaded.protobuf.h1_2
import coroutines.launch
import events.Event
import extensions.liveDataOf
import repository.NextTripRepository
import resources.ResourceProvider
import theme.ThemeScheduler
import viewmodel.BaseViewModel

class LoginViewModel(
    themeScheduler: ThemeScheduler,
    resourceProvider: NextTripRepository,
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    private val mutableThemeState: u0_2<Event<Boolean>> = liveDataOf(null)
    val themeState: u0_2<Event<Boolean>> = mutableThemeState

    init {
        // Scheduling runs only when the scheduler asks for it, and is launched as a coroutine so
        // construction never waits for it.
        if(themeScheduler.shouldSchedule()) {
            h1_2.o(this).launch { themeScheduler.schedule() }
        }
    }

}
