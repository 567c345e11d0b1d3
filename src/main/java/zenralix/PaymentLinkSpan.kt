/*
 * Styles one clickable span of text in a payment method's bold font and link color, without
 * underline, while clicks on it do nothing.
 */
package zenralix

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lorvonix.R

class PaymentLinkSpan(val fragment: ZenraLixFragment, val paymentMethod: PaymentMethod) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        // Do nothing
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // requireContext throws if the fragment is detached when the span is drawn.
        ds.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.poppins_bold)
        ds.color = ContextCompat.getColor(fragment.requireContext(), paymentMethod.linkColorRes)
        ds.isUnderlineText = false
    }
}
