/*
 * A bottom-sheet dialog that shows a read-only preview of one chat room, with suggested quick
 * replies, a close button and a keyboard button that opens the full chat screen. The room id is
 * read from fragment arguments, which the companion invoke writes. onViewCreated configures the
 * sheet behaviour and wires adapters and observers. Each ChatViewModel state is debounced, then
 * pushed into the message and suggested-reply adapters, and the message count goes to
 * BottomSheetViewModel; the height it emits drives animateHeight. The Listener receives slide
 * progress, open-chat requests and a dismiss call from onDestroyView.
 */
package taxi.tap30.passenger.ui.controller

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ui.safeclick.setSafeOnClickListener

import chat.ChatMessage
import chat.RoomId
import chat.SuggestedReply

import chatroom.ChatViewModel

import dimens.dp

import viewutils.setHeight
import taxi.tap30.passenger.extension.viewBound

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import screen.getScreenSize

import chatitems.toAdapterItems

import ride.RideViewModel

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ChatPreviewLayoutBinding
import taxi.tap30.passenger.domain.entity.RideStatus

import chatanimation.ChatItemAnimator

import chatpreview.BottomSheetViewModel
import chatpreview.MessageAdapter
import chatpreview.SuggestedReplyAdapter

import animators.valueAnimatorRunnable

class ChatPreviewBottomSheet : BaseBottomSheetDialogFragment(R.layout.chat_preview_layout, R.style.BottomSheetDialogRoundedTap30) {
    /**
     * Throws if the arguments are missing or hold no "roomId" string, so instances must be built
     * through the companion invoke.
     */
    private val roomId: RoomId by lazy { RoomId(requireArguments().getString("roomId")!!) }
    /**
     * Last seen ride status, so a layout pass is requested only when the status actually changes.
     */
    private var rideStatus: RideStatus? = null
    private val bottomSheetViewModel by activityViewModel<BottomSheetViewModel>()
    private val viewBinding by viewBound(ChatPreviewLayoutBinding::bind)
    /**
     * The factory receives roomId, so the first access to this view model also forces the lazy
     * argument read.
     */
    private val chatViewModel by viewModel<ChatViewModel> { parametersOf(roomId) }
    private val rideViewModel by lazy { activityViewModel<RideViewModel>().value }
    /**
     * Used as the debounce wait, and added to the 300 ms dismiss delay after a suggested reply
     * (300 + 100 = 400 ms).
     */
    private val delayMs = 100L

    private var layoutManager: LinearLayoutManager? = null

    /**
     * At most one height animation is kept; cancelHeightAnimation cancels it and drops the
     * reference.
     */
    private var heightAnimator: ValueAnimator? = null
    private var debounceJob: Job? = null
    /**
     * Set once a suggested reply has been posted as a text message; from then on, incoming preview
     * messages no longer update the list or the height while the delayed dismiss is pending.
     */
    private var closing = false
    /**
     * Not kept in the arguments bundle, so only a fragment built by invoke has a listener.
     */
    var chatPreviewBottomSheetListener: Listener? = null
    /**
     * Same units as the heights animateHeight receives; it stays zero until onViewCreated, and
     * until then animateHeight ignores non-negative targets.
     */
    private var screenHeight: Float = 0.toFloat()
    private var bottomSheetDialog: BottomSheetDialog? = null

    interface Listener {
        fun chatOpenPercentageChanged(openPercentage: Float)
        fun openChatScreen()
        fun dismiss()
    }

    fun bottomSheetViewModel() = bottomSheetViewModel

    fun binding() = viewBinding

    fun chatViewModel() = chatViewModel

    fun roomId() = roomId.value

    /**
     * Cancels the height animator so its frame callbacks stop touching the binding. The debounce
     * job is only dereferenced here; jobs launched in the default view lifecycle scope end with
     * that scope.
     */
    private fun releaseViews() {
        notifyViewDestroyed()
        bottomSheetViewModel().viewDestroyed()
        debounceJob = null
        cancelHeightAnimation()
    }

    /**
     * Each call cancels the pending job, so only the last call within waitMs runs. For example,
     * three states arriving 40 ms apart lead to one run, 100 ms after the third.
     */
    fun rideChatStateDebounce(
        waitMs: Long = delayMs,
        coroutineScope: CoroutineScope = viewLifecycleOwner.lifecycleScope,
        destinationFunction: () -> Unit
    ) {
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(waitMs)
            if (coroutineScope.isActive) {
                destinationFunction()
            }
        }
    }

    fun requestLayoutIfVisible() {
        view?.requestLayout()
    }

    /**
     * Expects an attached adapter with at least one item.
     */
    fun scrollToLastItem(recyclerView: RecyclerView) {
        recyclerView.smoothScrollToPosition(recyclerView.adapter!!.itemCount - 1)
    }

    fun cancelHeightAnimation() {
        heightAnimator?.cancel()
        heightAnimator = null
    }

    /**
     * The cast throws unless the chat state is Loaded. A null message list counts as one message,
     * and the visibility of the submit layout is passed along.
     */
    fun updateSheetHeight() {
        bottomSheetViewModel().updateHeight(
            (chatViewModel().currentState as ChatViewModel.Loaded).previewMessages.data?.size ?: 1,
            binding().chatMessageSubmitLayout.visibility == View.VISIBLE
        )
    }

    /**
     * The current layout height is converted from pixels by the system density. Targets at or
     * above screenHeight are ignored and leave any running animation alone.
     */
    fun animateHeight(newHeight: Int) {
        val currentHeight = binding().chatBottomSheetLayout.height / Resources.getSystem().displayMetrics.density

        if (newHeight < screenHeight) {
            cancelHeightAnimation()

            // On each frame, the layout, peek height and expanded offset follow the value. For
            // example, with screenHeight 800 and a frame of 400, the offset is 400.dp and the
            // half-expanded ratio is 0.5.
            heightAnimator = valueAnimatorRunnable(currentHeight.toInt(), newHeight, 300) {
                // A zero frame is skipped so the sheet never gets a zero height.
                if (it == 0) return@valueAnimatorRunnable
                binding().chatBottomSheetLayout.setHeight(it.dp)

                val dialog = bottomSheetDialog ?: return@valueAnimatorRunnable
                dialog.behavior.setPeekHeight(it.dp)
                dialog.behavior.isFitToContents = true
                dialog.behavior.setExpandedOffset((screenHeight - it).toInt().dp)
                dialog.behavior.setHalfExpandedRatio(it / screenHeight)
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            heightAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator?) {}

                override fun onAnimationEnd(p0: Animator?) {
                    if (heightAnimator == null && view == null) return

                    // Scrolls only when the last visible item is clipped after the resize.
                    if (layoutManager?.findLastCompletelyVisibleItemPosition() != layoutManager?.findLastVisibleItemPosition())
                        scrollToLastItem(binding().rideChatList)
                }

                override fun onAnimationCancel(p0: Animator?) {}

                override fun onAnimationStart(p0: Animator?) {}
            })

            heightAnimator?.start()
        }
    }

    /**
     * Text messages get the driver's profile image URL. An equal list skips the adapter update and
     * the scroll.
     */
    fun updateMessages(adapter: MessageAdapter, messages: List<ChatMessage>) {
        val imageProfile = rideViewModel.driverImageProfile.value?.data

        val messageList = messages.map {
            if (it is ChatMessage.Text) {
                it.copy(driverImageUrl = imageProfile)
            } else {
                it
            }
        }.toAdapterItems()

        if (messageList == adapter.items) return
        adapter.setItemsAndNotify(messageList)

        if (bottomSheetViewModel().isLimitedHeight()) {
            scrollToLastItem(binding().rideChatList)
        }
    }

    fun updateSuggestedReplies(adapter: SuggestedReplyAdapter, suggestedReplyList: List<SuggestedReply>) {
        if (suggestedReplyList == adapter.items) return

        // The shadow and the list are shown only when there is at least one reply, and the list
        // then returns to its first item.
        binding().suggestedReplyShadowLayout.visibility = if (suggestedReplyList.any()) View.VISIBLE else View.GONE
        adapter.setItemsAndNotify(suggestedReplyList)
        binding().suggestedReplyList.visibility = if (suggestedReplyList.any()) View.VISIBLE else View.GONE
        binding().suggestedReplyList.scrollToPosition(0)
    }

    companion object {
        /**
         * Stores the id under the same "roomId" key that the roomId property reads.
         */
        operator fun invoke(roomId: RoomId, chatPreviewBottomSheetListener: Listener): ChatPreviewBottomSheet {
            val args = Bundle()
            val fragment = ChatPreviewBottomSheet()
            args.putString("roomId", roomId.value)
            fragment.arguments = args
            fragment.chatPreviewBottomSheetListener = chatPreviewBottomSheetListener
            return fragment
        }
    }

    override fun onDestroyView() {
        releaseViews()
        super.onDestroyView()
        // The listener learns of the dismissal after the view is torn down, then it is cleared so
        // no later callbacks reach it.
        chatPreviewBottomSheetListener?.dismiss()
        chatPreviewBottomSheetListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the dialog supplied by the base class to be a BottomSheetDialog.
        // fit-to-contents starts off here, and animateHeight switches it on.
        val bsd = dialog as BottomSheetDialog
        bsd.behavior.isFitToContents = false
        bsd.behavior.skipCollapsed = true
        bsd.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Equals 1 + slideOffset: 0 while the sheet rests at the collapsed position, and
                // 0.5 when it is halfway to hidden (offset -0.5).
                chatPreviewBottomSheetListener?.chatOpenPercentageChanged(1 - slideOffset * -1)
            }
        })
        bsd.setDismissWithAnimation(true)
        bottomSheetDialog = bsd

        rideViewModel.observe(viewLifecycleOwner) { rideViewState ->
            if (rideStatus != rideViewState.activeRide.data?.status) {
                requestLayoutIfVisible()
                rideStatus = rideViewState.activeRide.data?.status
            }
        }

        val dimColor = context
            ?.resources
            ?.getColor(R.color.dimm)

        // The window background carries the dim colour instead of the system dim-behind flag,
        // which is cleared next; the !! throws if the context is gone.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(dimColor!!))

        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        chatViewModel().chatViewCreated(false)

        val rideStatusMessageAdapter = MessageAdapter {
            chatViewModel().resendMessage(it)
        }

        // Set before the height observer starts, because animateHeight compares targets against
        // it.
        screenHeight = context?.resources.getScreenSize()
        bottomSheetViewModel().setParentHeight(screenHeight.toInt())

        binding().close setSafeOnClickListener {
            dismissAllowingStateLoss()
        }

        bottomSheetViewModel().observe(viewLifecycleOwner) {
            animateHeight(it.bottomSheetHeight)
        }

        // White-to-transparent gradients fade the edges of the suggested-reply list.
        binding().suggestedReplyShadowLayout.background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
            colors = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.white),
                0
            )
        }

        binding().suggestedReplyStartShadowLayout.background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.RIGHT_LEFT
            colors = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.white),
                0
            )
        }

        // Runs before the adapters are attached, so the chat state must already be Loaded.
        updateSheetHeight()

        binding().rideChatList.adapter = rideStatusMessageAdapter
        binding().rideChatList.itemAnimator = ChatItemAnimator(rideStatusMessageAdapter)
        binding().rideChatList.setHasFixedSize(true)
        // The preview list swallows all touch events.
        binding().rideChatList.setOnTouchListener { _, _ -> true }
        layoutManager = LinearLayoutManager(context)
        binding().rideChatList.layoutManager = layoutManager

        // Requests the dismissal first, then asks the listener to open the full chat screen.
        binding().keyboardIcon setSafeOnClickListener {
            dismissAllowingStateLoss()
            chatPreviewBottomSheetListener?.openChatScreen()
        }

        val suggestedReplyAdapter = SuggestedReplyAdapter {
            // After the first accepted tap the list is disabled, so only one suggested reply is
            // sent.
            if (!binding().suggestedReplyList.isEnabled) {
                return@SuggestedReplyAdapter
            }

            chatViewModel().sendSuggestedReply(it)
            // Once the posted message is text, further preview updates are blocked and the sheet
            // dismisses after 400 ms.
            chatViewModel().postingMessageLiveData.observe(viewLifecycleOwner) {
                if (it.data is ChatMessage.Text) {
                    closing = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        dismissAllowingStateLoss()
                    }, 300 + delayMs)
                }
            }

            // Dims and disables both entry points while the reply is being posted.
            binding().keyboardIcon.alpha = 0.5f
            binding().keyboardIcon.isEnabled = false
            binding().suggestedReplyList.alpha = 0.5f
            binding().suggestedReplyList.isEnabled = false
        }

        binding().suggestedReplyList.adapter = suggestedReplyAdapter

        // Every state passes through the debounce. Replies are always refreshed, but messages and
        // height only for a non-empty list while not closing.
        chatViewModel().observe(viewLifecycleOwner) {
            rideChatStateDebounce {
                updateSuggestedReplies(suggestedReplyAdapter, it.suggestedReplies)
                it.previewMessages.data?.let {
                    if (it.any() && !closing) {
                        updateMessages(rideStatusMessageAdapter, it)
                        updateSheetHeight()
                    }
                }
            }
        }
    }

    /**
     * Skipped when the fragment has no context.
     */
    fun notifyViewDestroyed() {
        context?.let {
            chatViewModel().viewDestroyed(it)
        }
    }
}
