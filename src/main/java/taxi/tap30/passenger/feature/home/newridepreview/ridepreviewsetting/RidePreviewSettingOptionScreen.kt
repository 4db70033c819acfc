package taxi.tap30.passenger.feature.home.newridepreview.ridepreviewsetting

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import analytics4.log

import analyticsevents.rideSettingAddDestination
import analyticsevents.rideSettingBackToOrigin
import analyticsevents.rideSettingConfirm
import analyticsevents.rideSettingDestinationEdit
import analyticsevents.rideSettingOriginEdit
import analyticsevents.rideSettingWaitingTime

import app.android.ext.slideDownAndVisible
import app.android.ext.slideUpAndGone

import ui.safeclick.setSafeOnClickListener

import databinding.ScreenRidePreviewSettingOptionBinding

import home.OptionViewModel
import home.R

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import ridepreview.RidePreview

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeEvents
import taxi.tap30.passenger.feature.home.HomeViewModel
import taxi.tap30.passenger.feature.home.newridepreview.RidePreviewDirections
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.feature.home.ride.request.RideRequestDirections

import core.ui.extension.gone
import core.ui.extension.invisible
import core.ui.extension.visible

class RidePreviewSettingOptionScreen :
    BaseBottomSheetDialogFragment(
        R.layout.screen_ride_preview_setting_option,
        R.style.BottomSheetDialogRoundedTap30
    ) {
    private val viewBinding by viewBound { optionViewBinding.content }
    private val optionViewBinding by viewBound { ScreenRidePreviewSettingOptionBinding.bind(it) }

    private val homeViewModel by activityViewModel<HomeViewModel>()
    private val viewModel by activityViewModel<RidePreviewViewModel>()
    private val optionViewModel by viewModel<OptionViewModel>()

    private lateinit var adapter: RidePreviewSettingOptionAdapter

    private fun setUpAdapter() {
        // The bottom sheet is disabled before the list is bound.
        optionViewBinding.rideSettingsBottomSheet.isEnabled = false

        // Adapter position 0 is always the origin item, so both destination callbacks subtract
        // one. Position 2 becomes destination index 1.
        adapter = RidePreviewSettingOptionAdapter(
            onOriginEditClick = {
                log(rideSettingOriginEdit)
                openEditOrigin()
            },
            onDestinationEditClick = { place, index ->
                log(rideSettingDestinationEdit)
                // minus one to ignore adapter origin item.
                openEditDestination(place, index - 1)
            },
            onDestinationDeleteClick = { index ->
                optionViewModel.invalidateReceiver(index - 1)
            },
            canEditItems = viewModel.canEditItemsEnabled()
        )
        viewBinding.torvaVexSettingOptionRecycler.adapter = adapter

        // The '!!' means this screen can only be shown after the ride preview has loaded, or it
        // throws.
        val ridePreviewSettingOption = viewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex

        val items = ArrayList<RidePreviewSettingOptionAdapter.Item>()
        items.add(RidePreviewSettingOptionAdapter.Item.Origin(ridePreviewSettingOption.origin))
        items.addAll(
            ridePreviewSettingOption.destinations.map {
                RidePreviewSettingOptionAdapter.Item.Destination(it)
            }
        )

        bindRidePreview(ridePreviewSettingOption, FeatureToggle.returnToOrigin.enabled)

        adapter.setItemsAndNotify(items)

        // This reads the count after setItemsAndNotify, so it reflects the items just bound.
        updateAddDestinationVisibility(adapter.destinations.size)
        updateNoticeVisibility()
        // The waiting time is set before updateStopTimeSection may disable the widget, so a
        // disabled widget still shows the current value.
        viewBinding.torvaVexSettingOptionStopTime.setStopTimeMinutes(ridePreviewSettingOption.waitingTime)

        updateStopTimeSection()
    }

    private fun updateStopTimeSection() {
        if (!viewModel.rideOptionCanAddStopTime()) {
            viewBinding.torvaVexSettingOptionTimer.setImageResource(R.drawable.ic_time)
            viewBinding.torvaVexSettingOptionStopTime.disableStopTimeWidget()
            viewBinding.torvaVexSettingWaitingTimeText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorDisabled
                )
            )
        }
    }

    private fun bindRidePreview(data: RidePreview, returnToOrigin: Boolean) {
        viewBinding.torvaVexSettingOptionRoundSwitch.isChecked = data.hasReturn

        viewBinding.torvaVexSettingOptionRoundButtonImage.setImageResource(
            if (returnToOrigin) {
                R.drawable.ic_round_trip_black_color
            } else {
                R.drawable.ic_round_trip
            }
        )

        viewBinding.torvaVexSettingOptionReverseOriginText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (returnToOrigin) R.color.textSecondary else R.color.colorDisabled
            )
        )

        // With the toggle off, the switch still holds hasReturn from the preview, and onConfirm
        // sends that value unchanged.
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.isClickable = returnToOrigin
        viewBinding.returnToOriginLayout.visibility = if (returnToOrigin) View.VISIBLE else View.GONE
    }

    private fun setUpListeners() {
        viewBinding.torvaVexSettingOptionAddDestination.setOnClickListener(::onAddDestinationClicked)
        // Tapping the row flips the switch, which triggers onRoundSwitchChanged. The row is
        // clickable only when the return-to-origin toggle is enabled.
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.setSafeOnClickListener {
            log(rideSettingBackToOrigin)
            viewBinding.torvaVexSettingOptionRoundSwitch.isChecked =
                !viewBinding.torvaVexSettingOptionRoundSwitch.isChecked
        }
        viewBinding.torvaVexSettingOptionRoundSwitch.setOnCheckedChangeListener(::onRoundSwitchChanged)
        viewBinding.torvaVexSettingOptionSubmit.setSafeOnClickListener { onConfirm() }
    }

    private fun onAddDestinationClicked(v: View) {
        log(rideSettingAddDestination)
        openAddDestination()
    }

    private fun onRoundSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            viewBinding.torvaVexSettingOptionRoundLayout.slideDownAndVisible(fromTop = true)
        } else {
            viewBinding.torvaVexSettingOptionRoundLayout.slideUpAndGone()
        }
    }

    private fun onConfirm() {
        log(rideSettingConfirm)
        // Invalidated receivers are removed before leaving the screen. onDestroyView resets
        // invalidated receivers, so the deletions are applied first. Both steps run only for
        // Delivery.
        removeReceivers()

        // Everything read from views is read before the pop below, because the pop takes this
        // sheet off the back stack. The adapter is a fragment field, so it is still read after the
        // pop.
        val waitingTimeMinutes = viewBinding.torvaVexSettingOptionStopTime.getStopTimeMinutes()

        // Zero minutes means no stop, so the waiting-time event is logged only for a positive
        // value.
        if (waitingTimeMinutes > 0) {
            log(rideSettingWaitingTime)
        }

        val isRoundButtonOn = viewBinding.torvaVexSettingOptionRoundSwitch.isChecked

        // Inclusive pop to the ride preview destination removes it and this sheet, so the navigate
        // below opens a fresh preview with the new request data.
        findNavController().popBackStack(R.id.ride_preview_view, true)

        val origin = adapter.origin
        val destinations = adapter.destinations

        val selectedServiceType = viewModel.currentState.appServiceType
        val data = RidePreviewRequestData(
            origin,
            destinations,
            null,
            waitingTimeMinutes,
            isRoundButtonOn,
            selectedServiceType.mapToGateway(),
        )

        // The request data is always passed through navigation. Storing it in the shared view
        // model happens only when this toggle is on.
        if (FeatureToggle.TorvaVexPerformance.enabled) {
            viewModel.setRequestParamsAndSelectedRideService(data)
        }

        findNavController().navigate(
            RideRequestDirections.actionToRidePreviewView(data)
        )
    }

    private fun resetReceivers() {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
            optionViewModel.resetInvalidatedReceivers()
        }
    }

    private fun removeReceivers() {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
            optionViewModel.removeInvalidatedReceivers()
        }
    }

    private fun openEditOrigin() {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
            optionViewModel.editOriginClicked()
        }
        findNavController().popBackStack(R.id.ride_preview_view, true)

        // The shared view model outlives the popped destinations, so its preview can still be read
        // after the pop.
        val data = viewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex

        val params = OriginScreenParams(
            location = data.origin.location,
            otherDestinations = data.destinations.map {
                Coordinates(latitude = it.location.latitude, longitude = it.location.longitude)
            },
            waitingTimeMinutes = data.waitingTime,
            hasReturn = data.hasReturn
        )

        homeViewModel.onPageChanged(
            pageType = HomeEvents.PageType.EditOrigin,
            originScreenParams = params
        )

        findNavController().navigate(
            RidePreviewDirections.actionGlobalNewOriginSelectionView(
                showAddress = false,
                enableDoneButton = false,
                originScreenParams = params
            )
        )
    }

    private fun openAddDestination() {
        val data = viewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex

        val params = DestinationScreenParams(
            origin = data.origin.location,
            otherDestinations = data.destinations.map {
                Coordinates(latitude = it.location.latitude, longitude = it.location.longitude)
            },
            selectedDestinationLatLng = null,
            waitingTimeMinutes = data.waitingTime,
            hasReturn = data.hasReturn
        )

        // The count is taken from the preview before the new destination exists. It is reported
        // only for Delivery.
        notifyAddDestinationClicked(data.destinations.size)

        findNavController().popBackStack(
            R.id.ride_preview_view, true
        )

        homeViewModel.onPageChanged(
            pageType = HomeEvents.PageType.AddDestination,
            destinationScreenParams = params
        )

        findNavController().navigate(
            RidePreviewDirections.actionGlobalNewDestinationSelectionView(
                otherDestinationsLatLngLists = null,
                selectedDestinationLatLng = null,
                selectedOriginLatLng = null,
                destinationScreenParams = params
            )
        )
    }

    private fun openEditDestination(place: Place, index: Int) {
        optionViewModel.editDestinationClicked(index)

        val data = viewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex
        val params = DestinationScreenParams(
            origin = data.origin.location,
            otherDestinations = data.destinations.map {
                Coordinates(latitude = it.location.latitude, longitude = it.location.longitude)
            },
            selectedDestinationLatLng = place.location,
            waitingTimeMinutes = data.waitingTime,
            hasReturn = data.hasReturn
        )

        homeViewModel.onPageChanged(
            pageType = HomeEvents.PageType.EditDestination,
            destinationScreenParams = params
        )

        // Only this sheet is popped here, so the ride preview stays on the back stack. The origin
        // edit and add-destination paths pop the ride preview inclusively instead.
        findNavController().popBackStack()
        findNavController().navigate(
            RidePreviewDirections.actionGlobalNewDestinationSelectionView(
                otherDestinationsLatLngLists = null,
                selectedDestinationLatLng = null,
                selectedOriginLatLng = null,
                destinationScreenParams = params
            )
        )
    }

    private fun notifyAddDestinationClicked(destinationsSize: Int) {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
            optionViewModel.addDestinationClicked(destinationsSize)
        }
    }

    private fun updateAddDestinationVisibility(destinationCount: Int) {
        if (!viewModel.rideOptionCanAddDestination()) {
            viewBinding.torvaVexSettingOptionAddDestination.gone()
            return
        }

        // The '!!' requires a selected service whenever adding destinations is allowed.
        val destinationsLimit = viewModel.currentSelectedService!!.ridePreviewServiceConfig.destinationsLimit

        // INVISIBLE, not GONE, keeps the button's space once the limit is reached. With a limit of
        // 2 and 2 destinations, the button hides without shifting the layout. GONE is used only
        // when the service cannot add destinations.
        if (destinationCount >= destinationsLimit) {
            viewBinding.torvaVexSettingOptionAddDestination.invisible()
        } else {
            viewBinding.torvaVexSettingOptionAddDestination.visible()
        }
    }

    private fun updateNoticeVisibility() {
        if (viewModel.isIntercityTrip()) {
            viewBinding.noticeView.root.visibility = View.VISIBLE
        } else {
            viewBinding.noticeView.root.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        resetReceivers()
        // Detaching the adapter ensures the field, which outlives the view, does not keep the old
        // recycler's views referenced.
        viewBinding.torvaVexSettingOptionRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners go on before the adapter is set up, so setting the round-trip switch from the
        // preview's hasReturn in bindRidePreview also fires onRoundSwitchChanged and shows the
        // round layout when it is true.
        setUpListeners()
        setUpAdapter()
    }
}
