/*
 * Bottom sheet that asks the user to confirm ending a conversation. It builds its view model from
 * the conversationId navigation argument and the core chat provider. Tapping end chat calls
 * endChat, and its KusResult updates arrive through chatEndedEvent; cancel just pops the back
 * stack. A Loading result schedules the spinner one second later on the main looper, and any other
 * result cancels that pending runnable and restores the button. A Success carrying true closes the
 * sheet.
 */
package com.dranebex.ui.ui.chat.end

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusResult
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusBottomsheetEndChatBinding

class KusEndChatBottomSheet: BottomSheetDialogFragment() {

    private lateinit var viewModel: KusEndChatViewModel
    private lateinit var viewModelFactory: KusEndChatViewModelFactory
    private lateinit var binding: KusBottomsheetEndChatBinding
    /**
     * Main-looper handler, so the delayed spinner runnable can be posted and later removed from
     * observer callbacks.
     */
    private val loadingHandler = Handler(Looper.getMainLooper())
    private val showLoadingRunnable = Runnable { showLoadingState() }

    override fun getTheme(): Int =
        com.dranebex.ui.R.style.KusAppTheme_BottomSheetDialog

    private val safeArgs: KusEndChatBottomSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // navArgs reads this through KusEndChatBottomSheetArgs.fromBundle, which throws if the
        // argument is missing or null.
        val conversationId = safeArgs.conversationId
        val chatProvider = DranebexCore.getInstance().kusChatProvider()
        viewModelFactory =
            KusEndChatViewModelFactory(conversationId, chatProvider)

        // The view model is scoped to this fragment, so it and any running endChat coroutine
        // outlive configuration changes of the sheet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(KusEndChatViewModel::class.java)

        binding = KusBottomsheetEndChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.endChat.setOnClickListener {
            onEndChatClicked(it)
        }
        binding.cancel.setOnClickListener {
            onCancelClicked(it)
        }

        viewModel.chatEndedEvent.observe(viewLifecycleOwner) { result ->
            handleChatEndResult(result)
        }
    }

    private fun handleChatEndResult(result: KusResult<Boolean>) {
        if (result is KusResult.Loading) {
            // The delay keeps fast replies from flashing the spinner. For example, if the reply
            // arrives after 400 ms, the next result removes the runnable before it runs, and the
            // button text never blanks.
            loadingHandler.postDelayed(showLoadingRunnable, 1000)
        } else {
            loadingHandler.removeCallbacks(showLoadingRunnable)
            binding.endChat.text = requireContext().getString(R.string.kus_end_chat)
            binding.loadingSpinner.visibility = View.GONE
        }

        // Only a true value closes the sheet. The false value, posted initially and after an
        // error, keeps the sheet open so the user can retry or cancel.
        result.getDataOrNull()?.let { isEnded ->
            if (isEnded) {
                closeBottomSheet()
            }
        }
    }

    private fun showLoadingState() {
        binding.endChat.text = ""
        binding.loadingSpinner.visibility = View.VISIBLE
    }

    private fun closeBottomSheet() {
        findNavController().popBackStack()
    }

    private fun onEndChatClicked(view: View) {
        viewModel.endChat()
    }

    private fun onCancelClicked(view: View) {
        closeBottomSheet()
    }
}
