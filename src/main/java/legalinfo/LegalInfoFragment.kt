/*
 * Shows the legal information screen, where tapping a button opens a legal web page or the
 * settings screen, and tapping the cookie text asks the user to confirm before logging them out.
 * Every button hands a HelpLegalDirections destination to the view model, which decides how to
 * open it. The view model's dialog manager must be attached to the activity before the span can
 * show its dialog. When the view model posts a logout event of true, the fragment starts the login
 * screen as a fresh task.
 */
package legalinfo

import app.binding.CardButtonsBinding
import events.EventObserver

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.fragment.app.viewModels
import android.content.Intent
import com.lorvonix.R
import com.lorvonix.ui.login.LoginActivity

import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

class LegalInfoFragment : BaseFragment<LegalInfoViewModel, CardButtonsBinding>(), AppConnectScreen {
    override val viewModel: LegalInfoViewModel by viewModels()
    override fun getViewLabel(): String {
        return getString(R.string.app_connect_legal_information)
    }

    override fun getScreenName(): String {
        return "HELP_LEGAL_INFO"
    }

    override fun getLayoutId() = R.layout.fragment_legal_info

    override fun onViewCreated(view: View) {
        // The dialog manager is attached before any click can reach LegalLinkSpan, which shows its
        // dialog through this manager.
        viewModel.dialogManager.attach(requireActivity())
        viewModel.logoutEvent.observe(viewLifecycleOwner, EventObserver { isLogout ->
            if (isLogout == true)
                // NEW_TASK together with CLEAR_TASK removes the current task's activities, so
                // after logout Back cannot return to this screen.
                startActivity(Intent(requireContext(), LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        })

        // The fifth button is the only one that leads to settings rather than a web page.
        binding.fifthButton.setOnClickListener {
            viewModel.navigate(HelpLegalDirections.actionLegalInfoToSettings())
        }

        // The title comes from a string resource and not from the DTO, and the URL falls back to
        // an empty string when legals or termOfUse is null.
        binding.firstButton.setOnClickListener {
            viewModel.navigate(
                HelpLegalDirections.actionLegalInfoToWebView(
                    getString(R.string.dialog_mandatory_web_view_pp_title),
                    viewModel.legals?.termOfUse?.lightUrl ?: ""
                )
            )
        }

        // The title comes from the enlightenment DTO when it is present, and from the privacy
        // policy string otherwise.
        binding.secondButton.setOnClickListener {
            viewModel.navigate(
                HelpLegalDirections.actionLegalInfoToWebView(
                    viewModel.legals?.enlightenment?.title
                        ?: getString(R.string.registration_privacy_policy_title),
                    viewModel.legals?.enlightenment?.lightUrl ?: ""
                )
            )
        }

        binding.thirdButton.setOnClickListener {
            // Unlike the other buttons, this one does nothing when legals is null.
            if (viewModel.legals != null)
                viewModel.navigate(
                    HelpLegalDirections.actionLegalInfoToWebView(
                        viewModel.legals?.policy?.title
                            ?: getString(R.string.registration_privacy_policy_title),
                        viewModel.legals?.policy?.lightUrl ?: ""
                    )
                )
        }

        binding.fourthButton.setOnClickListener {
            viewModel.navigate(
                HelpLegalDirections.actionLegalInfoToWebView(
                    getString(R.string.help_help_legal_title),
                    viewModel.legals?.applyForm?.lightUrl ?: ""
                )
            )
        }

        val text = getString(R.string.help_information_about_cookies)

        val spannableString = SpannableStringBuilder(text)

        val clickableSpan = LegalLinkSpan(this)

        // The span runs from index 0 to text.length, so the whole cookie sentence is one link.
        spannableString.setSpan(clickableSpan, 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)


        // A ClickableSpan gets taps only with LinkMovementMethod set, and the transparent
        // highlight hides the pressed-state colour.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
        binding.titleView.highlightColor = Color.TRANSPARENT
        binding.titleView.text = spannableString
    }

}
