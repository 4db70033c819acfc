package taxi.tap30.passenger.feature.home.prebook

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import state.ActionError
import state.ActionLoading
import state.ActionSuccess
import state.ResultError
import state.ResultIdle
import state.ResultLoading
import state.ResultSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenPrebookFindingDriverCancelRideBinding

class PrebookFindingDriverCancelScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_prebook_finding_driver_cancel_ride) {

    /**
     * Shared with the host activity, so ride state and the cancel action outlive this sheet.
     */
    private val viewModel: PrebookFindingDriverCancelViewModel by activityViewModel()
    private val viewBinding by viewBound(ScreenPrebookFindingDriverCancelRideBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewsAndObservers(view)
    }

    private fun setupViewsAndObservers(view: View) {
        viewBinding.cancelDialogButton.setOnClickListener {
            dismiss()
        }

        viewBinding.cancelRideRequestButton.setOnClickListener {
            viewModel.cancelRideRequest()
        }

        viewModel.cancelRideAction.observe(viewLifecycleOwner){ action ->
            when(action) {
                is ActionLoading -> viewBinding.cancelRideRequestButton.showLoading(true)
                is ActionError -> {
                    viewBinding.cancelRideRequestButton.showLoading(false)
                    // A throwable without a message shows no error; only loading is reset.
                    action.throwable.message?.let { it1 -> showError(it1) }
                    action.throwable.printStackTrace()
                }
                is ActionSuccess -> {
                    viewBinding.cancelRideRequestButton.showLoading(false)
                    dismiss()
                }
                else -> {}
            }
        }

        // Statuses not listed below, and loading, idle or error results, keep the sheet open.
        viewModel.observe(viewLifecycleOwner){ state ->
            when(state.activeRide) {
                is ResultSuccess -> when (state.activeRide.data.status) {
                    // Once a driver is assigned, on board or arrived, the ride is past the
                    // finding-driver stage, so the cancel prompt no longer applies and the sheet
                    // closes by itself.
                    RideStatus.DRIVER_ASSIGNED, RideStatus.ON_BOARD, RideStatus.DRIVER_ARRIVED -> {
                        dismiss()
                    }
                    // The error is shown before dismiss so the reason still reaches the user after
                    // the sheet goes away.
                    RideStatus.DRIVER_NOT_FOUND -> {
                        showError(getString(R.string.driver_not_found))
                        dismiss()
                    }
                    RideStatus.FINISHED -> dismiss()
                    RideStatus.CANCELED -> dismiss()
                    else -> {
                        // nothing
                    }
                }
                is ResultError -> {}
                ResultLoading -> {}
                ResultIdle -> {}
            }
        }
    }

}
