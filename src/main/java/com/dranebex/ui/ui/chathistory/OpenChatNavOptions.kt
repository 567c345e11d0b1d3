/*
 * Sets navigation options so that a destination already on top of the back stack is not pushed
 * again.
 */
package com.dranebex.ui.ui.chathistory

import androidx.navigation.NavOptionsBuilder

private object OpenChatNavOptions : Function1<NavOptionsBuilder, Unit> {
    override operator fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
