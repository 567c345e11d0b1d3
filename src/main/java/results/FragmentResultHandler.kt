package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

/**
 * Result callback of a screen's intent launcher, which opens settings pages by their action
 * string. A settings page returns no data, so the result is not used; the screen reads the new
 * state when it resumes.
 */
class FragmentResultHandler(val fragment: Fragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Nothing to do: see the class comment.
    }
}
