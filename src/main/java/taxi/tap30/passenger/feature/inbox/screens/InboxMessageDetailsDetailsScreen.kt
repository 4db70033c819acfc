/*
 * Shows one inbox message that the view model loads for the message id passed in the navigation
 * arguments. After wiring pull-to-refresh, the retry button and the toolbar back button, the
 * fragment observes the view model and redraws on each emitted state. Loading drives the refresh
 * spinner. Success fills the text fields, an optional image and a Compose list of attachments.
 * Failure shows an error title with a retry button. Pull-to-refresh and the retry button both call
 * the same view model retry.
 */
package taxi.tap30.passenger.feature.inbox.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import ui.safeclick.setSafeOnClickListener
import links.openUrl as openUrlInApp
import extensions.load
import extensions.toJalaliDateExpression
import taxi.tap30.passenger.extension.viewBound
import core.ui.extension.gone
import core.ui.extension.visible
import theme.PassengerOldTheme
import taxi.tap30.passenger.feature.inbox.databinding.ScreenInboxMessageDetailsBinding
import details.DiscountAttachment
import details.GeneralAttachment
import details.InboxMessageDetailsArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewmodel.InboxMessageDetailsViewModel
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail
import taxi.tap30.passenger.feature.inbox.R

class InboxMessageDetailsDetailsScreen : BaseFragment() {

    private val args: InboxMessageDetailsArgs by navArgs()

    /**
     * The message id is handed to Koin as the view model's creation parameter, so navArgs are read
     * when the view model is first accessed.
     */
    private val viewModel: InboxMessageDetailsViewModel by viewModel { createParams() }

    private val viewBinding by viewBound(ScreenInboxMessageDetailsBinding::bind)

    override fun getLayoutId(): Int = R.layout.screen_inbox_message_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.inboxMessageDetailsLoading.setOnRefreshListener { onRefresh() }
        viewBinding.inboxMessageDetailsErrorButton.setSafeOnClickListener { v -> retryLoading(v) }
        viewBinding.inboxDetailsToolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // Passing viewLifecycleOwner ties rendering to the view's lifecycle rather than the
        // fragment's, so states are not pushed into a destroyed binding.
        viewModel.observe(viewLifecycleOwner) { action -> renderState(action) }
    }

    /**
     * Overrides the base fragment's error hook. hideError is its counterpart and clears the same
     * two views.
     */
    override fun showError(errorTitle: String) {
        viewBinding.inboxMessageDetailsErrorTitle.text = errorTitle
        viewBinding.inboxMessageDetailsErrorTitle.visibility = View.VISIBLE
        viewBinding.inboxMessageDetailsErrorButton.visibility = View.VISIBLE
    }

    private fun createParams() = parametersOf(args.messageId)

    private fun onRefresh() = viewModel.retry()

    private fun retryLoading(v: View) = viewModel.retry()

    private fun onNavigationClick(it: View) {
        pressBackOnActivity()
    }

    private fun renderState(state: InboxMessageDetailsViewModel.State) {
        val messageDetailsState = state.messages
        // Runs for every state, so a Success or Failure also stops the spinner. For example,
        // Loading followed by Success gives isRefreshing true, then false, then the message fills
        // in.
        showLoading(viewBinding, messageDetailsState is Loading)
        if (messageDetailsState is Success<InboxMessageDetail>) {
            val messageDetails = messageDetailsState.data
            showMessage(viewBinding, messageDetails)
        }
        // The checks are independent, and a state that matches none of them only clears the
        // spinner.
        if (messageDetailsState is Failure<*>) {
            // A failure with a null title falls back to the generic server error string.
            showError(messageDetailsState.title ?: getString(R.string.error_parser_server_unknown_error))
        }
    }

    private fun showMessage(
        binding: ScreenInboxMessageDetailsBinding,
        data: InboxMessageDetail
    ) {
        hideError(binding)
        if (data.imageUrl != null) {
            binding.inboxMessageDetailsImage.load(data.imageUrl)
            binding.inboxMessageDetailsImage.visible()
        } else {
            // Hiding the image keeps a picture from an earlier render off screen when a later
            // message has none.
            binding.inboxMessageDetailsImage.gone()
        }
        binding.inboxMessageDetailsTitle.text = data.subject
        binding.inboxMessageDetailsDate.text =
            data.createdAt.toJalaliDateExpression()
        binding.inboxMessageDetailsBody.text = data.body

        // setContent replaces the composition on every successful render, so attachments from a
        // previous message do not pile up.
        binding.attachmentComposeView.setContent {
            MessageComposable(data)
        }
    }

    private fun showLoading(
        binding: ScreenInboxMessageDetailsBinding,
        showLoading: Boolean
    ) {
        // The error is cleared only when loading starts. Turning loading off leaves any visible
        // error as it is.
        if (showLoading) {
            hideError(binding)
        }
        binding.inboxMessageDetailsLoading.isRefreshing = showLoading
    }

    private fun hideError(binding: ScreenInboxMessageDetailsBinding) {
        binding.inboxMessageDetailsErrorTitle.visibility = View.GONE
        binding.inboxMessageDetailsErrorButton.visibility = View.GONE
    }


    @Composable
    private fun MessageComposable(
        detail: InboxMessageDetail
    ) {
        // The context is taken from the composition and passed down so link clicks can open URLs.
        val context = LocalContext.current
        PassengerOldTheme {
            AttachmentsComposable(detail, context)
        }
    }

    @Composable
    private fun AttachmentsComposable(detail: InboxMessageDetail, context: Context) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Copyable values use the discount layout, while every other type uses the general
            // layout with a link callback. A 16 dp spacer follows each attachment, the last one
            // included.
            detail.attachments.forEach { attachment ->
                when (attachment.type) {
                    InboxMessageDetail.MessageType.COPYABLE_VALUE -> {
                        DiscountAttachment(attachment)
                    }

                    else -> {
                        GeneralAttachment(attachment) { url ->
                            openUrl(context, url)
                        }
                    }
                }
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }

    private fun openUrl(context: Context, url: String) {
        context.openUrlInApp(url)
    }
}
