package taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup

import android.os.Bundle
import android.view.View
import loadable.ErrorState
import app.resource.Failure
import app.paging.IdleState
import app.resource.Loading
import loadable.LoadingState
import app.resource.Success
import loadable.SuccessState
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenPrebookFindingDriverCancelRideBinding
import taxi.tap30.passenger.extension.viewBound

class PrebookFindingDriverCancelScreen : BaseBottomSheetDialogFragment(
    R.layout.screen_prebook_finding_driver_cancel_ride
) {
    /**
     * The view model is scoped to the activity, so this sheet sees the same cancel action and ride
     * state as the screen that opened it.
     */
    private val viewModel by activityViewModel<PrebookFindingDriverViewModel>()
    private val viewBinding: ScreenPrebookFindingDriverCancelRideBinding by viewBound {
        ScreenPrebookFindingDriverCancelRideBinding.bind(it)
    }

    private fun setupListeners(view: View) {
        viewBinding.cancelDialogButton.setOnClickListener { dismiss() }

        viewBinding.cancelRideRequestButton.setOnClickListener { viewModel.cancelRideRequest() }

        // Success dismisses the sheet. Failure only re-enables the button and shows a message when
        // the throwable has one.
        viewModel.cancelRideAction.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> viewBinding.cancelRideRequestButton.showLoading(true)
                is Failure -> {
                    viewBinding.cancelRideRequestButton.showLoading(false)
                    it.throwable.message?.let {
                        showError(it)
                    }
                    it.throwable.printStackTrace()
                }

                is Success -> {
                    viewBinding.cancelRideRequestButton.showLoading(false)
                    dismiss()
                }
            }
        }

        // The sheet closes once the ride leaves the searching stage. Non-success states and other
        // statuses keep it open.
        viewModel.observe(viewLifecycleOwner) {
            val activeRide = it.activeRide
            when (activeRide) {
                is ErrorState,
                IdleState,
                LoadingState,
                -> { /* ignore */
                }

                is SuccessState -> when (activeRide.data.status) {
                    RideStatus.DRIVER_ASSIGNED,
                    RideStatus.ON_BOARD,
                    RideStatus.DRIVER_ARRIVED,
                    -> dismiss()

                    // The message is shown before dismiss, while the fragment is still attached,
                    // so getString can still resolve.
                    RideStatus.DRIVER_NOT_FOUND -> {
                        showError(getString(R.string.driver_not_found))
                        dismiss()
                    }

                    RideStatus.FINISHED,
                    RideStatus.CANCELED,
                    -> dismiss()

                    else -> {
                        /* ignore */
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, so they are registered here, after the view
        // exists.
        setupListeners(view)
    }
}
