/*
 * Gives the help menu screen its view model and layout, then wires all eight arrow cards in
 * setupViews. Every card's listener gets this fragment as its host, so the cards act through it
 * rather than through the binding.
 */
package help

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ArrowCardsBinding
import com.lorvonix.ui.help.helpmenu.HelpMenuViewModel
import app.pelnelin.callbacks.PelneLinClickListener
import com.lorvonix.R
import mirinia.SwitchingClickListener

/**
 * Help menu (tag "HELP", reached from the menu tab and the help deep link): each card opens its
 * help screen through the shared click listeners.
 */
class HelpFragment : HiltHelpFragment<HelpMenuViewModel, ArrowCardsBinding>() {

    /**
     * The viewModel property below delegates to this lazy, so both refer to the same instance,
     * created on first read.
     */
    @JvmField
    val viewModelLazy = viewModels<HelpMenuViewModel>()

    override val viewModel: HelpMenuViewModel by viewModelLazy

    override fun getLayoutId(): Int = R.layout.fragment_help_menu

    override fun setupViews(view: View) {
        // Inside this block, this is the binding, hence the qualified this@HelpFragment for each
        // listener.
        with(binding) {
            mArrowButton1.setOnClickListener(HelpFaqClickListener(this@HelpFragment))
            mArrowButton2.setOnClickListener(HelpContactClickListener(this@HelpFragment))
            mArrowButton3.setOnClickListener(HelpOptionClickListener(0, this@HelpFragment))
            mArrowButton4.setOnClickListener(PelneLinClickListener(this@HelpFragment, 1))
            mArrowButton5.setOnClickListener(HelpSuggestDriverClickListener(this@HelpFragment))
            mArrowButton6.setOnClickListener(HelpLegalClickListener(this@HelpFragment, 0))
            mArrowButton7.setOnClickListener(SwitchingClickListener(2, this@HelpFragment))
            mArrowButton8.setOnClickListener(HelpAboutClickListener(this@HelpFragment))
        }
    }
}
