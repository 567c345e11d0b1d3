/*
 * Hosts a dialog around the root layout binding and binds nothing into it; the only argument read
 * is cancelable, which is false when the key is missing and is not touched at all when there are
 * no arguments.
 */
package clicks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import dialog.sheet.BaseFragment2
import app.binding.RootLayoutBinding

class LottieDialog : BaseFragment2() {
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout {
        return RootLayoutBinding.inflate(inflater, parent, false)
            .also { viewBinding = it }
            .root
    }

    override fun bindView(dialogView: View) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            cancelable = getBoolean("cancelable")
        }
    }
}
