/*
 * Runs the chat screen of one conversation. It builds a view model from the conversation id in the
 * navigation arguments, plugs six row types into one adapter, and turns clicks on rows into
 * view-model calls or outside intents. Typed text, chip labels and retries all go through
 * viewModel.sendMessage, ratings go to submitRating, and follow-up survey questions open in a
 * bottom sheet. The binding exists only between onCreateView and onDestroyView, and all three
 * observers are tied to viewLifecycleOwner, so updates stop when the view goes.
 */
package com.dranebex.ui.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentChatBinding
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.model.SatisfactionRatingItemListener
import com.dranebex.ui.ui.chat.itemview.KbDeflectClickListener
import com.dranebex.ui.ui.chat.itemview.KusChatEventItemView
import com.dranebex.ui.ui.chat.itemview.KusChatSatisfactionItemView
import com.dranebex.ui.ui.chat.itemview.KusKbDeflectItemView
import com.dranebex.ui.ui.chat.itemview.KusOtherChatMessageItemView
import com.dranebex.ui.ui.chat.itemview.KusQuickReplyItemView
import com.dranebex.ui.ui.chat.itemview.KusSelfChatMessageItemView
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.ui.chat.csat.KusCsatResponseBottomSheet
import com.dranebex.ui.ui.chat.csat.KusCsatResponseBottomSheetArgs

/**
 * The chat of one conversation: its messages, the survey, reply options and the message box.
 */
internal class KusChatFragment : Fragment() {

    /**
     * Read lazily from the fragment arguments; conversationId may be null.
     */
    private val safeArgs: KusChatFragmentArgs by navArgs()

    private var binding: KusFragmentChatBinding? = null

    /**
     * The factory passes services from KusUiServiceLocator and the conversation id, and a null id
     * becomes the empty string.
     */
    private val viewModel: KusChatViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked because create ignores modelClass and always builds a
                // KusChatViewModel.
                @Suppress("UNCHECKED_CAST")
                return KusChatViewModel(
                    KusUiServiceLocator.chatProvider(),
                    KusUiServiceLocator.provideChatMessageRepository(),
                    safeArgs.conversationId ?: ""
                ) as T
            }
        }
    }

    /**
     * Handles taps inside message rows; any link is handed to whatever app answers ACTION_VIEW for
     * it.
     */
    private val messageListener = object : ChatMessageItemListener {
        override fun onImageClicked(imageUrl: String?) {
            // A null image URL does nothing.
            imageUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }

        override fun onAttachmentClicked(message: KusUIChatMessage) {
            // Only self and other messages carry attachments here, so any other row type yields
            // null and nothing opens.
            val link = when (message) {
                is KusUIChatMessage.SelfChatMessage -> message.attachment?.link
                is KusUIChatMessage.OtherChatMessage -> message.attachment?.link
                else -> null
            }
            link?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }

        override fun onTextLongClicked(text: String) {
            // A long press copies the text to the clipboard under the label "message".
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
        }

        override fun onRetryClicked(message: KusUIChatMessage.SelfChatMessage) {
            // Retry goes through sendMessage, which adds a new local row with a new id rather than
            // updating this one, and a message with no text is not resent.
            message.message?.let { viewModel.sendMessage(it) }
        }
    }

    /**
     * Every kind of reply chip is answered by sending its visible label as an ordinary chat
     * message, and the reply argument is not read.
     */
    private val quickReplyListener = object : QuickReplyClickListener {
        override fun chipSelected(action: KusMessageAction) {
            viewModel.sendMessage(action.displayText)
        }

        override fun kbChipSelected(action: KusMessageAction, reply: KusQuickReply) {
            viewModel.sendMessage(action.displayText)
        }

        override fun mllChipSelected(child: KusMLLChild, reply: KusQuickReply) {
            viewModel.sendMessage(child.displayName)
        }

        override fun kObjectActionSelected(action: KusKObjectAction) {
            viewModel.sendMessage(action.titleText)
        }
    }

    private val kbDeflectListener = object : KbDeflectClickListener {
        override fun kbDeflectArticleClicked(article: KusKbArticle) {
            // The article link is kbUrl/lang/slug-hash; for example, lang "en", slug "reset" and
            // hash "a1" give a URL ending in "/en/reset-a1".
            val url = "${article.kbUrl}/${article.lang}/${article.slug}-${article.hash}"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private val satisfactionListener = object : SatisfactionRatingItemListener {
        override fun onRatingClicked(rating: Int, satisfaction: KusUIChatSatisfaction) {
            // Nothing changes on screen here, because the updated survey comes back through the
            // repository.
            viewModel.submitRating(rating, satisfaction)
        }

        // Opens the follow-up questions; a locked survey opens read-only.
        override fun changeFeedbackClicked(satisfaction: KusUIChatSatisfaction, disabled: Boolean) {
            // The bundle carries the survey and the locked flag, and childFragmentManager ties the
            // sheet's lifetime to this fragment.
            KusCsatResponseBottomSheet().apply {
                arguments = KusCsatResponseBottomSheetArgs(satisfaction.satisfaction, disabled).toBundle()
            }.show(childFragmentManager, "csat_response_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val newBinding = KusFragmentChatBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if there is no binding.
        val binding = binding ?: return
        // Each item view binds its own row model type, and all of them share the listeners above.
        val adapter = KusAdapter.createInstance(
            KusSelfChatMessageItemView(messageListener),
            KusOtherChatMessageItemView(messageListener, viewLifecycleOwner),
            KusChatEventItemView(),
            KusKbDeflectItemView(kbDeflectListener),
            KusChatSatisfactionItemView(satisfactionListener),
            KusQuickReplyItemView(quickReplyListener)
        )
        binding.rvChat.adapter = adapter
        binding.inputView.setOnSendListener { text -> viewModel.sendMessage(text) }
        binding.scrollButton.setOnClickListener {
            // Scrolls to the last index, so 12 rows scroll to position 11, and then
            // onScrolledToBottom clears the marker and hides the button.
            binding.rvChat.scrollToPosition((binding.rvChat.adapter?.itemCount ?: 1) - 1)
            viewModel.onScrolledToBottom()
        }
        // Each emission rebuilds the whole list in the order messages, then survey, then reply
        // options, so the reply chips are always the last row, and the adapter diffs it against
        // the previous list.
        viewModel.chatUiData.observe(viewLifecycleOwner) { data ->
            val items = mutableListOf<Any>()
            data.chatMessages?.let { items.addAll(it) }
            data.satisfaction?.let { items.add(it) }
            data.quickReply?.let { items.add(it) }
            adapter.submitList(items)
        }
        viewModel.showScrollButton.observe(viewLifecycleOwner) { state ->
            if (state?.shouldShowButton == true) binding.scrollButton.show() else binding.scrollButton.remove()
        }
        // contentIfNotHandled yields each event once, so a re-observed event does not replay; any
        // new fetch event stops the refresh spinner, whatever it holds.
        viewModel.fetchError.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { binding.chatSwiperefresh.isRefreshing = false }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the list no longer holds the
        // adapter and its listeners once the view is gone.
        binding?.rvChat?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
