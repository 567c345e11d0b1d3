package cancel.reason.ui

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelFactories
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the cancel-reason bottom sheets; they inflate and bind their own content. Their view
 * models come from the Hilt view-model factory of the host activity's graph.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFragmentFactory(this, super.defaultViewModelProviderFactory)
}
