/*
 * Shows a confirmation bottom sheet with the library's bottom-sheet theme. The layout is inflated
 * through view binding in `onCreateView`, and the done button is then wired up in `onViewCreated`
 * to close the sheet.
 */
package com.dranebex.ui.ui.chat.csat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusBottomsheetCsatConfirmationBinding

internal class KusCsatConfirmationBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: KusBottomsheetCsatConfirmationBinding

    /**
     * The clicked view is ignored; the click only dismisses the dialog.
     */
    private fun onDoneButtonClick(view: View) {
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.KusAppTheme_BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = KusBottomsheetCsatConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after `onCreateView`, so `binding` is already set when it is read here.
        binding.doneButton.setOnClickListener(this::onDoneButtonClick)
    }
}
