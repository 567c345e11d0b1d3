package results

import androidx.activity.result.ActivityResultCallback

/**
 * Result callback of the launchers an activity or a screen registers for system screens: the
 * settings pages opened by an action string and the permission requests. Their results carry
 * nothing to act on here (a settings page returns no data, and a permission request does not
 * repeat the action that needed it); the screen reads the new state when it resumes.
 */
class ActivityResultHandler<O>(val owner: Any) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        // Nothing to do: see the class comment.
    }
}
