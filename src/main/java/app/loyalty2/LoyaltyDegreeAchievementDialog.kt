/*
 * Shows a frameless modal announcing a loyalty degree. The degree id passed in the arguments picks
 * one icon from the view model's form state, and observing the view model's selected degree draws
 * that icon's image and title. Both buttons dismiss the dialog, and one first opens the loyalty
 * screen through a view intent.
 */
package app.loyalty2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.extensions.ImageRequestListener
import app.extensions.loadImageWithCallback
import com.lorvonix.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.binding.LoyaltyDegreeAchievementBinding
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO

class LoyaltyDegreeAchievementDialog : BaseInjectedDialogFragment() {
    private lateinit var binding: LoyaltyDegreeAchievementBinding
    private val viewModel: LoyaltyDegreeAchievementViewModel by viewModels()
    fun getViewBinding(): LoyaltyDegreeAchievementBinding = binding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LoyaltyDegreeAchievementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the no-frame style is in place before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PelneLin_Modal)
    }

    override fun bindView(dialogView: View) {
        // Every value of the selection, including null, is drawn by applyIconResource.
        viewModel.selectedDegreeData.observe(viewLifecycleOwner, ::applyIconResource)

        binding.homeButton.setOnSingleClickListener { dismiss() }
        binding.loyaltyButton.setOnSingleClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp-driver://app/loyalty"))); dismiss() }

        //get passed iconId and set selected icon
        val selectedIconId = arguments?.getString(DEGREE_ID)?.toIntOrNull()
        // A missing or non-numeric id such as "abc" gives null and selects nothing. An id of "3"
        // selects the first icon whose degreeId is 3, and when no icon matches, the selection
        // stays as it was.
        selectedIconId?.let { opt ->
            viewModel.forms.loyaltyIcons.firstOrNull { x ->  x.degreeId == opt}?.let { viewModel.selectedDegree.value = it }
        }
    }

    /**
     * A null selection falls back to the bundled icon and an empty title.
     */
    private fun applyIconResource(selected: LoyaltyDegreeIconDTO?) {
        if (selected != null) binding.loyaltyIconTv.loadImageWithCallback(selected.imageUrl, ImageRequestListener()) else binding.loyaltyIconTv.setImageResource(R.drawable.ic_loyalty_maestro_big)
        binding.loyaltyLevelTv.text = selected?.title.orEmpty()
    }

    companion object {
        const val DEGREE_ID = "degreeId"
    }

}
