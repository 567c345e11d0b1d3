/*
 * Lets the user walk down a tree of KusMLLChild nodes one level at a time in a bottom-sheet
 * dialog, and passes the chosen leaf back to the screen beneath it. onCreateView builds the view
 * model from the navigation argument. onViewCreated then wires the list adapter, the back and
 * close buttons and the observers. The view model owns the navigation position, and the fragment
 * only renders the title, the back-button visibility and the current child list. A submit event
 * from the view model runs closeBottomSheet, which stores the selection under "mllSelection" on
 * the entry below the sheet and pops the back stack. onStart sizes the sheet to its laid-out
 * content.
 */
package com.dranebex.ui.ui.chat.mll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusBottomsheetMllBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.chat.itemview.KusMLLItemView
import com.dranebex.ui.ui.chat.itemview.MLLClickListener
import com.dranebex.ui.utils.extensions.hide
import com.dranebex.ui.utils.extensions.hideKeyboard
import com.dranebex.ui.utils.extensions.show

class KusMLLBottomSheet : BottomSheetDialogFragment() {

    private lateinit var  viewModelFactory: KusMLLChatViewModelFactory
    private lateinit var viewModel: KusMLLChatViewModel
    private val safeArgs: KusMLLBottomSheetArgs by navArgs()

    private lateinit var binding: KusBottomsheetMllBinding

    /**
     * Clicks go straight to the view model: a node with children opens its level, and a leaf ends
     * the walk with a submit event.
     */
    private val mllClickListener: MLLClickListener =
        object : MLLClickListener {
            override fun mllClicked(data: KusMLLChild) {
                viewModel.addChild(data)
            }
        }

    private lateinit var adapter: KusAdapter

    /**
     * Hides the keyboard, stores the selection if one is given, then pops this sheet; with a null
     * selection it only dismisses.
     */
    private fun closeBottomSheet(view: View, sendMLLSelection: KusMllSelection?) {
        view.hideKeyboard()
        val navController = findNavController()
        /**
         * Passing mll selection back to the previous fragment with provided selection
         */
        if (sendMLLSelection != null) {
            // Skip the topmost entry (this bottom sheet) and take the nearest non-graph entry
            val destinationAfterFragmentBottomSheet =
                navController.currentBackStack.value.reversed().drop(1).firstOrNull {
                    // Graph entries also sit on the back stack, so they are filtered out to reach
                    // a destination entry rather than its enclosing graph.
                    it.destination !is NavGraph
                }

            /**
             * If the destination is available set it, else ignore it and navigate back
             */
            destinationAfterFragmentBottomSheet?.savedStateHandle?.set("mllSelection", sendMLLSelection)
        }
        // Runs in both cases and after the write, so the entry below already holds the selection
        // when it returns to the top.
        navController.popBackStack()
    }

    private fun setupAdapter() {
        adapter = KusAdapter.createInstance(
            KusMLLItemView(mllClickListener)
        )
        binding.rvMll.adapter = adapter
        // Index -1 appends the divider after any decorations already on the list.
        binding.rvMll.addItemDecoration( DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1)
    }

    override fun getTheme(): Int = R.style.KusAppTheme_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The factory's child matters only when the view model is first created; a
        // ViewModelProvider scoped to this fragment returns the existing instance on recreation,
        // so the current level survives configuration changes.
        viewModelFactory = KusMLLChatViewModelFactory(safeArgs.mllChild)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[KusMLLChatViewModel::class.java]
        binding = KusBottomsheetMllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val bottomSheet: View? = dialog?.findViewById(R.id.design_bottom_sheet)
            // Wrap-content height lets the sheet shrink to the list instead of filling the window.
            bottomSheet?.layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            val behaviour: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet!!)
            //default the peek height to the dialog size
            val layout = binding.root
            val vto = binding.root.viewTreeObserver
            // The listener removes itself on the first layout, so peekHeight is set once from the
            // measured root height and the collapsed sheet shows the whole content.
            vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        behaviour.peekHeight = layout.height
                        view?.requestLayout()
                    } catch (ex: Exception) {
                        KusLog.kusLogDebug("Error setting bottom sheet peek height " + ex.localizedMessage)
                    }
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()

        binding.back.setOnClickListener {
            // At the root level removeChild does nothing, and the button is hidden there anyway.
            viewModel.removeChild()
        }

        binding.close.setOnClickListener {
            // Dismisses without passing any selection back.
            closeBottomSheet(binding.root, null)
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding.title.text = it
        }

        viewModel.showBackButton.observe(viewLifecycleOwner, Observer{
            if (it) {
                binding.back.show()
            } else {
                binding.back.hide()
            }
        })

        viewModel.children.observe(viewLifecycleOwner, Observer{
            // Null or empty lists leave the previous level on screen.
            if(!it.isNullOrEmpty()) {
                adapter.submitList(it)
            }
        })

        viewModel.mllSubmitEvent.observe(
            viewLifecycleOwner,
            KusEventObserver {
                // Each submitted selection is passed back and closes the sheet.
                closeBottomSheet(binding.root, it)
            })
    }
}
