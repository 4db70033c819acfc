package taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.android.ext.toLocaleDigits
import app.datetime.format.toLocaleFormat
import app.android.ext.vibrateByPattern
import taxi.tap30.passenger.extension.viewBound
import navigator.RideNavigationUtils
import navigator.RideNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import screens.RequestRideScreen
import state.ActionSuccess
import state.ErrorState
import app.paging.IdleState
import state.LoadingState
import state.SuccessState
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenPrebookFindingDriverBinding
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.AbstractRequestRideScreen
import ui.safeclick.setSafeOnClickListener

class PrebookFindingDriverScreen() :
    AbstractRequestRideScreen(RequestRideScreen.PrebookFindingDriver) {

    // Shared with the hosting activity
    val viewModel: PrebookFindingDriverViewModel by activityViewModel()
    override fun getLayoutId() = R.layout.screen_prebook_finding_driver

    override val applyTopMargin: Boolean
        get() = false

    val viewBinding: ScreenPrebookFindingDriverBinding by viewBound {
        ScreenPrebookFindingDriverBinding.bind(it)
    }

    private fun hideLoading() {
        viewBinding.loadingProgressBar.visibility = View.GONE
    }

    private fun showLoading() {
        viewBinding.loadingProgressBar.visibility = View.VISIBLE
    }

    private fun subscribeToViewModel() {
        viewModel.activePrebookInfoInRide.observe(viewLifecycleOwner, Observer { requestState ->
            when (requestState) {
                LoadingState -> {
                    showLoading()
                }
                is SuccessState -> {
                    hideLoading()
                    showPrebookDetails(requestState.data)
                }
                is ErrorState -> {
                    hideLoading()
                    requestState.throwble.message?.let { showError(it) }
                }
                IdleState -> Unit
            }
        })
        subscribe(viewModel) {
            val activeRide = it.activeRide
            if (activeRide is SuccessState) {
                // Assigned, arrived and on-board open the ride; every status not listed below also
                // leaves this screen.
                when (activeRide.data.status) {
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.ON_BOARD,
                    RideStatus.DRIVER_ARRIVED -> openActiveRide()
                    RideStatus.DRIVER_NOT_FOUND -> {
                        showError(getString(R.string.driver_not_found))
                        resetToRideRequest()
                    }
                    // Still searching: stay on this screen
                    RideStatus.FINDING_DRIVER -> Unit
                    else -> resetToRideRequest()
                }
            }
        }
        viewModel.cancelRideAction.observe(
            viewLifecycleOwner,
            Observer {
                // Only a successful cancel leaves the screen; loading or failed cancels keep it
                // shown.
                if (it is ActionSuccess) {
                    resetToRideRequest()
                }
            }
        )
    }

    fun showPrebookDetails(book: PreBook) {
        with(viewBinding) {
            // Ride details stay hidden until the first successful prebook load.
            contentGroup.visibility = View.VISIBLE
            rideDateTimeTextView.text = book.reservedTime.toLocaleFormat(
                viewBinding.rideDateTimeTextView.context
            )
            originAddressTextView.text = book.origin.shortAddress
            // Only the first destination is shown, and the list must hold at least one entry or
            // this index throws.
            destinationAddressTextView.text = book.destinations[0].shortAddress
            approximatelyPrice.text = getString(R.string.prebooking_estimatedprice).format(
                book.estimatedPrice.minPrice.toLocaleDigits(true),
                book.estimatedPrice.maxPrice.toLocaleDigits(true)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.cancelRideButton.setSafeOnClickListener {
            // clear cancel ride
            viewModel.clearCancelRideAction()
            // The view model belongs to the activity, so an ActionSuccess from an earlier cancel
            // would still be held; clearing it first stops the cancelRideAction observer from
            // resetting the flow as soon as this screen subscribes again.
            findNavController().navigate(R.id.action_prebook_finding_driver_to_prebooked_ride_cancel)
        }
        subscribeToViewModel()
        showLoading()
    }

    val rideNavigator: RideNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    fun openActiveRide() {
        // Pattern is 0 ms delay, 200 ms vibration, 200 ms pause.
        requireContext().vibrateByPattern(longArrayOf(0, 200, 200))
        rideNavigator.openRide(requireActivity())
    }

    fun resetToRideRequest() {
        val navGraph = findNavController().navInflater.inflate(R.navigation.ride_request_nav_graph)
        // Overriding the start destination makes the fresh graph open at the origin/destination
        // step instead of the start declared in the XML.
        navGraph.startDestination = RideNavigationUtils.originDestinationId()
        // Assigning a new graph drops the current back stack, so the user cannot navigate back
        // into this screen.
        findNavController().graph = navGraph
    }
}
