/*
 * Bottom sheet that lets the user choose a passenger count for one ride-preview service and
 * returns the choice. It finds that service in the activity-scoped home view model's loaded
 * preview by the navigation argument id, and dismisses itself if none matches. Setting up the help
 * chip also fills the list from the argument's pricing. Picking a row pops the sheet and passes
 * DismissedResult with a PassengerCountResult to setResult.
 */
package taxi.tap30.passenger.feature.home.passengercount

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.safeclick.setSafeOnClickListener
import home.R
import locale.isRtl
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import passengers.PassengerCountAdapter
import passengers.PassengerCountScreenArgs
import map.state.Loaded
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.LegacyRidePreview
import taxi.tap30.passenger.datastore.LegacyRidePreviewService
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.databinding.ScreenPassengerCountBinding

class PassengerCountScreen : BaseBottomSheetDialogFragment(R.layout.screen_passenger_count) {

    val homeViewModel: HomeViewModel by activityViewModel()
    private val viewBinding: ScreenPassengerCountBinding by viewBound(PassengerCountBinder)
    /**
     * Requires torvaVex to be Loaded when first read. It is null if no service has the args id
     * or the match isn't available.
     */
    private val selectedService by lazy {
        (homeViewModel.torvaVex.value as Loaded<LegacyRidePreview>).data.services.find {
            it.key == args.ridePreviewServiceId
        } as? LegacyRidePreviewService.AvailableRidePreviewService
    }
    private val args by navArgs<PassengerCountScreenArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHelpChip()
        // This is the first read of selectedService, so the lazy lookup runs here, after the list
        // has already been built from args.
        if (selectedService == null) dismiss()
    }

    private fun setupPassengerList() {
        val passengerCountListRecyclerView = viewBinding.passengerCountListRecyclerView
        // Each click reads numberOfPassenger from the tapped item, and the value is reported only
        // after the pop.
        val passengerListAdapter = PassengerCountAdapter {
            val passengerCount = it.numberOfPassenger
            findNavController().popBackStack()
            setResult(
                DismissedResult,
                PassengerCountResult(passengerCount)
            )
        }
        // The list is built only from args.pricing, not from selectedService.
        passengerListAdapter.submitList(args.pricing.toList())
        passengerCountListRecyclerView.adapter = passengerListAdapter
    }

    private fun setupHelpChip() {
        // The help chip is laid out opposite to the current text direction.
        ViewCompat.setLayoutDirection(
            viewBinding.passengerCountHelpChip,
            if (!isRtl()) ViewCompat.LAYOUT_DIRECTION_RTL else ViewCompat.LAYOUT_DIRECTION_LTR
        )
        // The passenger list is filled here, so onViewCreated reaches it only through this call.
        setupPassengerList()
        viewBinding.passengerCountHelpChip.setSafeOnClickListener {
            // The guide opens with false and this screen's service id.
            findNavController().navigate(
                GuideNavDirections.actionGlobalToGuideScreen(false, args.ridePreviewServiceId)
            )
        }
    }

    companion object {
        /**
         * Passed to setResult together with the chosen count, which travels in
         * PassengerCountResult.
         */
        object DismissedResult
        data class PassengerCountResult(
            val count: Int
        )
    }
}
