/*
 * Shows the agreement screen: two texts whose bold link phrases open WebViewFragment pages, and a
 * checkbox that drives the accept button. When agreementAccepted emits, the fragment posts
 * argRequestOverlayPermission = true and closes. A back press instead posts ArgLogOut = true under
 * the same "AgreementFragment" request key, so the listener tells the two outcomes apart by bundle
 * key. Link URLs are read from viewModel.agreementState when a link is tapped, not when the spans
 * are built.
 */
package termsofuse.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.viewModels
import app.binding.ButtonCheckBoxBinding
import app.extensions.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import app.base.BaseFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.lorvonix.R
import com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel
import webview.WebViewFragment

@AndroidEntryPoint
class AgreementFragment :
    BaseFragment<TermsOfUseViewModel, ButtonCheckBoxBinding>() {

    val screenName: String
        get() = "AgreementFragment"
    override fun getLayoutId(): Int = R.layout.fragment_terms_of_use
    override val viewModel: TermsOfUseViewModel by viewModels()

    override fun setupViews(view: View) {
        val startSpan1 = getString(R.string.terms_of_use)
        val startSpan2 = getString(R.string.payment_agreement)
        val firstSpan = getString(R.string.make_sure_you_have_read)
        // Each link phrase must appear verbatim in its sentence. If it does not, indexOf gives -1,
        // the start is negative and setSpan throws. The end is exclusive: a phrase of length 5
        // found at index 20 spans 20 to 25.
        val indexStartSpan1 = firstSpan.indexOf(startSpan1)
        val indexEndSpan1 = indexStartSpan1 + startSpan1.length
        val indexStartSpan2 = firstSpan.indexOf(startSpan2)
        val indexEndSpan2 = indexStartSpan2 + startSpan2.length
        val detailSpan1 = getString(R.string.understanding_payment_details)
        val detailSpan2 = getString(R.string.get_to_know_the_slender)
        // Here the shown text is get_to_know_the_slender, and understanding_payment_details is the
        // linked phrase searched for inside it.
        val indexStartDetail1 = detailSpan2.indexOf(detailSpan1)
        val indexEndDetail1 = indexStartDetail1 + detailSpan1.length
        val spannable1 = SpannableStringBuilder(firstSpan)
        val spannable2 = SpannableStringBuilder(detailSpan2)
        // The click lambdas run only on tap, with requireContext() as the receiver of the Context
        // extension launchers.
        binding.titleText.setupLinks(spannable1, indexStartSpan1, indexEndSpan1, { requireContext().launchTermsOfUse() }, indexStartSpan2, indexEndSpan2, { requireContext().launchPaymentAgreement() })
        spannable1.setSpan(StyleSpan(Typeface.BOLD), indexStartSpan1, indexEndSpan1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable1.setSpan(StyleSpan(Typeface.BOLD), indexStartSpan2, indexEndSpan2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Null second-link arguments make setupLinks add only the privacy policy link.
        binding.subtitleText.setupLinks(spannable2, indexStartDetail1, indexEndDetail1, { launchPrivacyPolicy() }, null, null, null)
        spannable2.setSpan(StyleSpan(Typeface.BOLD), indexStartDetail1, indexEndDetail1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, EventObserver(::actionHandler))
        // Acceptance reuses the back callback's request key with a different bundle key, which
        // tells the caller to request the overlay permission.
        viewModel.agreementAccepted.observe(viewLifecycleOwner, EventObserver<Boolean> { setFragmentResult("AgreementFragment", bundleOf("argRequestOverlayPermission" to true)); close() })
        viewModel.navigator.bind(activity)
        binding.button.setOnSingleClickListener { viewModel.acceptAgreement() }
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            binding.button.isEnabled = checked
        }

        // Handle back press by sending a log-out result
        val callback = AgreementBackCallback(this)

        // Registering with the fragment as owner ties the callback to the fragment's lifecycle, so
        // it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, callback)
    }

    /**
     * Context extension, so classLoader resolves against the receiver. The URL is null when legals
     * or termOfUse is missing.
     */
    private fun Context.launchTermsOfUse() {
        FragmentFactory().instantiate(
            classLoader,
            WebViewFragment::class.java.name
        ).also {
            // If the new instance has no arguments bundle, both puts are skipped and the page is
            // shown with null arguments.
            it.arguments?.putString(WebViewFragment.ARG_URL, viewModel.agreementState.legals?.termOfUse?.lightUrl)
            it.arguments?.putString(WebViewFragment.ARG_TITLE, getString(R.string.terms_of_use))
            (it as? WebViewFragment)?.let { page -> showFragment(page, WebViewFragment.TAG, page.arguments) }
        }
    }

    private fun Context.launchPaymentAgreement() {
        FragmentFactory().instantiate(
            classLoader,
            WebViewFragment::class.java.name
        ).also {
            it.arguments?.putString(WebViewFragment.ARG_URL, viewModel.agreementState.legals?.expressConsent?.lightUrl)
            it.arguments?.putString(WebViewFragment.ARG_TITLE, getString(R.string.payment_agreement))
            (it as? WebViewFragment)?.let { page -> showFragment(page, WebViewFragment.TAG, page.arguments) }
        }
    }

    /**
     * Same flow as the other two launchers, but as a plain member, so it fetches the class loader
     * through requireContext().
     */
    private fun launchPrivacyPolicy() {
        FragmentFactory().instantiate(
            requireContext().classLoader,
            WebViewFragment::class.java.name
        ).also {
            it.arguments?.putString(WebViewFragment.ARG_URL, viewModel.agreementState.legals?.enlightenment?.lightUrl)
            it.arguments?.putString(WebViewFragment.ARG_TITLE, getString(R.string.privacy_policy))
            (it as? WebViewFragment)?.let { page -> showFragment(page, WebViewFragment.TAG, page.arguments) }
        }
    }

    /**
     * Attaches one or two ClickableSpans to the given builder, then shows it. The second link is
     * added only when both of its indexes are non-null, and a null secondSpanClick makes that link
     * a no-op. SPAN_INCLUSIVE_INCLUSIVE extends a span over text inserted at its edges.
     */
    @Suppress("SpreadOperator")
    fun TextView.setupLinks(
        string: SpannableStringBuilder,
        indexStartFirstSpan: Int,
        indexEndFirstSpan: Int,
        firstSpanClick: () -> Unit,
        indexStartSecondSpan: Int?,
        indexEndSecondSpan: Int?,
        secondSpanClick: (() -> Unit)?
    ) {
        val span1Click = object : ClickableSpan() {
            override fun onClick(view: View) {
                firstSpanClick.invoke()
            }

            // super applies the default link colour and underline, which are then replaced by the
            // medium font, slenderBlue3 and no underline. requireContext() throws if this draws
            // while the fragment is detached.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)

                ds.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_medium)
                ds.color = ContextCompat.getColor(requireContext(), R.color.slenderBlue3)
                ds.isUnderlineText = false
            }
        }
        string.setSpan(span1Click, indexStartFirstSpan, indexEndFirstSpan, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        if (indexStartSecondSpan != null && indexEndSecondSpan != null) {
            val span2Click = object : ClickableSpan() {
                override fun onClick(view: View) {
                    secondSpanClick?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    ds.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_medium)
                    ds.color = ContextCompat.getColor(requireContext(), R.color.slenderBlue3)
                    ds.isUnderlineText = false
                }
            }
            string.setSpan(span2Click, indexStartSecondSpan, indexEndSecondSpan, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // LinkMovementMethod routes touches to the ClickableSpans; without it, onClick never
        // fires.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT // prevent TextView change background when highlighted
        text = string
    }
}
