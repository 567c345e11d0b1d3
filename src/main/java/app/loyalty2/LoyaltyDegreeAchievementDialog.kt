package app.loyalty2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.LoyaltyDegreeAchievementBinding
import app.extensions.setOnSingleClickListener
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO

class LoyaltyDegreeAchievementDialog : BaseInjectedDialogFragment<LoyaltyDegreeAchievementBinding>() {
    private val viewModel: LoyaltyDegreeAchievementViewModel by viewModels()

    override fun createDialogView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        _binding = LoyaltyDegreeAchievementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PelneLin_Modal)
    }

    override fun onDialogViewCreated(dialogView: View) {
        // Observed before any selection is made, so the initial null applies the default icon at
        // once.
        viewModel.selectedDegreeData.observe(viewLifecycleOwner, ::applyIconResource)

        binding.homeButton.setOnSingleClickListener { dismiss() }
        binding.loyaltyButton.setOnSingleClickListener { findNavController().navigate(R.id.showLoyaltyScreenAction) }

        //get passed iconId and set selected icon
        val selectedIconId = arguments?.getString(DEGREE_ID)?.toIntOrNull()
        // A missing or non-numeric id, or no matching degree, leaves the selection null. With
        // duplicate ids the first entry wins.
        selectedIconId?.let { opt ->
            viewModel.forms.getLoyaltyIconData().firstOrNull { x ->  x.degreeId == opt}?.let { viewModel.selectedDegree.value = it }
        }
    }

    private fun applyIconResource(selected: LoyaltyDegreeIconDTO?) {
        binding.loyaltyIconTv.setImageResource(selected?.bigIconId ?: R.drawable.ic_loyalty_maestro_big)
        binding.loyaltyLevelTv.text = selected?.jobLevel.orEmpty()
    }

    companion object {
        /**
         * Argument key whose value is a string that must parse as an integer degree id.
         */
        const val DEGREE_ID = "degreeId"
    }

}
