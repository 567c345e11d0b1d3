/*
 * Always returns the fragment it was constructed with, wrapped as a function.
 */
package com.dranebex.ui.ui.chathistory

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
