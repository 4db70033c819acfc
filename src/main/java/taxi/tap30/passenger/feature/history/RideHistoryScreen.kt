/*
 * Shows the passenger's past rides as a paginated list, which can be headed by the first upcoming
 * prebooked ride, and in ticketing mode lets the user pick a ride to attach to a support ticket.
 * State from the ride-history view model drives the list. Each loaded or loading-more page updates
 * the pagination manager and rebuilds the whole adapter list, and a loaded prebook list triggers
 * the same rebuild. Tapping an item opens its details, the ticket form or a new ride preview. The
 * shortcut action stores the item, opens a naming dialog, and that dialog's result pins a
 * home-screen shortcut.
 */
package taxi.tap30.passenger.feature.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import args.RideHistoryScreenArgs

import entrypoint.mainActivityClass

import extensions.setUpAsLinear
import extensions.toLocalDateTime
import extensions.toLocaleFormat
import taxi.tap30.passenger.extension.viewBound

import map.state.Loaded
import map.state.Loading
import loadable.LoadingMore
import loadable.PaginatedLoaded
import loadable.Uninitialized
import loadable.isLoaded

import mapper.RideHistoryItemMapper

import navigator.MainNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import pagination.PaginationLoadManager

import ridehistory.RideHistoryItem

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.databinding.ScreenRidehistoryBinding
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.history.shortcut.AddRideHistoryShortcutScreen
import taxi.tap30.passenger.feature.prebook.ui.PreBookViewModel

import ticketing.TicketingController

/**
 * As a TicketingController, the ticket flow closes this screen through popControllerForTicket,
 * which presses back on the activity.
 */
class RideHistoryScreen : BaseFragment(), TicketingController {

    override val layoutId = taxi.tap30.passenger.R.layout.screen_ridehistory
    /**
     * Created in onViewCreated before the observers are registered, because updatePagination calls
     * it from the history observer.
     */
    private lateinit var loadManager: PaginationLoadManager
    private val viewBinding by viewBound { ScreenRidehistoryBinding.bind(it) }
    private val screenArgs by navArgs<RideHistoryScreenArgs>()
    /**
     * Scoped to the activity, so prebook state is shared with other screens of the same activity.
     */
    private val prebookViewModel by viewModel<PreBookViewModel>(ownerProducer = { requireActivity() })
    private val rideHistoryViewModel by viewModel<RideHistoryViewModel>()
    private val mainNavigator: MainNavigator by inject()
    private val rideHistoryMapper: RideHistoryItemMapper by inject()
    private val isFromTicketing by lazy { screenArgs.fromTicketing }
    private var ride: Ride? = null
    /**
     * Makes the first onRideChanged call store the ride even when it is null and equal to the
     * cached null.
     */
    private var pendingInitialLoad = true
    private var errorSnackBar: TopErrorSnackBar? = null
    /**
     * Set when an item's shortcut action is tapped and read when the naming dialog returns; if it
     * is null, no shortcut is pinned but the result still counts as handled.
     */
    private var pendingShortcutEntry: RideHistoryItem? = null

    /**
     * Decides whether back and the toolbar icon leave for the super app instead of popping this
     * screen.
     */
    private val isPrebookService: Boolean
        get() = rideHistoryViewModel.currentState.appServiceType == AppServiceType.Prebook

    override fun dispose() {
        super.dispose()
        // Dismisses the last error snackbar so it does not stay on screen after the fragment is
        // disposed.
        errorSnackBar?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener, which captures this fragment, once the view is gone.
        viewBinding.rideHistoryToolbar.setNavigationOnClickListener(null)
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is AddRideHistoryShortcutScreen.Contract.Request) {
            // Any other result type for this request throws ClassCastException here.
            result as AddRideHistoryShortcutScreen.Contract.Result
            pendingShortcutEntry?.let { createPinnedShortcut(it, result.title) }
            return true
        }
        return super.onResultProvided(request, result)
    }

    /**
     * The route uses the origin and only the first destination; a ride with no destinations
     * returns early and pins nothing.
     */
    private fun createPinnedShortcut(entry: RideHistoryItem, title: String) {
        val slat = entry.rideHistory.origin.location.latitude
        val slng = entry.rideHistory.origin.location.longitude
        val destination = entry.rideHistory.destinations.firstOrNull() ?: return
        val dlat = destination.location.latitude
        val dlng = destination.location.longitude
        // The title is URI-encoded so spaces or symbols cannot break the query, e.g. a destination
        // of 35.8,51.5 and an origin of 35.7,51.4 give daddr=35.8,51.5&origin=35.7,51.4. The same
        // string is the shortcut id, so the same route and title always map to one id.
        val deepLink = "sollafen://ride?daddr=$dlat,$dlng&origin=$slat,$slng&shortcutName=${Uri.encode(title)}"
        val intent = Intent(requireContext(), mainActivityClass).apply {
            data = Uri.parse(deepLink)
            // Shortcut intents must carry an action, so ACTION_MAIN is set alongside the deep-link
            // data.
            action = Intent.ACTION_MAIN
        }
        val shortcut = ShortcutInfoCompat.Builder(requireContext(), deepLink)
            .setIntent(intent)
            .setShortLabel(title)
            .setIcon(IconCompat.createWithResource(requireContext(), taxi.tap30.passenger.R.drawable.logo_sollafen))
            .build()

        // No callback is passed, so whether the launcher accepted the pin is not observed here.
        ShortcutManagerCompat.requestPinShortcut(requireContext(), shortcut, null)
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        if (isFromTicketing)
            viewBinding.rideHistoryToolbar.title =
                getString(taxi.tap30.passenger.R.string.ticketing_choose_ride_toolbar_title)

        viewBinding.rideHistoryToolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }

        // Prebooks are reloaded every time the view is created, so the header reflects current
        // bookings.
        prebookViewModel.reloadPrebooks()

        val adapter = RideHistoryAdapter()
        viewBinding.recyclerviewRidehistoryList.setUpAsLinear(adapter = adapter)
        viewBinding.recyclerviewRidehistoryList.adapter = adapter

        // The cast requires setUpAsLinear to have installed a LinearLayoutManager; any other
        // layout manager throws.
        loadManager = PaginationLoadManager(
            viewBinding.recyclerviewRidehistoryList.layoutManager as LinearLayoutManager,
            object : PaginationLoadManager.Listener {
                override fun onLoadMore() {
                    val continueLoading = rideHistoryViewModel.loadMore()
                    // When loadMore reports it is not continuing, loadFinished is called at once
                    // so the manager is not left waiting for a page that never arrives.
                    if (!continueLoading) loadManager.loadFinished()
                }
            }
        )
        viewBinding.recyclerviewRidehistoryList.addOnScrollListener(loadManager)

        rideHistoryViewModel.observe(viewLifecycleOwner) {
            val rideState = it.ride
            // Only a Loaded ride state updates the cached ride; loading or failed states keep the
            // previous value.
            if (rideState is Loaded) {
                onRideChanged(rideState.data, adapter)
            }


            // Both loaded and loading-more states carry the pages fetched so far, so the list is
            // rebuilt in both; any other state leaves the list as it is.
            when (val rideHistory = it.rideHistory) {
                is PaginatedLoaded -> {
                    // With hasMorePages false the manager gets lastPageLoaded and stops asking for
                    // more; otherwise loadFinished re-arms it.
                    updatePagination(!rideHistory.hasMorePages)
                    submitRideHistory(rideHistory.data, adapter)
                }
                is LoadingMore -> {
                    updatePagination(!rideHistory.hasMorePages)
                    submitRideHistory(rideHistory.data, adapter)
                }
                else -> {}
            }

            // The full-screen spinner shows only before the first page; LoadingMore does not show
            // it.
            viewBinding.rideHistoryInitialLoading.isVisible =
                it.rideHistory is Loading
                    || it.rideHistory is Uninitialized
        }

        rideHistoryViewModel.rideHistoryErrorLiveData()
            .observe(viewLifecycleOwner) { error: String? ->
                onRideHistoryError(error)
            }

        // In ticketing mode prebooks are never subscribed, so only history state rebuilds the
        // list.
        if (isFromTicketing) {
            return
        }

        subscribe(prebookViewModel) {
            it.preBookingList.onLoad {
                buildListItems(adapter)
                updateNoHistoryText()
            }
        }
    }

    private fun updatePagination(isLastPage: Boolean) {
        if (isLastPage) {
            loadManager.lastPageLoaded()
        } else {
            loadManager.loadFinished()
        }
    }


    /**
     * Rebuilds the entire list from both view models' current state, so the result is the same
     * whichever state arrives first. Order: prebook and divider, then the current-ride row in
     * ticketing mode, then history.
     */
    private fun buildListItems(adapter: RideHistoryAdapter) {
        val list = mutableListOf<RideHistoryAdapter.Item>()
        // Only the first prebook is shown, and never in ticketing mode.
        val prebook = prebookViewModel.currentState.preBookingList.data?.firstOrNull()
        if (prebook != null && !isFromTicketing) {
            list.add(RideHistoryAdapter.Item.Prebook(prebook) {
                findNavController().navigate(
                    RideHistoryDirections.openCancelPrebookScreen(it)
                )
            })
            list.add(RideHistoryAdapter.Item.Divider)
        }

        if (isFromTicketing) {
            list.add(
                RideHistoryAdapter.Item.CurrentRide(
                    rideHistoryViewModel.currentState.ride.data != null
                ) {
                    val ride = rideHistoryViewModel.currentState.ride.data
                    if (ride != null)
                        navigateToSendingTicket(ride.id, ride.createdAt)
                })
        }
        // Checked once per rebuild and passed to every history item to decide whether the shortcut
        // action is offered.
        val specifiedDeviceIsCompatibleWithShortcrut =
            ShortcutManagerCompat.isRequestPinShortcutSupported(requireContext())

        list.addAll(
            rideHistoryMapper.apply(
                rideHistoryViewModel.currentState.rideHistory.data.orEmpty()
            )
                .mapIndexed { index, rideHistory ->
                    val toolbarVisible = index > 0
                    RideHistoryAdapter.Item.History(
                        rideHistory,
                        toolbarVisible, specifiedDeviceIsCompatibleWithShortcrut,
                        {
                            if (isFromTicketing) {
                                navigateToSendingTicket(
                                    it.rideHistory.id,
                                    it.rideHistory.createdAt
                                )
                            } else {
                                openRideHistoryDetails(it.rideHistory)
                            }
                        },
                        {
                            openRideRequestPreview(it)
                        },
                        {
                            // Stored before the dialog opens so onResultProvided can find the item
                            // when the title comes back.
                            pendingShortcutEntry = it
                            val addShortcutDialog = AddRideHistoryShortcutScreen()
                            addShortcutDialog.show(
                                childFragmentManager,
                                "AddRideHistoryShortcutScreen"
                            )

                        },
                        rideHistoryViewModel.currentState
                            .canRetryPreviousRides && !isFromTicketing)
                },
        )

        adapter.setItemsAndNotify(list)

    }

    private fun openRideRequestPreview(entry: RideHistoryItem) {
        // The current activity is asked to finish, and the ride request screen is opened with the
        // ride's origin and all of its destinations.
        activity?.finish()
        mainNavigator.openRideRequestScreen(
            requireActivity(),
            DeepLinkDefinition.createForRidePreview(
                entry.rideHistory.origin.location.toLatLng(),
                entry.rideHistory.destinations
                    .map { it.location.toLatLng() },
                null,
                null,
                isPsgInRide = true
            )
        )
    }

    private fun openRideHistoryDetails(it: RideHistory) {
        findNavController().navigate(
            RideHistoryDirections.openRideHistoryDetailsAction(
                it.id.id
            )
        )
    }

    private fun navigateToSendingTicket(id: RideId, createdAt: TimeEpoch) {
        // In ticketing mode questionId and title must be present in the screen arguments; a null
        // throws NullPointerException here.
        findNavController().navigate(
            TicketingDirections.openSendTicketScreen(
                screenArgs.questionId!!,
                screenArgs.title!!,
                id.id,
                createdAt.toLocalDateTime().toLocaleFormat(requireContext())
            )
        )
    }

    override fun onBackPressed(): Boolean {
        // For the prebook service, back goes to the super app and is consumed by returning true.
        return if (isPrebookService) {
            mainNavigator.navigateToSuperApp(requireActivity())
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun popControllerForTicket() {
        pressBackOnActivity()
    }

    /**
     * The empty message shows only when there are no prebooks, history has loaded and it holds no
     * rides; while history is still loading it stays hidden.
     */
    private fun updateNoHistoryText() {
        viewBinding.noRideHistoryText.isVisible =
            prebookViewModel.currentState.preBookingList.data.isNullOrEmpty() &&
                rideHistoryViewModel.currentState.rideHistory.isLoaded &&
                rideHistoryViewModel.currentState.rideHistory
                    .data.isNullOrEmpty()
    }

    private fun onToolbarNavigationClick(view: View) {
        if (isPrebookService) {
            mainNavigator.navigateToSuperApp(requireActivity())
        } else {
            pressBackOnActivity()
        }
    }

    private fun onRideHistoryError(error: String?) {
        // Null errors are ignored, so clearing the error shows nothing.
        error?.let { errorMessage ->
            showError(errorMessage)
        }
    }


    private fun showError(error: String) {
        // Keeps the latest snackbar so dispose can dismiss it.
        errorSnackBar = TopErrorSnackBar.make(
            viewBinding.layoutRidehistoryRoot,
            error, true
        )
        errorSnackBar?.show()
    }

    private fun onRideChanged(ride: Ride?, adapter: RideHistoryAdapter) {
        // Stores the ride only when it changed or on the first call.
        if (ride != this.ride || pendingInitialLoad) {
            pendingInitialLoad = false

            this.ride = ride
        }
    }

    private fun submitRideHistory(
        data: List<RideHistory>,
        adapter: RideHistoryAdapter
    ) {
        // Rebuilds from the view models' current state, then refreshes the empty-history message
        // to match.
        buildListItems(adapter)
        updateNoHistoryText()
    }

}
