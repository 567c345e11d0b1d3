/*
 * Returns the fragment's arguments Bundle on each call, and throws IllegalStateException if the
 * fragment was given no arguments.
 */
package com.dranebex.ui.ui.chathistory

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
