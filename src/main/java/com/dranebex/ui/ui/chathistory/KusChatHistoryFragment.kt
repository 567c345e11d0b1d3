package com.dranebex.ui.ui.chathistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentChatHistoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.chat.KusChatFragment
import com.dranebex.ui.ui.chat.KusChatFragmentArgs
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import kotlinx.coroutines.Dispatchers

/**
 * The customer's conversations, newest first. Tapping one opens its chat; the new conversation
 * buttons open an empty chat. The arguments can ask to open a conversation, or a new one with a
 * first message, as soon as the screen is created.
 */
internal class KusChatHistoryFragment : Fragment() {

    private val safeArgs: KusChatHistoryFragmentArgs by navArgs()

    private var binding: KusFragmentChatHistoryBinding? = null

    private val viewModel: KusChatHistoryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return KusChatHistoryViewModel(
                    KusUiServiceLocator.chatProvider(),
                    KusUiServiceLocator.provideConversationRepository(),
                    Dispatchers.Default,
                    KusUiServiceLocator.provideNetworkLiveData(requireContext().applicationContext)
                ) as T
            }
        }
    }

    private val adapter = KusAdapter.createInstance(
        KusConversationItemView { conversation -> openChat(conversation.id) }
    )

    /**
     * Only on the fragment's first creation: back from the chat opened here (a new view of this
     * fragment) or a configuration change opens nothing again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            openFromArguments()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = KusFragmentChatHistoryBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.rvConversation.adapter = adapter
        binding.landscapeToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.conversationListSwipeRefresh.setOnRefreshListener { viewModel.fetchConversations(true) }
        binding.noNetworkView.retryConversation.setOnClickListener { viewModel.fetchConversations(false) }
        binding.btnNewConversation.setOnClickListener { openNewChat() }
        binding.emptyChatView.btnCreateConversation.setOnClickListener { openNewChat() }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.historyUiData.observe(viewLifecycleOwner) { data ->
            adapter.submitList(data.conversations.orEmpty())
            if (data.showInternetDisconnected == true) {
                binding?.conversationOfflineBanner?.show()
            } else {
                binding?.conversationOfflineBanner?.remove()
            }
        }
        viewModel.swipeRefreshValue.observe(viewLifecycleOwner) { refreshing ->
            binding?.conversationListSwipeRefresh?.isRefreshing = refreshing == true
        }
        viewModel.greetingText.observe(viewLifecycleOwner) { greeting ->
            binding?.title?.text = greeting
        }
        viewModel.networkError.observe(viewLifecycleOwner) { error ->
            if (error == true) binding?.noNetworkView?.root?.show() else binding?.noNetworkView?.root?.remove()
        }
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver { reconnect ->
            if (reconnect) viewModel.fetchConversations(false)
        })
        viewModel.emptyChatHistory.observe(viewLifecycleOwner) { (empty, offHoursImageUrl) ->
            val emptyView = binding?.emptyChatView ?: return@observe
            if (empty) emptyView.root.show() else emptyView.root.remove()
            if (offHoursImageUrl.isNullOrEmpty()) {
                emptyView.offlineImage.remove()
            } else {
                emptyView.offlineImage.show()
                Glide.with(emptyView.offlineImage).load(offHoursImageUrl).into(emptyView.offlineImage)
            }
        }
        viewModel.hideNewConversationButton.observe(viewLifecycleOwner) { hide ->
            if (hide == true) binding?.bottomView?.remove() else binding?.bottomView?.show()
        }
        viewModel.hideNewConversationButtonInEmptyView.observe(viewLifecycleOwner) { hide ->
            if (hide == true) {
                binding?.emptyChatView?.btnCreateConversation?.remove()
            } else {
                binding?.emptyChatView?.btnCreateConversation?.show()
            }
        }
        viewModel.dranebexBranding.observe(viewLifecycleOwner) { branding ->
            if (branding == true) binding?.dranebexWatermark?.show() else binding?.dranebexWatermark?.remove()
        }
        viewModel.openConversationWithId.observe(viewLifecycleOwner, KusEventObserver { conversationId ->
            openChat(conversationId)
        })
    }

    /**
     * An id other than "-1" opens that conversation through the view model, once per push
     * notification id; otherwise a default message or description starts a new one.
     */
    private fun openFromArguments() {
        val args = safeArgs
        when {
            args.openConversationWithId != "-1" ->
                viewModel.openChat(requireArguments().getInt("pushNotificationId"), args.openConversationWithId)
            args.openNewConversationWithDefaultMessage != null || args.openNewConversationWithDescription != null ->
                openNewChat()
        }
    }

    private fun openChat(conversationId: String) {
        showChat(KusChatFragmentArgs(describeAttributes = null, conversationId = conversationId))
    }

    /**
     * The chat's default conversation id stands for a conversation not created yet; the first
     * message sent creates it.
     */
    private fun openNewChat() {
        val args = safeArgs
        showChat(
            KusChatFragmentArgs(
                describeAttributes = args.openNewConversationWithDescription,
                conversationTitle = args.openNewConversationWithTitle,
                defaultMessage = args.openNewConversationWithDefaultMessage
            )
        )
    }

    /**
     * Replaces this screen in its container with the chat, the way the SDK shows its other
     * screens; back returns here.
     */
    private fun showChat(args: KusChatFragmentArgs) {
        if (!isAdded || parentFragmentManager.isStateSaved) return
        parentFragmentManager.beginTransaction()
            .replace(id, KusChatFragment().apply { arguments = args.toBundle() })
            .addToBackStack(null)
            .commit()
    }

    override fun onDestroyView() {
        binding?.rvConversation?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
