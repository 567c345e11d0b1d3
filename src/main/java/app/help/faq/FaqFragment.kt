package app.help.faq

import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import app.binding.LinearLayoutBinding
import com.lorvonix.R
import com.lorvonix.ui.help.faq.FAQViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.base.BaseBindingFragment

/**
 * Frequently asked questions: the texts loaded by [FAQViewModel] are rendered one row each into
 * the root layout. Opened from the help menu ("HELP_FAQ") and the faqs deep link.
 */
@AndroidEntryPoint
class FaqFragment : BaseBindingFragment<FAQViewModel, LinearLayoutBinding>() {

    override val viewModel: FAQViewModel by viewModels()

    override val container: LinearLayout
        get() = binding.rootLayout

    override fun getLayoutId(): Int = R.layout.fragment_faq
}
