/*
 * Bottom sheet that shows the details of one loyalty degree. onCreateView inflates the binding,
 * then onViewCreated logs a view event and fills the layout through onBindView. onBindView reads
 * the degree from the "degree" argument and sets the texts, the images and an optional colour. It
 * then rebuilds the feature list with dividers, and the action button closes the sheet.
 */
package app.loyalty2

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.EventTracker
import app.binding.ActionSheetBaseBinding
import app.extensions.ImageRequestListener
import app.extensions.fromHtmlCompat
import app.extensions.loadImageWithCallback
import app.extensions.setOnSingleClickListener
import androidx.databinding.DataBindingUtil
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO
import javax.inject.Inject
import lorvonix.feature.loyalty.R

internal class LoyaltyDegreeDetailFragment : BaseInjectedBottomSheet() {

    @Inject
    lateinit var analytics: EventTracker

    lateinit var binding: ActionSheetBaseBinding

    override val isSheetCancelable = true
    override val isCanceledOnTouchOutside = true

    override fun onBindView(view: View) {
        // Returns without filling anything when the argument is missing or is not a
        // LoyaltyDegreeIconDTO, so the inflated layout stays as it is.
        val degreeItem = arguments
            ?.getParcelable<Parcelable>("degree") as? LoyaltyDegreeIconDTO ?: return
        binding.apply {
            footerView.text = degreeItem.title
            titleView.text = degreeItem.description.fromHtmlCompat()
            subtitleView.text = degreeItem.featuresTitle
            leftIcon.loadImageWithCallback(degreeItem.imageUrl, ImageRequestListener())
            rightIcon.loadImageWithCallback(degreeItem.backgroundUrl, ImageRequestListener())
            // The colour is applied only when textColor is non-null, and only to the footer and
            // title views.
            degreeItem.textColor?.let {
                val color = it.toInt()
                footerView.setTextColor(color)
                titleView.setTextColor(color)
            }

            val features = degreeItem.features
            // Clearing the container first keeps a repeated bind from adding a second copy of
            // every feature.
            container.removeAllViews()
            features.forEachIndexed { index, featureItem ->
                val featureView = layoutInflater.inflate(com.lorvonix.R.layout.item_loyalty_feature, container, false) as TextView
                featureView.text = featureItem.text.fromHtmlCompat()
                featureView.setCompoundDrawablesWithIntrinsicBounds(
                    if (featureItem.isAvailable) R.drawable.ic_tick_indicator else R.drawable.ic_cancel_red,
                    0,
                    0,
                    0
                )
                // Unavailable features get the cancel icon and half opacity, and available ones
                // get the tick and full opacity.
                featureView.alpha = if (featureItem.isAvailable) 1f else 0.5f
                val layoutParams = (featureView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.margin_small_1_2)
                    bottomMargin = topMargin
                }
                featureView.layoutParams = layoutParams
                container.addView(featureView)
                // Dividers go only between features: three features give three feature views and
                // two dividers, and a single feature gets none.
                if (index != features.size - 1) {
                    val divider =
                        layoutInflater.inflate(R.layout.included_separator, container, false)
                    container.addView(divider)
                }
            }

            actionButton.setOnSingleClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loyalty_degree_info, container, false)
        return binding.root
    }

    /**
     * onCreateView must have set binding before this point, because onBindView reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEventWithCategory(
            LoyaltyDegreeDetailFragment::class.java.simpleName,
            "LoyaltyDegreeDetailViewed",
            emptyMap()
        )
        onBindView(view)
    }
}
