/*
 * Shows a paged list of past rides, optionally headed by the first prebooked ride and, when opened
 * from ticketing, by an action for the current ride. Two view models feed it. Ride-history state
 * pages through LoadManager, while prebook state arrives on its own subscription. Either arrival
 * rebuilds the whole item list in renderItems from both view models' current states and recomputes
 * the empty-state text. Ticketing mode changes the toolbar title, drops prebooks and retry, and
 * sends item clicks to the send-ticket screen instead of ride details. Adding a shortcut takes two
 * steps: the clicked item waits in pendingRideHistoryItem until the shortcut dialog returns a
 * title.
 */
package taxi.tap30.passenger.feature.history

import a4.ShortcutManagerCompat
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import az0.RideHistoryItem
import c90.ScreenRidehistoryBinding
import fb0.RideRequestParams
import ge0.RideHistoryArgs
import hb0.setUpAsLinear
import hb0.toLocalDateTime
import taxi.tap30.passenger.extension.viewBound
import j10.RideHistoryState
import n40.SuperAppNavigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import p10.RideShortcutManager
import qi0.RideHistoryViewModel
import qn0.RideHistoryMapper
import r20.Idle
import r20.Loading
import r20.Paged
import r20.PagedNext
import r20.Success
import r20.isLoaded
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeMillis
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.history.shortcut.AddRideHistoryShortcutScreen
import taxi.tap30.passenger.feature.prebook.ui.PrebookViewModel
import uy0.LoadManager
import uy0.toLocaleFormat

@Suppress("TooManyFunctions")
@Deprecated("Deprecated, replaced with redesigned Ride History.(clean-up backlog)")
class OldRideHistoryScreen : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.screen_ridehistory

    private val rideHistoryViewModel by viewModel<RideHistoryViewModel>()
    private val navigator by ey.a_2.getKoin().inject<SuperAppNavigator>()
    private val shortcutManager by ey.a_2.getKoin().inject<RideShortcutManager>()
    private val binding by viewBound(ScreenRidehistoryBinding::bind)
    private val navArgs by navArgs<RideHistoryArgs>()
    private val rideHistoryMapper by ey.a_2.getKoin().inject<RideHistoryMapper>()
    /**
     * Read from the navigation arguments on first access only. It decides the toolbar title,
     * whether prebooks are subscribed to and shown, whether retry is offered, and where ride
     * clicks lead.
     */
    private val isFromTicketing by lazy { navArgs.fromTicketing }
    private val prebookViewModel by activityViewModel<PrebookViewModel>()

    /**
     * Lets the first updateRide call through even when the ride equals the initial null lastRide.
     */
    private var firstRideFlag = true
    private lateinit var loadManager: LoadManager
    private var errorSnackBar: TopErrorSnackBar? = null
    /**
     * Set by onAddShortcutRequested and read in onResultProvided. If it is null when the dialog
     * result arrives, no shortcut is added, but the request is still reported as handled.
     */
    private var pendingRideHistoryItem: RideHistoryItem? = null

    /**
     * Returns true for shortcut-dialog requests so the base class does not process them. Every
     * other request is delegated to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        return if (request is AddRideHistoryShortcutScreen.Contract.Request) {
            // Whenever the request type matches, the result is cast to the dialog's Result type,
            // and its title becomes the shortcut label.
            val rideHistoryItem = result as AddRideHistoryShortcutScreen.Contract.Result
            pendingRideHistoryItem?.let {
                shortcutManager.addShortcut(
                    context = requireContext(),
                    origin = it.rideHistory.origin,
                    destinations = it.rideHistory.destinations,
                    label = rideHistoryItem.title
                )
            }
            true
        } else {
            super.onResultProvided(request, result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFromTicketing) binding.rideHistoryToolbar.title = getString(R.string.ticketing_choose_ride_toolbar_title)

        with(binding) {
            rideHistoryToolbar.setNavigationOnClickListener {
                onNavigationClick()
            }

            // Reloads prebooks on each view creation. The view model is activity-scoped, so its
            // state outlives this fragment's view.
            prebookViewModel.reloadPrebooks()

            val adapter = RideHistoryAdapter()
            recyclerviewRidehistoryList.setUpAsLinear(adapter = adapter)
            recyclerviewRidehistoryList.adapter = adapter

            // Must be assigned before the ride-history observer below is registered, because
            // handleRideHistoryState calls setReachedEnd, which reads this lateinit field.
            loadManager = LoadManager(
                layoutManager = recyclerviewRidehistoryList.layoutManager as LinearLayoutManager,
                listener = object : LoadManager.Listener {
                    override fun onLoadMore() {
                        // When loadMore returns false, the load is reported finished right away,
                        // since no new paged state will arrive to do it through setReachedEnd.
                        if (!rideHistoryViewModel.loadMore()) {
                            loadManager.loadFinished()
                        }
                    }
                })
                .also(recyclerviewRidehistoryList::addOnScrollListener)

            rideHistoryViewModel.observe(viewLifecycleOwner) { state ->
                handleRideHistoryState(adapter, this@with, state)
            }

            rideHistoryViewModel.rideHistoryErrorLiveData().observe(
                viewLifecycleOwner,
                ::showRideHistoryError
            )

            // In ticketing mode prebook state is never observed, so onPrebooksLoaded never runs
            // there.
            if (!isFromTicketing) {
                subscribe(prebookViewModel) { handlePrebookState(adapter, it) }
            }
        }
    }

    /**
     * Matches onBackPressed: under the prebook service the toolbar returns to the super app;
     * otherwise it performs an activity back press.
     */
    private fun onNavigationClick() {
        if (isPrebookService()) {
            navigator.navigateToSuperApp(requireActivity())
        } else {
            pressBackOnActivity()
        }
    }

    private fun isPrebookService(): Boolean {
        return rideHistoryViewModel.currentState.appServiceType == AppServiceType.Prebook
    }

    private fun openCancelPrebook(prebookId: String) {
        findNavController().navigate(
            RideHistoryDirections.openCancelPrebookScreen(prebookId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the click listener, whose lambda refers to this fragment, once the view is torn
        // down.
        binding.rideHistoryToolbar.setNavigationOnClickListener(null)
    }

    /**
     * Paged and PagedNext are handled the same way: they update the end-of-list flag and rebuild
     * the list. For example, Paged with hasMorePages = true calls loadFinished, renders the rows
     * and hides the initial spinner. The spinner shows only for Idle and Loading.
     */
    private fun handleRideHistoryState(
        adapter: RideHistoryAdapter,
        viewBinding: ScreenRidehistoryBinding,
        state: RideHistoryState.Loaded
    ) {
        if (state.ride is Success) {
            updateRide(state.ride.data, adapter)
        }
        if (state.rideHistory is Paged) {
            (state.rideHistory as? Paged<List<RideHistory>>)?.let {
                setReachedEnd(!it.hasMorePages)
                renderRideHistory(it.data, adapter)
            }
        } else if (state.rideHistory is PagedNext) {
            (state.rideHistory as? PagedNext<List<RideHistory>>)?.let {
                setReachedEnd(!it.hasMorePages)
                renderRideHistory(it.data, adapter)
            }
        }
        viewBinding.rideHistoryInitialLoading.isVisible = when {
            state.rideHistory is Idle -> true
            state.rideHistory is Loading -> true
            else -> false
        }
    }

    private fun updateEmptyState() {
        // All three conditions must hold: no prebooks, ride history loaded, and ride history
        // empty. So the message stays hidden while history has not reported loaded, even if
        // prebooks are empty.
        binding.noRideHistoryText.isVisible =
            prebookViewModel.currentState.preBookingList.data.orEmpty().isEmpty()
                    && rideHistoryViewModel.currentState.rideHistory.isLoaded()
                    && rideHistoryViewModel.currentState.rideHistory.data.orEmpty().isEmpty()
    }

    private fun showRideHistoryError(message: String?) {
        message?.let { showError(it) }
    }

    private fun setReachedEnd(reachedTheEnd: Boolean) {
        if (reachedTheEnd) {
            loadManager.lastPageLoaded()
        } else {
            loadManager.loadFinished()
        }
    }

    private fun handlePrebookState(
        adapter: RideHistoryAdapter,
        preBookViewState: PrebookViewModel.Loaded
    ) {
        // Reacts only when the prebook list delivers loaded data.
        preBookViewState.preBookingList.onLoad { onPrebooksLoaded(adapter, it) }
    }

    private fun onPrebooksLoaded(adapter: RideHistoryAdapter, it: List<PreBook>) {
        renderItems(adapter)
        updateEmptyState()
    }

    override fun dispose() {
        super.dispose()
        // Dismisses the most recently shown error snackbar, if any.
        errorSnackBar?.dismiss()
    }

    /**
     * Items are ordered as: the first prebook plus a divider, then the ticketing action, then the
     * ride rows. The adapter receives the complete list each time.
     */
    private fun renderItems(adapter: RideHistoryAdapter) {
        val items = mutableListOf<RideHistoryAdapter.Item>()

        prebookViewModel.currentState.preBookingList.data
            ?.firstOrNull()
            ?.takeUnless { isFromTicketing }
            ?.let {
                // Only the first prebook is shown, with a cancel callback that navigates using its
                // id.
                items.add(RideHistoryAdapter.Item.PreBook(it, ::openCancelPrebook))
                items.add(RideHistoryAdapter.Item.Divider)
            }

        if (isFromTicketing) {
            val ride = rideHistoryViewModel.currentState.ride.data
            // The action is enabled only when the current ride is known. Its click opens the
            // send-ticket screen for that ride.
            items.add(RideHistoryAdapter.Item.Action(ride != null) { openSendTicketForCurrentRide() })
        }
        // Checked once per render, so every ride row gets the same shortcut visibility.
        val isRequestPinShortcutSupported =
            ShortcutManagerCompat.isRequestPinShortcutSupported(requireContext())
        rideHistoryMapper.apply(rideHistoryViewModel.currentState.rideHistory.data.orEmpty())
            .mapIndexed { index, item ->
                items += RideHistoryAdapter.Item.Ride(
                    item = item,
                    showDivider = index > 0,
                    showAddShortcut = isRequestPinShortcutSupported,
                    onTicketedItemClicked = ::onRideHistoryItemClicked,
                    onRidePreviewRequested = ::onRidePreviewRequested,
                    onAddShortcutRequested = ::onAddShortcutRequested,
                    canRetryRide = rideHistoryViewModel.currentState.canRetryPreviousRides && !isFromTicketing
                )
            }

        adapter.setItemsAndNotify(items)
    }

    private fun onRidePreviewRequested(entry: RideHistoryItem) {
        openRidePreview(entry)
    }

    private fun onAddShortcutRequested(rideHistoryItem: RideHistoryItem) {
        // Stored before the dialog opens so onResultProvided can find the item once the title
        // comes back.
        pendingRideHistoryItem = rideHistoryItem
        AddRideHistoryShortcutScreen().show(
            childFragmentManager,
            AddRideHistoryShortcutScreen::class.java.simpleName
        )
    }

    /**
     * In ticketing mode the ride's id and creation time go to the send-ticket screen. Otherwise
     * ride details open.
     */
    private fun onRideHistoryItemClicked(rideHistoryItem: RideHistoryItem) {
        if (isFromTicketing) {
            openSendTicket(
                rideId = rideHistoryItem.rideHistory.id,
                rideDate = rideHistoryItem.rideHistory.createdAt
            )
        } else {
            openRideDetails(rideHistoryItem.rideHistory)
        }
    }

    private fun openRideDetails(rideHistory: RideHistory) {
        findNavController().navigate(
            RideHistoryDirections.openRideHistoryDetailsAction(rideHistory.id)
        )
    }

    private fun openRidePreview(entry: RideHistoryItem) {
        // Pops this screen first, so the ride request screen opens without the history left
        // beneath it in this navigation graph.
        findNavController().popBackStack()
        navigator.openRideRequestScreen(
            activity = requireActivity(),
            params = RideRequestParams.createForRidePreview(
                origin = entry.rideHistory.origin.location.toLatLng(),
                destinations = entry.rideHistory.destinations.map { it.location.toLatLng() },
            )
        )
    }

    /**
     * Expects questionId and title to be present in the navigation arguments. The ride time is
     * converted to a local date-time and formatted for the device locale.
     */
    private fun openSendTicket(rideId: RideId, rideDate: TimeMillis) {
        findNavController().navigate(
            SendTicketDirections.openSendTicketScreen(
                questionId = navArgs.questionId!!,
                title = navArgs.title!!,
                rideId = rideId,
                rideDate = rideDate.toLocalDateTime().toLocaleFormat(requireContext())
            )
        )
    }

    private fun openSendTicketForCurrentRide() {
        // Does nothing while the current ride is unknown.
        rideHistoryViewModel.currentState.ride.data?.let {
            openSendTicket(
                rideId = it.id,
                rideDate = it.createdAt
            )
        }
    }

    private fun showError(error: String) {
        // Kept in a field so dispose can dismiss it. Each new error replaces the stored reference.
        errorSnackBar = TopErrorSnackBar.make(binding.layoutRidehistoryRoot, error, true)
        errorSnackBar?.show()
    }

    private fun renderRideHistory(
        history: List<RideHistory>,
        adapter: RideHistoryAdapter
    ) {
        // The list is rebuilt from the view models' current states, so prebook and ticketing items
        // stay in place alongside the rides.
        renderItems(adapter)
        updateEmptyState()
    }

    /**
     * Keeps record of last fetched [Ride] to prevent unnecessary updates in [updateRide] method.
     */
    private var lastRide: Ride? = null

    private fun updateRide(
        ride: Ride?,
        adapter: RideHistoryAdapter
    ) {
        // A repeated ride is skipped after the first call. For example, a first call with null
        // passes because firstRideFlag is true, while a second call with null returns early.
        if (ride == lastRide && !firstRideFlag) return
        firstRideFlag = false
        lastRide = ride
    }

    override fun onBackPressed(): Boolean {
        // Under the prebook service, back goes to the super app and the event is consumed.
        // Otherwise the base class decides.
        return if (isPrebookService()) {
            navigator.navigateToSuperApp(requireActivity())
            true
        } else {
            super.onBackPressed()
        }
    }

}
