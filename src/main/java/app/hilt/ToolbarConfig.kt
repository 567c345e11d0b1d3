package app.hilt

import app.binding.AppToolbarBinding
import callback.Action

/**
 * What a screen hands its included app toolbar: the back listener and, when given, the level.
 */
class ToolbarConfig(
    @JvmField val onBackListener: Action?,
    @JvmField val level: Int? = null,
) {
    companion object {
        /** Sets [config] on [toolbar]; a null config clears the back listener. */
        @JvmStatic
        fun apply(toolbar: AppToolbarBinding, config: ToolbarConfig?) {
            toolbar.setOnBackListener(config?.onBackListener)
            config?.level?.let { toolbar.setLevel(it) }
        }
    }
}
