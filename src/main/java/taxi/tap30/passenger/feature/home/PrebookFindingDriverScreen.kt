package taxi.tap30.passenger.feature.home

import a30.Cancelled
import app.resource.Failure
import app.resource.Idle
import a30.Loading
import app.resource.Success
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import cj0.R
import app.navigator.SollafenNavigator
import ui.safeclick.setSafeOnClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.android.ext.toLocaleDigits
import app.android.ext.vibrateByPattern
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.ridepreview.databinding.ScreenPrebookFindingDriverBinding
import taxi.tap30.passenger.ridepreview.request.ui.screen.pickup.PickupRideRequestViewModel
import app.datetime.format.toLocaleFormat
import vw0.ScreenType
import w40.originDestinationId

@Deprecated("Deprecated feature.(clean-up backlog)")
class PrebookFindingDriverScreen : OldAbstractRequestRideScreen(ScreenType.PrebookFindingDriver) {
    override val layoutId: Int
        get() = R.layout.screen_prebook_finding_driver
    val pickupViewModel: PickupRideRequestViewModel by activityViewModel()

    val binding by viewBound(ScreenPrebookFindingDriverBinding::bind)

    override val applyTopMargin = false

    private val sollafenNavigator: SollafenNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelRideButton.setSafeOnClickListener {
            // Clears any earlier cancel result first, so only a cancellation made on the next
            // screen reaches the Cancelled branch below.
            pickupViewModel.clearCancelRideAction()
            findNavController().navigate(R.id.action_prebook_finding_driver_to_prebooked_ride_cancel)
        }
        observeViewModel()
        showLoading()
    }

    fun observeViewModel() {
        pickupViewModel.activePrebookInfoInRide.observe(viewLifecycleOwner) {
            when (it) {
                Idle -> Unit
                is Failure -> {
                    hideLoading()
                    // Shows the load error message after hiding the progress bar.
                    it.throwable.message?.let { message -> showError(message) }
                }
                Loading -> {
                    showLoading()
                }
                is Success -> {
                    hideLoading()
                    bindPreBook(it.data)
                }
            }
        }
        subscribe(pickupViewModel) {
            when (it.activeRide) {
                Idle -> Unit
                is Failure -> Unit
                Loading -> Unit
                is Success -> {
                    // A null ride falls through to the else branch and returns to ride request.
                    when (it.activeRide.data?.status) {
                        RideStatus.DRIVER_ARRIVED,
                        RideStatus.ON_BOARD,
                        RideStatus.DRIVER_ASSIGNED,
                        -> {
                            navigateToRideMain()
                        }
                        RideStatus.FINDING_DRIVER -> Unit // TODO: show anything or do anything
                        RideStatus.DRIVER_NOT_FOUND -> {
                            showError(getString(R.string.driver_not_found))
                            navigateToRideRequest()
                        }
                        else -> {
                            navigateToRideRequest()
                        }
                    }
                }
            }
        }

        pickupViewModel.cancelRideAction.observe(viewLifecycleOwner) {
            when (it) {
                is Cancelled -> {
                    navigateToRideRequest()
                }
                else -> Unit
            }
        }
    }

    private fun hideLoading() {
        binding.loadingProgressBar.isGone = true
    }

    private fun showLoading() {
        binding.loadingProgressBar.isVisible = true
    }

    fun bindPreBook(preBook: PreBook) {
        // Content stays hidden until a prebook has been bound.
        binding.contentGroup.isGone = false

        binding.rideDateTimeTextView.text = preBook.reservedTime.toLocaleFormat(binding.rideDateTimeTextView.context)
        binding.originAddressTextView.text = preBook.origin.shortAddress
        // Only the first destination is shown, and an empty destination list throws here.
        binding.destinationAddressTextView.text = preBook.destinations[0].shortAddress
        // The format string takes the minimum and then the maximum price, both in locale digits.
        binding.approximatelyPrice.text = String.format(
            getString(R.string.prebooking_estimatedprice),
            preBook.estimatedPrice.minPrice.toLocaleDigits(true),
            preBook.estimatedPrice.maxPrice.toLocaleDigits(true),
        )
    }

    fun navigateToRideMain() {
        // Pattern is 0 ms delay, 200 ms vibrate, 200 ms pause, played once.
        requireContext().vibrateByPattern(longArrayOf(0, 200, 200))
        sollafenNavigator.navigateToSollafenScreen(requireActivity(), SollafenScreen.Ride.Main)
    }

    fun navigateToRideRequest() {
        val graph = findNavController().navInflater.inflate(R.navigation.ride_request_nav_graph)

        // The inflated ride-request graph starts at the origin/destination step instead of its
        // default start.
        graph.setStartDestination(originDestinationId())

        // Setting a new graph replaces this controller's back stack, so this screen is not kept
        // behind it.
        findNavController().setGraph(graph)
    }
}
