/*
 * Shows the user's support tickets in a recycler view, with a progress bar, an empty view and a
 * top error snackbar, all driven by TicketViewModel. State updates flow into
 * onMessagesStateChanged, which toggles the progress bar and passes any loaded list to the
 * adapter. The ticketErrors stream shows or dismisses one snackbar at a time. Scrolling to the end
 * asks the view model for tickets again, and tapping a row opens its details and marks that row
 * seen. After this wiring, a pending ride-history deep link, if any, navigates straight to that
 * screen.
 */
package taxi.tap30.passenger.feature.ticket.message

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.ControllerTicketmessagesBinding
import deeplink.DeepLink
import taxi.tap30.passenger.feature.ticket.message.TicketDeepLinkResolver
import ey.getKoin
import extensions.hasReachedTheEnd
import extensions.setUpAsLinear
import taxi.tap30.passenger.extension.viewBound
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.isLoading
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Ticket
import ticketlist.TicketMessagesAdapter

@Deprecated(message = "Deprecated, replaced with Web View.(clean-up backlog)")
class TicketMessagesScreen : BaseFragment() {
    override val layoutId: Int = R.layout.controller_ticketmessages
    val viewBinding by viewBound { ControllerTicketmessagesBinding.bind(it) }
    val ticketViewModel: TicketViewModel by viewModel()
    /**
     * Resolved from Koin's root scope rather than through this fragment's own view model scope.
     */
    private val deepLinkViewModel: TicketDeepLinkResolver by getKoin().scopeRegistry.rootScope.inject()
    /**
     * Created in onViewCreated; it stays null before then, so the safe calls elsewhere do nothing
     * until the view exists.
     */
    private var adapter: TicketMessagesAdapter? = null
    /**
     * Holds the snackbar currently shown so it can be dismissed before a new one replaces it.
     */
    private var errorSnackBar: TopErrorSnackBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.fancytoolbarTicketmessages.setNavigationOnClickListener(this::onBackClicked)
        adapter = TicketMessagesAdapter { ticketId, position ->
            onTicketClicked(ticketId, position.toInt())
        }
        // The non-null assertion cannot fail here because the adapter was assigned just above.
        viewBinding.recyclerviewTicketmessages.setUpAsLinear(adapter = adapter!!)
        viewBinding.recyclerviewTicketmessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Runs on every scroll step, so each step that reaches the end triggers another
                // getTickets call.
                if (layoutManager.hasReachedTheEnd(recyclerView)) {
                    ticketViewModel.getTickets()
                }
            }
        })
        ticketViewModel.observe(this, this::onMessagesStateChanged)
        ticketViewModel.ticketErrors.observe(viewLifecycleOwner, ::onTicketErrorChanged)
        handleDeepLink()
    }

    private fun onTicketErrorChanged(message: String?) {
        if (message != null) {
            showErrorSnackBar(message)
        } else {
            dismissErrorSnackBar()
        }
    }

    private fun onTicketClicked(ticketId: String, position: Int) {
        findNavController().navigate(
            directions = TicketMessagesDirections.openTicketMessageListDetails(ticketId)
        )
        // Marks the row seen after the navigation request, using the position the adapter reported
        // for the click.
        adapter?.seen(position)
    }

    fun onMessagesStateChanged(state: TicketViewModel.State) {
        if (state.messages.isLoading) showLoading() else hideLoading()
        // A null data value, for example while loading, leaves the current list on screen
        // unchanged.
        state.messages.data?.let { showTickets(it) }
    }

    fun showTickets(tickets: List<Ticket>) {
        adapter?.updateAdapter(tickets)
        // The empty view is shown for an empty list and hidden again for a non-empty one.
        if (tickets.isEmpty()) {
            viewBinding.ticketMessagesEmpty.visibility = View.VISIBLE
        } else {
            viewBinding.ticketMessagesEmpty.visibility = View.GONE
        }
    }

    private fun hideLoading() {
        viewBinding.progressbarTicketmessage.visibility = View.GONE
    }

    private fun showLoading() {
        viewBinding.progressbarTicketmessage.visibility = View.VISIBLE
    }

    private fun handleDeepLink() {
        // With no pending deep link, or any kind other than RideHistoryDetails, the screen stays
        // as it is.
        deepLinkViewModel.currentDeepLink()?.let { deepLink ->
            when (deepLink) {
                is DeepLink.RideHistoryDetails -> {
                    findNavController().navigate(
                        directions = TicketMessagesDirections.openRideHistoryDetailsAction(deepLink.id)
                    )
                }
                else -> Unit
            }
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun showErrorSnackBar(errorText: String) {
        // Dismissing first keeps at most one error snackbar on screen when errors arrive back to
        // back.
        errorSnackBar?.dismiss()
        errorSnackBar = TopErrorSnackBar.make(viewBinding.layoutTicketmessagesRoot, errorText, true)
        errorSnackBar?.show()
    }

    private fun dismissErrorSnackBar() {
        errorSnackBar?.dismiss()
    }
}
