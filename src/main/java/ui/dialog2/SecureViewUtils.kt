package ui.dialog2

import android.view.View
import android.view.WindowManager
import j1.v_2

object SecureViewUtils {
    init {
        v_2.c { "DEFAULT_TEST_TAG" }
    }

    fun isSecure(view: View): Boolean {
        val p = view.rootView.layoutParams
        val windowLayoutParams = if (p is WindowManager.LayoutParams) p else null
        return windowLayoutParams != null && (windowLayoutParams.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
    }
}
