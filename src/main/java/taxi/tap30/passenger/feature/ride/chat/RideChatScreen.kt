/*
 * Shows the in-ride chat with the driver as a fragment, building either a pure Compose screen or
 * an XML layout with RecyclerViews, chosen by a feature toggle. In both paths the ChatViewModel
 * state supplies the messages, suggested replies and chat config. User actions such as posting,
 * resending, picking a suggested reply or scrolling to either end of the list are sent back to
 * that view model. Only the XML path also watches the ride status through RideViewModel and pops
 * the screen when the ride ends or returns to driver search. isConfigObserved makes sure the
 * submit handler is wired once per view, and onDestroyView resets it.
 */
package taxi.tap30.passenger.feature.ride.chat

import core.ui.extension.gone
import a00.visible
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.drivercall.DriverCallViewModel
import cf0.ChatArguments
import cf0.ChatHeaderItem
import cf0.ChatMessagesAdapter
import cf0.SuggestedReplyAdapter
import cf0.SuggestedReplyItemsAdapter
import chat.ui.ChatDriverCallObserver
import chat.ui.ChatScreenContent
import chat.components.ChatTopBar
import app.theme2.PassengerTheme
import hf0.ScreenRideChatBinding
import kotlinx.collections.immutable.toImmutableList
import taxi.tap30.passenger.domain.entity.sticker.ChatConfig
import nv0.ChatMessage
import chat.message.ChatRoomId
import ny0.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import licenceplate.mapper.toUiLicencePlateType
import compose.extension.LaunchOnce
import p40.state
import q70.hasReachedTheBeginning
import q70.hasReachedTheEnd
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle as FeatureFlag
import taxi.tap30.passenger.data.featuretoggle.isFeatureEnabled
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import tv0.ChatMessageSubmitHandler
import tv0.toAdapterItems
import ue0.R
import app.ride.ui3.RideViewModel

class RideChatScreen : BaseFragment() {

    /**
     * The layout hosts both chatScreenComposable and the chatXmlViews group, and onViewCreated
     * chooses which one is shown.
     */
    override val layoutId: Int = R.layout.screen_ride_chat

    override val applyTopMargin: Boolean
        get() = false

    private val viewBinding by viewBound(ScreenRideChatBinding::bind)

    /**
     * Resolved lazily from the activity scope, so this fragment shares one RideViewModel instance
     * with the other fragments of that activity.
     */
    private val rideViewModel: RideViewModel by lazy {
        val viewModel: RideViewModel by activityViewModel()
        viewModel
    }

    private val driverCallViewModel by viewModel<DriverCallViewModel>()

    /**
     * The room id is read from the navigation arguments when the view model is first created, so
     * the fragment's arguments must already be set by then.
     */
    private val chatViewModel by viewModel<ChatViewModel> {
        parametersOf(ChatRoomId(chatArguments.roomId))
    }

    private val chatArguments by navArgs<ChatArguments>()

    /**
     * The cast throws ClassCastException if plateNumber is not a LicencePlateNumber. Being lazy, it
     * is only evaluated when the Compose screen first reads it.
     */
    private val plateType by lazy {
        (chatArguments.plateNumber as LicencePlateNumber).toUiLicencePlateType()
    }

    /**
     * Set once observeConfig has wired the submit handler, so repeated state emissions do not wire
     * it again; onDestroyView clears it so a recreated view gets its own handler.
     */
    private var isConfigObserved = false

    override fun onResume() {
        super.onResume()

        // Forwarded on every resume, not only the first one.
        chatViewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Compose path does all its work inside ChatScreen, and everything in the else branch
        // wires up the XML views.
        if (isFeatureEnabled(FeatureFlag.RideChatPureCompose)) {
            viewBinding.chatXmlViews.gone()
            viewBinding.chatScreenComposable.visible()
            viewBinding.chatScreenComposable.setContent {
                PassengerTheme {
                    ChatScreen()
                }
            }
        } else {
            viewBinding.chatXmlViews.visible()

            // The XML path reports view creation right away, while the Compose path reports it
            // once from LaunchOnce inside ChatScreen.
            chatViewModel.chatViewCreated(true)

            viewBinding.toolbar.setContent {
                PassengerTheme {
                    ChatDriverCallObserver(driverCallViewModel)
                    ChatTopBar(
                        chatDriverCallViewModel = driverCallViewModel,
                        onBackClick = { popBack() },
                        modifier = Modifier
                    )
                }
            }

            // send button
            val sendButton = view.findViewById<ImageView>(R.id.chatMessageSendButton)

            // The button starts disabled, and the desaturating filter below is applied to its icon
            // without any condition.
            sendButton.isEnabled = false

            /*
             * When send button is not enabled, make its icon's color desaturated
             */
            val matrix = ColorMatrix()
            // A saturation of 0 maps every colour to a grey of the same luminance.
            matrix.setSaturation(0f)
            val matrixColorFilter = ColorMatrixColorFilter(matrix)
            sendButton.colorFilter = matrixColorFilter

            val messagesAdapter = ChatMessagesAdapter(
                onRetryClick = { chatViewModel.resendMessage(it) }
            )

            viewBinding.rideChatList.apply {
                setHasFixedSize(true)
                adapter = messagesAdapter
                layoutManager = LinearLayoutManager(this@RideChatScreen.context)
                itemAnimator = DefaultItemAnimator()
            }

            // Keeps the list scrolled to its end when the layout changes, e.g. when the keyboard opens
            view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                viewBinding.rideChatList.adapter?.let {
                    // Once updateMessages has run, the header row makes itemCount at least 1, so
                    // the target index is never negative.
                    viewBinding.rideChatList.smoothScrollToPosition(it.itemCount - 1)
                }
            }

            (viewBinding.rideChatList.itemAnimator as SimpleItemAnimator).apply {
                // With change animations off and zero durations, rebuilding the whole list through
                // setItemsAndNotify shows the new rows at once instead of animating each one.
                supportsChangeAnimations = false
                addDuration = 0L
                removeDuration = 0L
                changeDuration = 0L
            }

            viewBinding.rideChatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The end is checked first, so when both ends are visible, as in a short list,
                    // only reachedEndOfMessages is reported.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (layoutManager.hasReachedTheEnd(recyclerView)) {
                        chatViewModel.reachedEndOfMessages()
                    } else if (layoutManager.hasReachedTheBeginning(recyclerView)) {
                        chatViewModel.reachedBeginningOfMessages()
                    }
                }
            })

            val suggestedAdapter = SuggestedReplyAdapter {
                chatViewModel.sendSuggestedReply(it)
                hideKeyboard()
            }

            viewBinding.suggestedReplyList.adapter = suggestedAdapter

            // Shows only the header row before any state arrives, so the driver details appear
            // straight away.
            updateMessages(messagesAdapter, listOf())

            // Each emission refreshes the replies and the messages, and missing message data
            // counts as an empty list. The config is passed on only once it has loaded, and
            // observeConfig ignores every later call.
            subscribeOnView(chatViewModel) { state ->
                updateSuggestedReplies(suggestedAdapter, state)
                updateMessages(
                    messagesAdapter,
                    state.messages.data ?: emptyList()
                )
                state.config.onLoad { chatConfig -> observeConfig(view, chatConfig) }
            }

            subscribeOnView(rideViewModel) {
                // A null active ride or any other status keeps the chat open.
                when (it.activeRide.data?.status) {
                    RideStatus.DRIVER_NOT_FOUND,
                    RideStatus.FINDING_DRIVER,
                    RideStatus.FINISHED,
                    RideStatus.CANCELED -> {
                        popBack()
                    }
                    else -> {
                    }
                }
            }

            // The gradient fades from the text field background colour at the bottom to
            // transparent at the top, above the suggested replies.
            viewBinding.suggestedReplyShadowLayout.background = GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors = intArrayOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorChatTextFieldBackground
                    ),
                    Color.TRANSPARENT
                )
            }

            if (chatArguments.focusOnTypingEnabled) {
                viewBinding.chatMessageSubmitLayout.requestFocus()
            }
        }
    }

    @Composable
    fun ChatScreen() {
        // Runs once, not on every recomposition, so the view model gets the same view-created
        // signal the XML path sends.
        LaunchOnce {
            chatViewModel.chatViewCreated(true)
        }

        // The LiveData is turned into a flow that starts as null, and an empty URL is passed on
        // while no image has arrived.
        val driverImageProfile by rideViewModel.driverImageProfile.asFlow()
            .collectAsStateWithLifecycle(initialValue = null)
        val chatState by chatViewModel.state()
        val messages = chatState.messages.data ?: emptyList()
        val suggestedReplies = chatState.suggestedReplies
        // Keyed on the list, so the immutable copy is rebuilt only when the replies change.
        val immutableSuggestedReplies = remember(suggestedReplies) {
            chatState.suggestedReplies.toImmutableList()
        }
        val sentMessages = remember(messages) {
            // ChatScreenContent receives the view model's messages in reverse order.
            messages.reversed().toImmutableList()
        }
        // While the config has not loaded, the length limit and the enabled flag are passed on as
        // null.
        val chatConfig = chatState.config.data
        ChatScreenContent(
            chatDriverCallViewModel = driverCallViewModel,
            plateType = plateType,
            driverImageUrl = driverImageProfile?.data ?: "",
            driverName = chatArguments.title,
            ridePresentation = chatArguments.description,
            sentMessages = sentMessages,
            suggestedReplies = immutableSuggestedReplies,
            maxMessageLength = chatConfig?.maxMessageLength,
            isMessageSubmitEnabled = chatConfig?.enabled,
            onToolbarBackClick = { popBack() },
            onSendSuggestedReply = {
                chatViewModel.sendSuggestedReply(it)
                hideKeyboard()
            },
            onResendMessage = { chatViewModel.resendMessage(it) },
            onPostMessage = {
                chatViewModel.postMessage(it)
                hideKeyboard()
            },
            onReachToEndOfList = { chatViewModel.reachedEndOfMessages() },
            onReachToStartOfList = { chatViewModel.reachedBeginningOfMessages() }
        )
    }

    private fun popBack() {
        // The keyboard is hidden before the back stack is popped, so it does not stay open after
        // leaving.
        hideKeyboard()
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isConfigObserved = false
        // viewDestroyed is called only when the fragment still has a context.
        context?.let { chatViewModel.viewDestroyed(it) }
    }

    /**
     * Scrolls recycler view to end
     *
     * @param recyclerView Recycler hosting chat messages
     */
    private fun scrollToEnd(recyclerView: RecyclerView) {
        // The 50 ms delay lets the adapter update be laid out first. runCatching absorbs failures
        // such as the NullPointerException from adapter!! if the adapter is gone by then.
        recyclerView.postDelayed({
            runCatching {
                recyclerView.smoothScrollToPosition(recyclerView.adapter!!.itemCount - 1)
            }
        }, 50)
    }

    /**
     * Updates messages adapter
     *
     * @param messagesAdapter Messages adapter
     * @param messages Messages
     */
    private fun updateMessages(
        messagesAdapter: ChatMessagesAdapter,
        messages: List<ChatMessage>
    ) {
        // Compares the raw message count with the adapter's row count, which includes the header.
        // For example, 3 messages against 4 rows gives true and scrolls, while 4 against 4 does
        // not.
        val scrollToBottom = messages.size != messagesAdapter.items.size
        messagesAdapter.setItemsAndNotify(
            listOf(
                ChatHeaderItem(
                    driverName = chatArguments.title,
                    ridePresentation = chatArguments.description,
                    driverImageUrl = rideViewModel.driverImageProfile.value?.data,
                    plate = chatArguments.plateNumber as LicencePlateNumber
                )
            ) + messages.toAdapterItems()
        )

        if (scrollToBottom) {
            scrollToEnd(viewBinding.rideChatList)
        }
    }

    private fun updateSuggestedReplies(
        adapter: RecyclerView.Adapter<*>,
        state: ChatViewModel.State
    ) {
        // The shadow and the reply list are shown or hidden together, depending on whether any
        // replies exist.
        viewBinding.suggestedReplyShadowLayout.isVisible = state.suggestedReplies.isNotEmpty()

        // The adapter is checked for each concrete type so the right setItemsAndNotify is called;
        // an adapter of any other type gets no update.
        if (adapter is SuggestedReplyItemsAdapter) {
            adapter.setItemsAndNotify(state.suggestedReplies)
        } else if (adapter is SuggestedReplyAdapter) {
            adapter.setItemsAndNotify(state.suggestedReplies)
        }

        viewBinding.suggestedReplyList.isVisible = state.suggestedReplies.isNotEmpty()
    }

    private fun observeConfig(view: View, config: ChatConfig) {
        // State is emitted again and again, but the submit handler must be set up only once per
        // fragment view. A loaded config arriving later is ignored once this flag is set.
        if (isConfigObserved) return

        // The handler posts messages through the view model, limited to the config's
        // maxMessageLength.
        ChatMessageSubmitHandler().setup(
            view.findViewById(R.id.chatMessageSubmitLayout),
            config.maxMessageLength
        ) { chatViewModel.postMessage(it) }
        isConfigObserved = true
    }
}
