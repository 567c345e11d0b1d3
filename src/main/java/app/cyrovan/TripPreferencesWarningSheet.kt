/*
 * A dismissable bottom sheet. onCreateView inflates its view binding, and then onViewCreated calls
 * onBindView. That method reads the icon, title, description, new-tag flag and warning text from
 * the fragment arguments and writes them into the bound views. An empty description hides its text
 * view instead of showing it.
 */
package app.cyrovan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.TripPreferencesWarningSheetBinding
import app.extensions.isTrue
import app.extensions.orEmpty
import dialog.sheet.BaseBottomSheetDialog

class TripPreferencesWarningSheet : BaseBottomSheetDialog() {

    /**
     * Assigned in onCreateView. onBindView reads it, so binding must run only after the view has
     * been created.
     */
    private lateinit var binding: TripPreferencesWarningSheetBinding

    override val isSheetCancelable: Boolean = true
    override val isCanceledOnTouchOutside: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TripPreferencesWarningSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, when binding is already set.
        onBindView(view)
    }

    override fun onBindView(view: View) {
        val param = arguments

        // icon is null only when arguments is null. A non-null Bundle without the key gives 0 from
        // getInt, and that 0 is still passed to setImageResource.
        val icon = param?.getInt(ARG_ICON_RES)
        val title = param?.getString(ARG_TITLE).orEmpty()
        val description = param?.getString(ARG_DESCRIPTION).orEmpty()
        val isNewTag = param?.getBoolean(ARG_IS_NEW_TAG_ENABLED).isTrue()
        val warningText = param?.getString(ARG_WARNING_TEXT).orEmpty()

        binding.run {
            icon?.let { this.icon.setImageResource(it) }
            title.also { this.title.text = it }
            // The new tag is shown only when the flag read above is true.
            this.textViewTripPreferencesWarningSheetNewTag.apply { isVisible = isNewTag }

            // Only a non-empty description is set. An empty one hides the view, and nothing here
            // makes it visible again.
            if (description.count() > 0) {
                description.also { this.textViewTripPreferencesWarningSheetDescription.text = it }
            } else {
                this.textViewTripPreferencesWarningSheetDescription.isVisible = false
            }

            warningText.also { this.warningText.text = it }
        }
    }

    companion object {
        private const val ARG_ICON_RES = "ARG_ICON_RES"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        private const val ARG_IS_NEW_TAG_ENABLED = "ARG_IS_NEW_TAG_ENABLED"
        private const val ARG_WARNING_TEXT = "ARG_WARNING_TEXT"
    }
}
