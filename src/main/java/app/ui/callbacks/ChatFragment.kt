/*
 * Shows a trip's chat as a bottom sheet with a message list, a row of ready-made templates, a text
 * input with send and call buttons, and an empty state. onBindView wires the adapters and click
 * handlers, and it starts loading the conversation when a tripId argument is present.
 * observeViewModel then pushes ChatViewModel's LiveData into the views and adapters. Template taps
 * and the scroll listener feed back into the same view model, and its scroll events decide whether
 * the list jumps to the newest message or moves up. Every method reads the binding that
 * onCreateView stores.
 */
package app.ui.callbacks

import chat.ChatViewModel
import input.InputMethodProvider
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding2
import app.extensions.LayoutChangeListener
import app.extensions.LayoutChangeTracker
import app.extensions.LiveDataLifecycleObserver
import app.extensions.execute
import app.extensions.setOnSingleClickListener
import app.feedback2.AutoHideBanner
import app.trip3.TripViewModel
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvonix.domain.model.ChatMessageDTO
import com.lorvonix.domain.model.MessageTemplateDTO
import events.Event
import events.EventObserver
import androidx.core.widget.doAfterTextChanged
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class ChatFragment : BaseHiltFragment<ChatViewModel, RecyclerListBinding2>(), AppConnectScreen {

    /**
     * Scoped to this fragment, so each sheet gets its own chat state; sharedViewModel below is
     * scoped to the host activity instead and outlives the sheet.
     */
    private val chatViewModel: ChatViewModel by viewModels()

    val sharedViewModel: TripViewModel by activityViewModels()

    @Inject
    lateinit var inputMethodProvider: InputMethodProvider

    @JvmField var autoHideBanner: AutoHideBanner? = null

    lateinit var chatMessageAdapter: ChatMessageAdapter
    lateinit var messageTemplateAdapter: MessageTemplateAdapter

    /**
     * The base class works through this property, so it sees the fragment-scoped chatViewModel.
     */
    override val viewModel: ChatViewModel get() {
        return chatViewModel
    }

    public override fun getViewLabel(): String {
        return getString(R.string.chat_view_label)
    }

    val isDraggable: Boolean = true

    /**
     * Both cancel checks follow isDraggable, which is fixed at true, while touches outside the
     * sheet never dismiss it.
     */
    override val isSheetCancelable: Boolean get() = isDraggable

    override fun isCancelable(): Boolean {
        return this.isDraggable
    }

    override val isCanceledOnTouchOutside: Boolean get() {
        return false
    }

    override fun setupStyle() {
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
    }

    override fun onBindView(view: View) {
        chatMessageAdapter = ChatMessageAdapter(ChatMessageHandler())

        val recyclerTarget: RecyclerView = binding.listView
        recyclerTarget.adapter = chatMessageAdapter
        // The list is given at least the full screen height in pixels, so it fills the sheet even
        // when it holds few messages.
        recyclerTarget.minimumHeight =
            requireContext().resources.displayMetrics.heightPixels
        // The listener gets this same list and uses it to load earlier history when the user
        // scrolls up to the first message.
        recyclerTarget.addOnScrollListener(ChatScrollListener(this, binding.listView))

        // Only the template's text reaches the view model; the rest of the DTO is dropped.
        messageTemplateAdapter = MessageTemplateAdapter(
            onTemplateClick = { item ->
                viewModel.onTemplateSelected(item.message)
            }
        )
        binding.secondaryList.adapter = messageTemplateAdapter
        // Keeps viewModel.messageText in step with every edit; a null Editable becomes an empty
        // string.
        binding.header.messageInput.doAfterTextChanged { viewModel.messageText = it?.toString().orEmpty() }

        binding.emptyState.toggleSwitch.setOnCheckedChangeListener { _, checked ->

        }

        // ACTION_DIAL only opens the dialer with the number filled in, and it needs both a
        // non-empty phone and an attached context; the sheet is dismissed in every case.
        binding.header.callButton.setOnSingleClickListener {
            val phone = viewModel.phone.value
            if (!phone.isNullOrEmpty()) {
                val context = context
                if (context != null) {
                    val intent = Intent(Intent.ACTION_DIAL, "tel:$phone".toUri())
                    context.startActivity(intent)
                }
            }
            dismiss()
        }
        binding.header.sendButton.setOnSingleClickListener { viewModel.sendMessage() }

        binding.emptyState.closeButton.setOnSingleClickListener { dismiss() }

        // The keyboard's send action sends just like the button. Returning true consumes it, and
        // false leaves other actions to default handling.
        binding.header.messageInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.sendMessage()
                true
            } else {
                false
            }
        }

        // Without a tripId argument nothing is fetched. With one, the fetch runs without the
        // shared loading indicator and its result or error goes to the matching coroutine.
        val string = arguments?.getString("tripId")
        if (string != null) {
            viewModel.execute(
                { viewModel.FetchConversationCoroutine(string) },
                { viewModel.ConversationStateCoroutine(it) },
                { viewModel.ConversationErrorCoroutine(it) },
                showLoading = false
            )
        }
    }

    override fun setupBehavior(dialog: BottomSheetDialog) {
        super.setupBehavior(dialog)
        // Opens the keyboard on the message input once the sheet behaviour is set up.
        inputMethodProvider.showKeyboard(binding.header.messageInput)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val inflate: RecyclerListBinding2 = RecyclerListBinding2.inflate(
            inflater, group,
            false
        )
        binding = inflate
        val root: View = inflate.getRoot()
        return root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.lifecycleTracker().bindTo(getActivity())
        viewModel.paginationState().bindTo(getActivity())
        // Every change of isSending clears the input, and the send button is enabled only while
        // the value is false.
        viewModel.isSending.observe(getViewLifecycleOwner()) { bool: Boolean? ->
            binding.header.messageInput.setText("")

            binding.header.sendButton.isEnabled = !bool!!
        }
        viewModel.subtitle.observe(getViewLifecycleOwner()) { str: String? ->
            binding.header.descriptionParagraph.text = str
        }
        // The call button is visible whenever a title is present, whatever the phone value is.
        viewModel.title.observe(getViewLifecycleOwner()) { str: String? ->
            binding.header.callButton.isVisible = str != null
        }
        viewModel.isLoading.observe(getViewLifecycleOwner()) { bool: Boolean? -> }
        // Only true shows the empty state; false and null both show the chat body.
        viewModel.isEmpty.observe(getViewLifecycleOwner()) { bool: Boolean? ->
            binding.emptyStateGroup.isVisible = bool == true
            binding.bodyGroup.isVisible = bool != true
        }

        viewModel.errorEvent.observe(viewLifecycleOwner,
            EventObserver { message: String? -> }
        )
        // A position of 0 goes to the newest message. Any other position scrolls up by three
        // quarters of the whole scroll range, so a 2000 px range gives smoothScrollBy(0, -1500).
        viewModel.scrollEvent.observe(viewLifecycleOwner,
            EventObserver { positionStart: Int ->
                if (positionStart == 0) {
                    scrollToBottom()
                } else {
                    binding.listView.smoothScrollBy(0,
                        (-binding.listView.computeVerticalScrollRange() * 0.75f).toInt()
                    )
                }
            }
        )
        viewModel.bottomEvent.observe(viewLifecycleOwner,
            EventObserver {
                scrollToBottom()
            }
        )
        val baseViewModel: BaseViewModel2 = viewModel
        baseViewModel.errors.observe(viewLifecycleOwner,
            EventObserver(
                MultiActionHandler(
                    this, 0
                )
            )
        )
        // Any change in the unread count, including a drop to zero, asks the view model to scroll
        // to the bottom.
        viewModel.unreadCount.observe(viewLifecycleOwner) { removedCount: Int? ->
            viewModel.scrollToBottom()
        }
        viewModel.chatMessages.observe(getViewLifecycleOwner()) { messages: List<ChatMessageDTO>? ->
            chatMessageAdapter.submitList(messages)
        }
        viewModel.templates.observe(getViewLifecycleOwner()) { list: List<MessageTemplateDTO>? ->
            messageTemplateAdapter.submitList(list)
        }

        // Layout changes of the root go through LayoutChangeTracker into this local LiveData of
        // Boolean events, and the ObjectRef gives the tracker one mutable Int slot that lasts
        // across calls. The lifecycle observer links that LiveData to keyboardObserver for the
        // view's lifetime.
        val root: View =
            binding.root
        val keyboardObserver = EventObserver<Boolean>(ViewEventHandler(this, 0))
        val liveData = MutableLiveData<Event<Boolean>>()
        val tracker = LayoutChangeTracker(
            root,
            Ref.ObjectRef<Int>(),
            liveData
        )
        root.addOnLayoutChangeListener(LayoutChangeListener(tracker))
        val observer = LiveDataLifecycleObserver(
            liveData,
            getViewLifecycleOwner(),
            keyboardObserver
        )
        getViewLifecycleOwner().lifecycle
            .addObserver(observer)
    }

    /**
     * Smooth scrolling is used only while the list can still move down, otherwise it jumps; either
     * way the target is itemCount - 1.
     */
    fun scrollToBottom() {
        if (binding.listView.canScrollVertically(1)) {
            val adapter = chatMessageAdapter
            val lastPosition = adapter.getItemCount() - 1

            binding.listView.smoothScrollToPosition(lastPosition)
        } else {
            val adapter = chatMessageAdapter
            val lastPosition = adapter.getItemCount() - 1

            binding.listView.scrollToPosition(lastPosition)
        }
    }
}
