/*
 * Shows a list of verification steps in a RecyclerView, one row per step. Each submitted list is
 * diffed by StepDiffCallback: rows match by id and are rebound only when the step values differ.
 * onCreateViewHolder inflates and binds a row once. onBindViewHolder then restyles it by status
 * and fills in its number, its text and the last-try notice, so a recycled row takes on the new
 * step's look.
 */
package app.verifyprofile.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.VerificationStepItemBinding
import com.lorvonix.domain.model.uimodel.VerificationStep

class VerificationStepAdapter : ListAdapter<VerificationStep, StepViewHolder>(StepDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself, and a
        // view that already has a parent cannot be added again.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.verification_step_item, parent, false)
        val binding = VerificationStepItemBinding.bind(view)
        return StepViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val step = getItem(position)
        val binding = holder.binding
        val itemView = holder.itemView

        // Failed, current pending and later pending steps each get their own colors and icons.
        when {
            step.verifyStatus == StepStatus.FAILED -> {
                binding.stepText.setTextColor(ContextCompat.getColor(itemView.context, 2131101025))
                binding.stepNumber.setTextColor(ContextCompat.getColor(itemView.context, 2131101025))
                binding.stepIndicator.background = ContextCompat.getDrawable(itemView.context, 2131231411)
                binding.stepIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, 2131231412))
            }

            step.verifyStatus == StepStatus.PENDING && step.isNextStep -> {
                binding.stepText.setTextColor(ContextCompat.getColor(itemView.context, 2131100112))
                binding.stepNumber.setTextColor(ContextCompat.getColor(itemView.context, 2131100112))
                binding.stepIndicator.background = ContextCompat.getDrawable(itemView.context, 2131231414)
                binding.stepIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, 2131231416))
            }

            step.verifyStatus == StepStatus.PENDING -> {
                binding.stepText.setTextColor(ContextCompat.getColor(itemView.context, 2131100113))
                binding.stepNumber.setTextColor(ContextCompat.getColor(itemView.context, 2131100113))
                binding.stepIndicator.background = ContextCompat.getDrawable(itemView.context, 2131231415)
                binding.stepIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, 2131231417))
            }
        }

        // The number comes from the position, not the step: position 0 shows 1, so numbering
        // follows the current list order.
        binding.stepNumber.text = (position + 1).toString()

        binding.stepText.text = step.text

        // The notice shows only on the final row when that row is also the next step. Otherwise it
        // is hidden, which also clears the state a recycled row kept.
        binding.verificationLastTryContainer.isVisible = step.isLastItem && step.isNextStep
    }

    class StepDiffCallback : DiffUtil.ItemCallback<VerificationStep>() {
        /**
         * Compares whole step values with equals, so any changed field causes a rebind.
         */
        override fun areContentsTheSame(
            oldItem: VerificationStep,
            newItem: VerificationStep,
        ): Boolean = oldItem == newItem

        /**
         * Identity is the step id, so a step whose text or status changes is updated in place
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: VerificationStep,
            newItem: VerificationStep,
        ): Boolean = oldItem.id == newItem.id
    }
}
