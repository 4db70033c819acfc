/*
 * A bottom sheet shown during a ride that offers one contact action for reaching the driver,
 * chosen by a boolean navigation argument. When chat is not allowed, the button opens the
 * messaging app for the given phone number. When chat is allowed, it reads the current ride from
 * the activity-scoped ride view model and opens the chat destination. Either way the sheet is
 * dismissed first.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import databinding.DialogDriverIsHearingImpairedBinding
import app.view.util.openMessagingApp
import navargs.HearingImpairedArgs
import navigation.FragmentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ride.R
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestinations
import taxi.tap30.passenger.extension.viewBound
import viewmodel.DuringRideViewModel

class DriverIsHearingImpairedScreen :
    BaseBottomSheetDialogFragment(
        R.layout.dialog_driver_is_hearing_impaired,
        R.style.BottomSheetDialogRounded
    ) {
    private val viewBinding by viewBound { DialogDriverIsHearingImpairedBinding.bind(it) }
    private val rideViewModel by activityViewModel<DuringRideViewModel>()
    val fragmentNavigator by inject<FragmentNavigator>()
    /**
     * Holds the navigation arguments (phone number and canChat), read from the fragment's
     * arguments bundle that create fills.
     */
    private val hearingImpairedViewModel by navArgs<HearingImpairedArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val phoneNumber = hearingImpairedViewModel.phoneNumber

        viewBinding.hearingImpairedCloseButton.setOnClickListener(::onCloseClicked)
        // Both branches dismiss the sheet; only the canChat flag decides whether messaging or
        // in-app chat follows.
        viewBinding.hearingImpairedCallButton.setSafeOnClickListener {
            if (!hearingImpairedViewModel.canChat) {
                context?.openMessagingApp(phoneNumber)
            }
            dismiss()

            if (hearingImpairedViewModel.canChat) {
                // If the ride has no loaded data or no driver yet, the sheet just closes without
                // opening chat.
                val ride = rideViewModel.currentState.ride.data ?: return@setSafeOnClickListener
                val driver = ride.driver ?: return@setSafeOnClickListener
                fragmentNavigator.showFragment(
                    requireActivity(),
                    DeepLinkDestinations.ChatWithDriver(
                        ride.id,
                        ride.chatConfig.chatRoomId!!,
                        phoneNumber,
                        driver.profile.getFullName(),
                        driver.vehicle.getFullCarInfo() ?: "",
                        driver.vehicle.plateNumber
                    )
                )
            }
        }
    }

    private fun onCloseClicked(view: View) = dismiss()

    companion object {
        // Builds the sheet with its arguments already set, so navArgs can read them once the view
        // is created.
        fun create(
            phoneNumber: String,
            canChat: Boolean,
        ): DriverIsHearingImpairedScreen {
            return DriverIsHearingImpairedScreen().apply {
                arguments =  HearingImpairedArgs(phoneNumber, canChat).toBundle()
            }
        }
    }
}
