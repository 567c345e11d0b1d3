/*
 * Recycler view holder that keeps the inflated step item binding.
 */
package app.verifyprofile.base

import androidx.recyclerview.widget.RecyclerView
import app.binding.VerificationStepItemBinding

class StepViewHolder(val binding: VerificationStepItemBinding) : RecyclerView.ViewHolder(binding.root)
