/*
 * Function value returning a view parent's own parent, or null when there is none.
 */
package ui

import android.view.ViewParent

internal val ViewParentGetter: (ViewParent) -> ViewParent? = {
    it.parent
}
