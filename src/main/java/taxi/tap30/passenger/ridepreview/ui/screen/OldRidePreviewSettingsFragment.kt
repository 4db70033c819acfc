package taxi.tap30.passenger.ridepreview.ui.screen

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import analytics.log

import args.RidePreviewSettingsArgs

import delivery.DeliveryViewModel

import events.rideSettingBackToOrigin

import model.RidePreview

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import presentation.RidePreviewSettingsPresenter
import presentation.RidePreviewViewModel

import ridesettings.RidePreviewSettingsAdapter

import ui.safeclick.setSafeOnClickListener

import shared.RidePreviewSharedViewModel

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.feature.ridepreview.R
import taxi.tap30.passenger.feature.ridepreview.databinding.ScreenRidePreviewSettingOptionBinding

import uiutils.slideDownAndVisible
import uiutils.slideUpAndGone
import taxi.tap30.passenger.extension.viewBound

import core.ui.extension.gone
import core.ui.extension.invisible
import core.ui.extension.visible

@Deprecated(message = "Deprecated, replaced with redesigned Ride Preview Settings.(clean-up backlog)")
class OldRidePreviewSettingsFragment : BaseBottomSheetDialogFragment(R.layout.screen_ride_preview_setting_option, R.style.BottomSheetDialogRoundedTap30) {

    private lateinit var adapter: RidePreviewSettingsAdapter

    private val settingsViewModel: RidePreviewSettingsArgs by navArgs()

    private val selectedServiceKey by lazy { settingsViewModel.selectedServiceKey }

    private val ridePreviewState: RidePreviewViewModel by viewModel {
        parametersOf(selectedServiceKey)
    }

    private val ridePreviewViewModel: RidePreviewSharedViewModel by activityViewModel()

    private val deliveryViewModel: DeliveryViewModel by viewModel()

    /**
     * Lazy, so the presenter is built from the view models on first use, which is a click in the
     * adapter or listeners.
     */
    private val settingsPresenter by lazy {
        RidePreviewSettingsPresenter(
            ridePreviewState,
            deliveryViewModel,
            ridePreviewViewModel
        )
    }

    private val viewBinding by viewBound { optionViewBinding.content }

    private val optionViewBinding by viewBound(ScreenRidePreviewSettingOptionBinding::bind)

    private fun updateAddDestinationVisibility(destinationCount: Int) {
        // Requires a selected service. `!!` throws if `currentSelectedService` is null.
        val service = ridePreviewState.currentSelectedService!!
        service.ridePreviewServiceConfig.destinationsLimit
        return when {
            !ridePreviewState.canAddDestinationToRide() -> viewBinding.torvaVexSettingOptionAddDestination.gone()
            // GONE when the service cannot take more destinations at all. INVISIBLE keeps the
            // button's space when only the limit is hit.
            isDestinationLimitReached(destinationCount) -> viewBinding.torvaVexSettingOptionAddDestination.invisible()
            else -> viewBinding.torvaVexSettingOptionAddDestination.visible()
        }
    }

    private fun updateNoticeVisibility() {
        if (ridePreviewState.currentState.isInterCity) {
            viewBinding.noticeView.root.visibility = View.VISIBLE
        } else {
            viewBinding.noticeView.root.visibility = View.GONE
        }
    }

    private fun resetDeliveryReceivers() {
        if (ridePreviewState.currentState.appServiceType == AppServiceType.Delivery) {
            deliveryViewModel.resetInvalidatedReceivers()
        }
    }

    private fun setupRidePreview() {
        optionViewBinding.rideSettingsBottomSheet.isEnabled = false
        // Destinations cannot be removed on inter-city rides, the same case that shows the notice.
        adapter = RidePreviewSettingsAdapter(
            editOriginClickListener = {
                settingsPresenter.onEditOriginClicked(findNavController())
            },
            editDestinationClickListener = { place, index ->
                settingsPresenter.onEditDestinationClicked(
                    findNavController(),
                    place,
                    index.toInt() - 1 // We should subtract origin index.
                )
            },
            removeDestinationClickListener = { index ->
                deliveryViewModel.invalidateReceiver(index.toInt() - 1) // We should subtract origin index.
            },
            canDestinationBeRemoved = !ridePreviewState.currentState.isInterCity
        )

        viewBinding.torvaVexSettingOptionRecycler.adapter = adapter

        // With no current ride preview, the adapter stays attached but empty, and the
        // add-destination, notice and stop-time views keep their layout defaults.
        val torvaVex = ridePreviewState.currentRidePreview ?: return

        val initialItems = mutableListOf<RidePreviewSettingsAdapter.Item>()
        initialItems.add(RidePreviewSettingsAdapter.Item.Origin(torvaVex.origin))
        initialItems.addAll(torvaVex.destinations.map { RidePreviewSettingsAdapter.Item.Destination(it) })
        // The switch still mirrors `hasReturn` when the toggle is off. The toggle only controls
        // clickability, colours and visibility of the round-trip row.
        updateRoundTripView(torvaVex, FeatureToggle.returnToOrigin.enabled)
        adapter.setItemsAndNotify(initialItems)
        updateAddDestinationVisibility(adapter.destinations.size)
        updateNoticeVisibility()
        viewBinding.torvaVexSettingOptionStopTime.stopTimeMinutes = torvaVex.waitingTime
        updateStopTimeState()
    }

    private fun isDestinationLimitReached(destinationCount: Int): Boolean {
        val service = ridePreviewState.currentSelectedService!!
        // The limit counts destinations only, not the origin. With a limit of 2 and 2
        // destinations, the limit is reached.
        val count = destinationCount >= service.ridePreviewServiceConfig.destinationsLimit
        return count
    }

    private fun updateStopTimeState() {
        // The stop-time widget is only ever disabled here, never re-enabled, and this runs once
        // during setup.
        if (!ridePreviewState.rideOptionCanAddStopTime()) {
            viewBinding.torvaVexSettingOptionTimer.setImageResource(R.drawable.ic_time)
            viewBinding.torvaVexSettingOptionStopTime.disableStopTimeWidget()
            viewBinding.torvaVexSettingWaitingTimeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
        }
    }

    private fun updateRoundTripView(torvaVex: RidePreview, isHasReturnActive: Boolean) {
        viewBinding.torvaVexSettingOptionRoundSwitch.isChecked = torvaVex.hasReturn
        viewBinding.torvaVexSettingOptionRoundButtonImage.setImageResource(if (isHasReturnActive) R.drawable.ic_round_trip_black_color else R.drawable.ic_round_trip)
        viewBinding.torvaVexSettingOptionReverseOriginText.setTextColor(ContextCompat.getColor(requireContext(), if (isHasReturnActive) R.color.textSecondary else R.color.colorDisabled))
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.isClickable = isHasReturnActive
        viewBinding.returnToOriginLayout.isVisible = isHasReturnActive
    }

    private fun setupListeners() {
        viewBinding.torvaVexSettingOptionAddDestination.setOnClickListener {
            settingsPresenter.onAddDestinationClicked(findNavController())
        }

        // Flipping the switch from here also triggers its checked-change listener, which runs the
        // slide animation. The event is logged on every tap.
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.setSafeOnClickListener {
            log(rideSettingBackToOrigin)
            viewBinding.torvaVexSettingOptionRoundSwitch.isChecked =
                !viewBinding.torvaVexSettingOptionRoundSwitch.isChecked
        }

        viewBinding.torvaVexSettingOptionRoundSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.torvaVexSettingOptionRoundLayout.slideDownAndVisible(withFade = true)
            } else {
                viewBinding.torvaVexSettingOptionRoundLayout.slideUpAndGone()
            }
        }

        viewBinding.torvaVexSettingOptionSubmit.setSafeOnClickListener {
            val waitingTime = viewBinding.torvaVexSettingOptionStopTime.stopTimeMinutes
            val hasReturn = viewBinding.torvaVexSettingOptionRoundSwitch.isChecked
            val destinations = adapter.destinations

            // Round-trip destination, return-to-pickup and hub editing are fixed off in this
            // screen. Only `hasReturn` and the waiting time come from the UI.
            settingsPresenter.onSubmitClicked(
                navController = findNavController(),
                data = RidePreviewRequestData(
                    origin = adapter.origin,
                    destinations = destinations,
                    addRoundtripDestination = null,
                    waitingTime = waitingTime,
                    hasReturn = hasReturn,
                    hasReturnToPickup = false,
                    isHubEditable = false,
                    gateway = ridePreviewState.currentState.appServiceType.mapToGateway()
                )
            )
        }
    }

    /**
     * Receivers marked by the remove button are reset whenever this view is destroyed, whether or
     * not submit was pressed, and only for Delivery.
     */
    override fun onDestroyView() {
        resetDeliveryReceivers()
        viewBinding.torvaVexSettingOptionRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before the initial data is bound, so setting the round-trip
        // switch from `hasReturn` in `setupRidePreview` also fires the checked-change listener and
        // slides the round-trip layout down when `hasReturn` is true.
        setupListeners()
        setupRidePreview()
    }
}
