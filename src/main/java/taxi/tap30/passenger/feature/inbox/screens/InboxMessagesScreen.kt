/*
 * Shows the passenger's inbox as a list driven by the view model's observed state. Each state
 * update first sets the refresh spinner. A loaded list then fills the adapter and updates the
 * unread text and empty views, while a failure shows an error title with a retry button.
 * Pull-to-refresh and the retry button both call refresh on the view model. Tapping a row opens
 * the details screen with that message's id, and the nested adapter styles each row by whether it
 * was seen.
 */
package taxi.tap30.passenger.feature.inbox.screens

import adapter.AdapterItemLayout
import adapter.LayoutAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.boldTypeFace
import extensions.load
import extensions.regularTypeFace
import extensions.taggedHolder
import extensions.toJalaliDateExpression
import extensions.toLocaleDigits
import taxi.tap30.passenger.extension.viewBound
import inboxviewmodel.InboxMessagesViewModel
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.R
import taxi.tap30.passenger.feature.inbox.databinding.InboxMessageItemBinding
import taxi.tap30.passenger.feature.inbox.databinding.ScreenInboxMessagesBinding
import theme.dp
import theme.getColorFromTheme
import ui.safeclick.setSafeOnClickListener

class InboxMessagesScreen : BaseFragment() {

    // region Properties
    private val viewModel by viewModel<InboxMessagesViewModel>()
    private val viewBinding by viewBound { ScreenInboxMessagesBinding.bind(it) }

    override val layoutId: Int
        get() = R.layout.screen_inbox_messages
    // endregion

    // region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = InboxMessageAdapter { message ->
            findNavController().navigate(InboxMessagesScreenDirections.inboxToDetails(message.id))
        }

        viewBinding.inboxToolbar.setNavigationOnClickListener {
            pressBackOnActivity()
        }

        // Empty views start hidden so they cannot appear before the first loaded list arrives.
        setEmptyState(viewBinding, showEmpty = false)
        viewBinding.inboxMessagesRecycler.adapter = adapter
        viewBinding.inboxMessagesRecycler.layoutManager = LinearLayoutManager(context)
        viewBinding.inboxMessagesLoading.setOnRefreshListener { viewModel.refresh() }
        viewBinding.inboxMessageErrorButton.setSafeOnClickListener { viewModel.refresh() }

        viewModel.observe(viewLifecycleOwner) { state ->
            val messages = state.messages
            // This runs before the branch below, so a Loading state clears the error and empty
            // views first, and a Loaded or Failed state turns the spinner off before binding.
            setLoadingState(viewBinding, showLoading = messages is Loading)

            when (messages) {
                is Loaded<*> -> bindMessages(adapter, messages.data as List<InboxMessage>)
                is Failed -> showError(messages.title ?: getString(R.string.error_parser_server_unknown_error))
                else -> {}
            }
        }
    }

    // endregion

    // region Bindings
    fun bindMessages(inboxMessageAdapter: InboxMessageAdapter, data: List<InboxMessage>) {
        inboxMessageAdapter.setItemsAndNotify(data)
        // The count comes from the view model's current state, not from the list passed in. For
        // example, 3 unread gives the unread title with localized digits, and 0 leaves the text
        // blank.
        val unreadCount = viewModel.currentState.unreadCount()
        viewBinding.unreadText.text =
            if (unreadCount > 0) getString(R.string.inbox_unread_title, unreadCount.toLocaleDigits(false)) else ""
        // A successful load hides any earlier error, and the empty views show only when the list
        // has no items.
        hideErrorState(viewBinding)
        setEmptyState(viewBinding, showEmpty = data.isEmpty())
    }

    fun setEmptyState(binding: ScreenInboxMessagesBinding, showEmpty: Boolean) {
        binding.inboxMessagesEmptyIcon.isVisible = showEmpty
        binding.inboxMessageEmptyTitle.isVisible = showEmpty
        binding.inboxMessageEmptyDescription.isVisible = showEmpty
    }

    fun setLoadingState(binding: ScreenInboxMessagesBinding, showLoading: Boolean) {
        // Only showing the spinner clears the error and empty views. Hiding it leaves them
        // unchanged so the caller's branch decides what appears next.
        if (showLoading) {
            hideErrorState(binding)
            setEmptyState(binding, showEmpty = false)
        }
        binding.inboxMessagesLoading.isRefreshing = showLoading
    }

    /**
     * The empty views and the list are left as they are, so items from an earlier load stay
     * visible under the error.
     */
    override fun showError(errorTitle: String) {
        viewBinding.inboxMessageErrorTitle.text = errorTitle
        viewBinding.inboxMessageErrorTitle.isVisible = true
        viewBinding.inboxMessageErrorButton.isVisible = true
    }

    fun hideErrorState(binding: ScreenInboxMessagesBinding) {
        binding.inboxMessageErrorTitle.isVisible = false
        binding.inboxMessageErrorButton.isVisible = false
    }
    // endregion

    class InboxMessageAdapter(
        private val onMessageClicked: (InboxMessage) -> Unit
    ) : LayoutAdapter<InboxMessage>() {

        init {
            addLayout(
                AdapterItemLayout(InboxMessage::class, R.layout.inbox_message_item) { message ->
                    // The item binding is cached on the view and reused on rebind
                    val holder = taggedHolder { InboxMessageItemBinding.bind(this) }
                    // Seen messages use colorLightDisable and unseen ones use colorTertiary2. The
                    // same color fills the read indicator and tints the important icon.
                    val seenColor = context.getColorFromTheme(
                        if (message.seen) R.attr.colorLightDisable else R.attr.colorTertiary2
                    )
                    holder.inboxMessageReadIndicator.setBackgroundColor(seenColor)

                    message.thumbnail?.let { thumbnail ->
                        holder.inboxImage.load(url = thumbnail, corner = 5.dp)
                    }
                    // Rows are reused, so clearing the image stops a message without a thumbnail
                    // from showing the previous row's picture.
                    if (message.thumbnail == null) holder.inboxImage.setImageDrawable(null)

                    holder.messageImportantIndicator.isVisible = message.isImportant
                    holder.messageImportantIndicator.setColorFilter(seenColor)
                    holder.messageTitle.text = message.title
                    holder.messageSubtitle.text = message.shortMessage
                    holder.messageDate.text = message.createdAt.toJalaliDateExpression()

                    // Unseen titles are bold and seen titles regular, matching the color choice
                    // above.
                    holder.messageTitle.typeface = if (message.seen) {
                        context.regularTypeFace()
                    } else {
                        context.boldTypeFace()
                    }

                    // The listener is set again on each bind so it captures the message now shown
                    // in this row.
                    holder.inboxMessageItem.setSafeOnClickListener { onMessageClicked(message) }
                }
            )
        }
    }
}
