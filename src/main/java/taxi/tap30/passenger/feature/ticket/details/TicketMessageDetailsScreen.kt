/*
 * Shows one support ticket's title, creation date and comment thread, loaded by a view model
 * created with the ticket id from the navigation arguments. The view model's state drives the
 * progress bar and the comments adapter. On failure the screen shows a toast and pops itself off
 * the back stack. When the view is created, the screen also marks a pending ticket-message deep
 * link as handled.
 */
package taxi.tap30.passenger.feature.ticket.details

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import comments.CommentsAdapter
import deeplink.DeepLink
import deeplink.DeepLinkHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ControllerTicketmessagedetailsBinding
import taxi.tap30.passenger.domain.entity.Ticket
import ticket.TicketArgs
import timeutils.toLocaleFormat
import viewutils.setUpAsLinear
import taxi.tap30.passenger.extension.viewBound

@Deprecated(message = "Deprecated, replaced with Web View.(clean-up backlog)")
class TicketMessageDetailsScreen :
    taxi.tap30.core.framework.utils.base.fragment.BaseFragment() {
    /**
     * The ticket id is passed as a creation parameter and is read from the arguments when the view
     * model is first accessed.
     */
    val detailsViewModel: TicketDetailsViewModel by viewModel {
        parametersOf(ticketId)
    }

    val viewBinding by viewBound(ControllerTicketmessagedetailsBinding::bind)

    val args by navArgs<TicketArgs>()

    /**
     * The handler comes from the global Koin container rather than the fragment's scope.
     */
    private val deepLinkHandler: DeepLinkHandler by getKoin().inject()

    val ticketId
        get() = args.ticketId

    private var snackBar: TopErrorSnackBar? = null

    private var commentsAdapter: CommentsAdapter? = null

    override fun getLayoutId(): Int = R.layout.controller_ticketmessagedetails

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarTicketdetails.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // A new adapter is built each time the view is created, and the field is nullable so later
        // calls through it can tolerate its absence.
        commentsAdapter = CommentsAdapter()
        with(viewBinding.recyclerviewTicketdetailsComments) {
            // The double-bang cannot fail here because the adapter was assigned on the line above.
            setUpAsLinear(adapter = commentsAdapter!!)
        }

        // Every state except Failure dismisses the snackbar, and Success hides loading before
        // rendering so the progress bar does not sit over the content.
        detailsViewModel.observe(this) {
            when (val ticketDetailsRequest = it.ticketDetails) {
                is Success -> {
                    hideLoading()
                    dismissSnackBar()
                    showTicket(ticketDetailsRequest.data)
                }
                is Failure -> {
                    hideLoading()
                    // When the failure has no title, a generic server error string is used, and
                    // showError then leaves the screen.
                    showError(ticketDetailsRequest.title ?: getString(R.string.error_parser_server_unknown_error))
                }
                Loading -> {
                    showLoading()
                    dismissSnackBar()
                }
                Idle -> dismissSnackBar()
            }
        }

        handleDeepLink()
    }

    private fun handleDeepLink() {
        // Only a ticket-message link is consumed here, and deep links of any other type stay
        // pending for other handlers.
        deepLinkHandler.currentDeepLink()?.let {
            if (it is DeepLink.TicketMessageLink) {
                deepLinkHandler.deepLinkHandled(it)
            }
        }
    }

    private fun showLoading() {
        viewBinding.progressbarTicketmessagedetails.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        viewBinding.progressbarTicketmessagedetails.visibility = View.GONE
    }

    /**
     * The toast is shown before popping back, and requireContext throws if the fragment is
     * detached at that moment.
     */
    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    /**
     * This does nothing when no snackbar is held.
     */
    fun dismissSnackBar() {
        snackBar?.dismiss()
    }

    fun showTicket(ticket: Ticket) {
        // The ticket body and creation time go to the adapter along with the comments, and nothing
        // happens if the adapter is null.
        commentsAdapter?.updateAdapter(ticket.comments, ticket.body, ticket.createdAt)
        viewBinding.textviewTicketdetailsTitle.text = ticket.title
        // The date is formatted with the text view's own context so the result follows that
        // context's locale.
        viewBinding.textviewTicketdetailsDate.text =
            ticket.createdAt.toLocaleFormat(viewBinding.textviewTicketdetailsDate.context)
    }
}
