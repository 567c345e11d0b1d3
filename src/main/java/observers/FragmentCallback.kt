package observers

import com.lorvonix.ui.account.verifyprofile.SelfieCaptureFragment

/**
 * Handles a one-shot event for a screen; the kind tells which screen built it
 * (1 = selfie capture, on a new biometric verification request).
 */
class FragmentCallback(private val target: Any, private val kind: Int) : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        // The failed biometric check asks for the selfie again: the step is replaced by a fresh
        // one, which starts the SDK capture anew.
        val fragment = target as SelfieCaptureFragment
        if (fragment.isAdded) {
            fragment.parentFragmentManager.beginTransaction()
                .replace(fragment.id, SelfieCaptureFragment(), fragment.tag)
                .commit()
        }
    }
}
