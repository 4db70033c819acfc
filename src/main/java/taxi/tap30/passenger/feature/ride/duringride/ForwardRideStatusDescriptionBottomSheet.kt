/*
 * A bottom sheet that shows an ETA and a status banner while a ride is running. It observes the
 * activity-scoped RideViewModel and redraws on each emitted state. The estimate is written from
 * the active ride. The banner image, title and description are written from the status info.
 * States that are not Success leave the current views as they are.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import databinding.DialogForwardRideBottomSheetBinding
import databinding.ViewForwardDispatchEtaBinding
import app.designsystem.extension.toPersianDigits
import app.resource.Success
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ride.R
import app.ride.ui3.RideViewModel
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound

class ForwardRideStatusDescriptionBottomSheet : BaseBottomSheetDialogFragment(
    R.layout.dialog_forward_ride_bottom_sheet,
    R.style.BottomSheetDialogRoundedTap30
) {

    private val viewBinding by viewBound { DialogForwardRideBottomSheetBinding.bind(it) }
    /**
     * Binds the same root view as viewBinding, reaching the ETA text through a second binding
     * class.
     */
    private val forwardDispatchViewBinding by viewBound { ViewForwardDispatchEtaBinding.bind(it) }
    val rideViewModel by activityViewModel<RideViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)

        // Both blocks below run on every state, each on its own, so a status update can change the
        // banner without an ETA present.
        rideViewModel.subscribe {
            when (it.activeRide) {
                is Success -> {
                    val estimation = it.activeRide.data.location?.driverArrivalEstimation
                    // With no estimation the previous ETA text is kept; for example, an estimation
                    // of 5 becomes "5" in Persian digits inside the minute format.
                    if (estimation != null) {
                        forwardDispatchViewBinding.forwardRideStatusBottomSheetETAText.text =
                            requireContext().getString(
                                R.string.forward_ride_minute_format,
                                estimation.toString().toPersianDigits()
                            )
                    }
                }
                else -> {}
            }

            when (it.statusInfo) {
                is Success -> {
                    val description = it.statusInfo.data.description
                    // A server description selects the getting-off image and is shown on one line,
                    // so "a\nb" becomes "a b"; otherwise the coming-for-you image and a fixed text
                    // are shown.
                    if (description != null) {
                        viewBinding.forwardBannerImage.setImageDrawable(
                            resources.getDrawable(
                                R.drawable.forward_driver_is_getting_off,
                                null
                            )
                        )
                        viewBinding.forwardRideStatusBottomSheetTitleDescription.text =
                            description.replace("\n", " ")
                    } else {
                        viewBinding.forwardBannerImage.setImageDrawable(
                            resources.getDrawable(
                                R.drawable.forward_driver_is_coming_for_you,
                                null
                            )
                        )
                        viewBinding.forwardRideStatusBottomSheetTitleDescription.text =
                            getString(R.string.forward_dispatch_driver_is_coming_description)
                    }
                    // The title always comes from the status text, whatever the description branch
                    // chose.
                    viewBinding.forwardRideStatusBottomSheetTitleText.text =
                        it.statusInfo.data.text
                }
                else -> {}
            }
        }

        // The submit button only closes the sheet.
        viewBinding.forwardRideStatusBottomSheetSubmitButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
