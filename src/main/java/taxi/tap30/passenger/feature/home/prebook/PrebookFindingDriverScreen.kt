package taxi.tap30.passenger.feature.home.prebook

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import appnavigation.AppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import result.ActionState
import result.ActionSuccess
import result.ResultError
import result.ResultIdle
import result.ResultLoading
import result.ResultState
import result.ResultSuccess
import ridenavigation.CancelRideNavigator
import ridenavigation.RideRequestDestinations
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenPrebookFindingDriverBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import ui.safeclick.setSafeOnClickListener
import app.android.ext.toLocaleDigits
import app.datetime.format.toLocaleFormat
import app.android.ext.vibrateByPattern

/**
 * Shows a prebooked ride while a driver is being searched for. It then moves to the ride screen or
 * back to ride request, depending on the active ride's status.
 */
class PrebookFindingDriverScreen :
    AbstractRequestRideScreen(HomeMapState.HomeMapMode.PrebookFindingDriver) {

    override val layoutId: Int
        get() = R.layout.screen_prebook_finding_driver
    private val prebookViewModel by activityViewModel<PrebookViewModel>()
    private val viewBinding by viewBound(ScreenPrebookFindingDriverBinding::bind)
    val navigator by inject<AppNavigator>()
    private val rideNavigator by inject<CancelRideNavigator>()

    override val applyTopMargin: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.cancelRideButton.setSafeOnClickListener {
            // This is cleared first so that only a cancel made after this tap can reach the
            // ActionSuccess branch and reset the graph.
            prebookViewModel.clearCancelRideAction()
            findNavController()
                .navigate(R.id.action_prebook_finding_driver_to_prebooked_ride_cancel)
        }

        subscribeToViewModel()

        // LiveData observers deliver values only once the view lifecycle has started, so this
        // spinner stays up until the first prebook result hides it.
        showLoading()
    }

    private fun vibrateAndOpenRide() {
        requireContext().vibrateByPattern(longArrayOf(0, 200, 200))
        rideNavigator.openRide(requireActivity())
    }

    private fun setRideRequestGraph() {
        val mNavGraph =
            findNavController()
                .navInflater.inflate(R.navigation.ride_request_nav_graph)
        // Replacing the graph drops the current back stack, so the user restarts ride request at
        // the origin step and cannot navigate back here.
        mNavGraph.setStartDestination(RideRequestDestinations.originDestinationId())
        findNavController()
            .setGraph(mNavGraph)
    }

    fun showLoading() {
        viewBinding.loadingProgressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        viewBinding.loadingProgressBar.visibility = View.GONE
    }

    fun subscribeToViewModel() {
        prebookViewModel.activePrebookInfoInRide.observe(viewLifecycleOwner) { state: ResultState<PreBook> ->
            when (state) {
                is ResultSuccess -> {
                    hideLoading()
                    showPrebookDetails(state.data)
                }

                ResultLoading -> showLoading()
                is ResultError -> {
                    hideLoading()
                    state.throwble.message?.let { showError(it) }
                }

                ResultIdle -> {}
            }
        }

        subscribe(prebookViewModel) { state: PrebookViewModel.State ->
            when (state.activeRide) {
                is ResultSuccess<Ride> -> when (state.activeRide.data.status) {
                    // A driver has been matched, so the ride screen takes over.
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.DRIVER_ARRIVED,
                    RideStatus.ON_BOARD -> {
                        vibrateAndOpenRide()
                    }

                    RideStatus.FINDING_DRIVER -> {}

                    // No driver was found, so the user is told and then sent back to a fresh ride
                    // request.
                    RideStatus.DRIVER_NOT_FOUND -> {
                        showError(getString(R.string.driver_not_found))
                        setRideRequestGraph()
                    }

                    else -> setRideRequestGraph()
                }

                is ResultError -> {}
                ResultIdle -> {}
                ResultLoading -> {}
            }
        }

        // A confirmed cancel leaves this screen for a fresh ride request.
        prebookViewModel.cancelRideAction.observe(viewLifecycleOwner) { action: ActionState<Unit, Unit> ->
            if (action is ActionSuccess) {
                setRideRequestGraph()
            }
        }
    }

    private fun showPrebookDetails(prebookInfo: PreBook) {
        viewBinding.contentGroup.visibility = View.VISIBLE
        viewBinding.rideDateTimeTextView.text = prebookInfo.reservedTime.toLocaleFormat(
            viewBinding.rideDateTimeTextView.context
        )
        viewBinding.originAddressTextView.text = prebookInfo.origin.shortAddress
        // Only the first destination is shown, and an empty list throws here.
        viewBinding.destinationAddressTextView.text =
            prebookInfo.destinations[0].shortAddress

        //approximatelyPrice
        viewBinding.approximatelyPrice.text =
            getString(R.string.prebooking_estimatedprice).format(
                prebookInfo.estimatedPrice.minPrice.toLocaleDigits(true),
                prebookInfo.estimatedPrice.maxPrice.toLocaleDigits(true)
            )
    }
}
