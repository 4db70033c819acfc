package taxi.tap30.passenger.ridepreview.request.ui.screen.pickup

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ridepreview.R
import taxi.tap30.passenger.feature.ridepreview.databinding.ScreenPrebookFindingDriverCancelRideBinding
import uistate.CancelledState
import uistate.EmptyState
import uistate.FailureState
import uistate.IdleRideState
import uistate.LoadingState
import uistate.NoActiveRideState
import uistate.SuccessState
import taxi.tap30.passenger.extension.viewBound

@Deprecated("Deprecated feature.(clean-up backlog)")
class PrebookFindingDriverCancelScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_prebook_finding_driver_cancel_ride) {

    /**
     * The binding is read only from the view callbacks below, after the layout for this sheet has
     * been inflated.
     */
    val viewBinding by viewBound(ScreenPrebookFindingDriverCancelRideBinding::bind)

    // Shared with the hosting activity
    val viewModel: PickupRideRequestViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners(view)
    }

    private fun setupListeners(view: View) {
        viewBinding.cancelDialogButton.setOnClickListener {
            dismiss()
        }
        viewBinding.cancelRideRequestButton.setOnClickListener {
            viewModel.cancelRideRequest()
        }
        // Observing with the view lifecycle stops updates once the sheet's view is destroyed, so
        // no dismiss runs on a dead view.
        viewModel.cancelRideAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is LoadingState -> {
                    viewBinding.cancelRideRequestButton.apply {
                        showLoading(true)
                    }
                }
                is CancelledState -> {
                    // The spinner is stopped before dismissing so the button never stays in the
                    // loading state.
                    viewBinding.cancelRideRequestButton.apply {
                        showLoading(false)
                    }
                    dismiss()
                }
                is FailureState -> {
                    viewBinding.cancelRideRequestButton.apply {
                        showLoading(false)
                    }
                    // A throwable without a message shows no error, but its stack trace is still
                    // printed.
                    action.throwable.message?.let { showError(it) }
                    action.throwable.printStackTrace()
                }
                // A null action means nothing has happened yet, so the button is left as it is.
                null -> {}
            }
        }
        viewModel.observe(viewLifecycleOwner) { state ->
            when (state.activeRide) {
                is SuccessState -> {
                    when (state.activeRide.data.status) {
                        // While a driver is still being searched for, the sheet stays open so the
                        // user can cancel.
                        RideStatus.FINDING_DRIVER -> {
                        }
                        // Any later status closes the sheet.
                        RideStatus.DRIVER_ASSIGNED,
                        RideStatus.ON_BOARD,
                        RideStatus.DRIVER_ARRIVED,
                        -> {
                            dismiss()
                        }
                        RideStatus.CANCELED -> dismiss()
                        RideStatus.FINISHED -> dismiss()
                        RideStatus.DRIVER_NOT_FOUND -> {
                            // The user is told why the sheet closes before it goes away.
                            showError(getString(R.string.driver_not_found))
                            dismiss()
                        }
                    }
                }
                is EmptyState -> {}
                // Empty, idle and no-active-ride states leave the sheet untouched.
                IdleRideState -> {}
                NoActiveRideState -> {}
            }
        }
    }
}
