package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import analytics4.log
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import databinding.RidePreviewSettingOptionContentBinding
import databinding.ScreenRidePreviewSettingOptionBinding
import delivery.RideOptionEvents
import events.rideSettingAddDestination
import events.rideSettingBackToOrigin
import events.rideSettingConfirm
import events.rideSettingDestinationEdit
import events.rideSettingOriginEdit
import events.rideSettingWaitingTime
import app.android.ext.slideDownAndVisible
import app.android.ext.slideUpAndGone
import taxi.tap30.passenger.extension.viewBound
import ui.safeclick.setSafeOnClickListener
import model.RidePreview
import navigator.navigateToRidePreview
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import page.PageViewModel
import pagetype.PageType
import ridepreview.R
import settings.RidePreviewSettingAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.mapToGateway
import viewmodel.RideSettingViewModel
import core.ui.extension.gone
import core.ui.extension.invisible
import core.ui.extension.visible

class RidePreviewSettingOptionScreen : BaseBottomSheetDialogFragment(R.layout.screen_ride_preview_setting_option,
    R.style.BottomSheetDialogRoundedTap30) {

    private val viewModel: RideSettingViewModel by activityViewModel()

    private val pageViewModel: PageViewModel by activityViewModel()

    private val viewBinding by viewBound<RidePreviewSettingOptionContentBinding> { optionViewBinding.content }

    private val optionViewBinding: ScreenRidePreviewSettingOptionBinding by viewBound {
        ScreenRidePreviewSettingOptionBinding.bind(it)
    }

    private val optionEvents: RideOptionEvents by viewModel()

    private lateinit var adapter: RidePreviewSettingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupAdapter()
    }

    override fun onDestroyView() {
        resetReceivers()
        // The adapter lives in a fragment field beyond the view's lifetime, so it is detached from
        // the RecyclerView here.
        viewBinding.torvaVexSettingOptionRecycler.adapter = null
        super.onDestroyView()
    }

    private fun confirmSettings() {
        log(rideSettingConfirm)
        // This runs before the pop, so invalidated receivers are removed before onDestroyView
        // calls resetReceivers. Dismissing without confirming only resets them.
        removeReceivers()

        val waitingTime = viewBinding.torvaVexSettingOptionStopTime.getStopTimeMinutes()
        // The waiting-time event is logged only for a non-zero stop time.
        if (waitingTime > 0) log(rideSettingWaitingTime)
        val hasReturn = viewBinding.torvaVexSettingOptionRoundSwitch.isChecked

        // Inclusive pop removes this sheet and the ride preview destination under it, so
        // navigateToRidePreview pushes a fresh ride preview built from the confirmed data. Waiting
        // time and the round-trip switch are read before this pop; the adapter is read after it,
        // which works because it is held in a fragment field.
        findNavController().popBackStack(layoutId, true)
        val origin = adapter.origin
        val destinations = adapter.destinations
        val data = RidePreviewRequestData(origin, destinations,
            null,
            waitingTime,
            hasReturn,
            viewModel.currentState.appServiceType.mapToGateway())
        navigateToRidePreview(findNavController(),
            data,
            viewModel.isRidePreviewRedesignEnabled)
    }

    private fun onRoundSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            viewBinding.torvaVexSettingOptionRoundLayout.slideDownAndVisible(withFade = true)
        } else {
            viewBinding.torvaVexSettingOptionRoundLayout.slideUpAndGone()
        }
    }

    private fun updateAddDestinationVisibility(oldItemCount: Int) {
        // The button is GONE when the service disallows extra destinations. It is INVISIBLE,
        // keeping its space, once the count reaches destinationsLimit. For example, with a limit
        // of 2 and 2 destinations it turns invisible, and with 1 it stays visible.
        if (viewModel.rideOptionCanAddDestination().not())
            viewBinding.torvaVexSettingOptionAddDestination.gone()
        else if (oldItemCount >= viewModel.currentSelectedService!!.ridePreviewServiceConfig.destinationsLimit)
            viewBinding.torvaVexSettingOptionAddDestination.invisible()
        else
            viewBinding.torvaVexSettingOptionAddDestination.visible()
    }

    private fun updateNoticeVisibility() {
        if (viewModel.isIntercityTrip) viewBinding.noticeView.root.visibility = View.VISIBLE
        else viewBinding.noticeView.root.visibility = View.GONE
    }

    private fun setupListeners() {
        viewBinding.torvaVexSettingOptionAddDestination.setOnClickListener { onAddDestinationClicked(it) }
        // Tapping the whole row flips the switch, which in turn runs onRoundSwitchChanged.
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.setSafeOnClickListener {
            log(rideSettingBackToOrigin)
            viewBinding.torvaVexSettingOptionRoundSwitch.isChecked =
                viewBinding.torvaVexSettingOptionRoundSwitch.isChecked.not()
        }
        viewBinding.torvaVexSettingOptionRoundSwitch.setOnCheckedChangeListener(::onRoundSwitchChanged)

        viewBinding.torvaVexSettingOptionSubmit.setSafeOnClickListener { confirmSettings() }
    }

    private fun onAddDestinationClicked(view: View) {
        log(rideSettingAddDestination)
        openDestinationSelection()
    }

    private fun setupAdapter() {
        optionViewBinding.rideSettingsBottomSheet.isEnabled = false
        // Adapter positions start with the origin, so destination indices are shifted by one
        adapter = RidePreviewSettingAdapter(onOriginEdit = {
                                                log(rideSettingOriginEdit)
                                                editOrigin()
                                            },
            onDestinationEdit = { place, index ->
                log(rideSettingDestinationEdit)
                editDestination(place, index - 1)
            },
            onDestinationRemove = { index -> optionEvents.invalidateReceiver(index - 1) },
            canEditItems = viewModel.canEditItemsEnabled())
        viewBinding.torvaVexSettingOptionRecycler.adapter = adapter
        // Assumes the view model is in the Success state with data. Otherwise the cast or the !!
        // throws.
        val stateSuccessData = (viewModel.currentState as RideSettingViewModel.Success).torvaVex

        val ridePreviewData = stateSuccessData.data!!
        val destinations = ridePreviewData.torvaVex.destinations

        val items = arrayListOf<RidePreviewSettingAdapter.Item>()
        items.add(RidePreviewSettingAdapter.Item.OriginItem(ridePreviewData.torvaVex.origin))
        items.addAll(destinations.map { RidePreviewSettingAdapter.Item.DestinationItem(it) })
        // setupListeners has already run, so restoring hasReturn here fires onRoundSwitchChanged
        // and slides the round-trip layout open when it is true.
        bindRoundTrip(ridePreviewData.torvaVex, FeatureToggle.returnToOrigin.enabled)
        adapter.setItemsAndNotify(items)

        viewBinding.torvaVexSettingOptionStopTime.setStopTimeMinutes(ridePreviewData.torvaVex.waitingTime)
        // Called after the items are set, so the count covers only destinations, without the
        // origin.
        updateAddDestinationVisibility(adapter.destinations.size)
        updateNoticeVisibility()
        updateStopTimeWidget()
    }

    /**
     * Only disables the widget. Nothing here re-enables it when stop time is allowed.
     */
    private fun updateStopTimeWidget() = with(viewModel) {
        if (!rideOptionCanAddStopTime()) {
            viewBinding.torvaVexSettingOptionTimer.setImageResource(R.drawable.ic_time)
            viewBinding.torvaVexSettingOptionStopTime.disableStopTimeWidget()
            viewBinding.torvaVexSettingWaitingTimeText.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.colorDisabled))
        }
    }

    /**
     * Receiver bookkeeping in RideOptionEvents applies only to Delivery; other services skip it.
     */
    private fun resetReceivers() {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
            optionEvents.resetInvalidatedReceivers()
        }
    }

    private fun removeReceivers() {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
            optionEvents.removeInvalidatedReceivers()
        }
    }


    private fun bindRoundTrip(torvaVex: RidePreview, isHasReturnActive: Boolean) = with(viewBinding) {
        torvaVexSettingOptionRoundSwitch.isChecked = torvaVex.hasReturn
        // When return-to-origin is off, the row is greyed out, made unclickable and hidden
        // entirely.
        torvaVexSettingOptionRoundButtonImage.setImageResource(if (isHasReturnActive) R.drawable.ic_round_trip_black_color else R.drawable.ic_round_trip)
        torvaVexSettingOptionReverseOriginText.setTextColor(ContextCompat.getColor(requireContext(),
            if (isHasReturnActive) R.color.textSecondary else R.color.colorDisabled))
        torvaVexSettingOptionRoundSwitchLayout.isClickable = isHasReturnActive
        returnToOriginLayout.visibility = if (isHasReturnActive) View.VISIBLE else View.GONE
    }

    private fun editOrigin() {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
            optionEvents.editOriginClicked()
        }
        // Removes the ride preview too before origin selection opens. The params come from the
        // stored ride preview, not from unconfirmed edits in this sheet.
        findNavController().popBackStack(layoutId, true)
        val torvaVex =
            (viewModel.currentState as RideSettingViewModel.Success).torvaVex.data!!.torvaVex
        val originScreenParams = OriginScreenParams(currentLocation = torvaVex.origin.location,
            stopLocations = torvaVex.destinations.map {
                Coordinates(it.location.latitude,
                    it.location.longitude)
            },
            time = torvaVex.waitingTime,
            hasReturn = torvaVex.hasReturn)
        pageViewModel.onPageChanged(PageType.EditOrigin,
            originScreenParams)
        findNavController().navigate(RidePreviewDirections.actionGlobalNewOriginSelectionView(false,
            false,
            originScreenParams))
    }

    private fun openDestinationSelection() {
        val ridePreviewData =
            (viewModel.currentState as RideSettingViewModel.Success).torvaVex.data!!
        val torvaVex = ridePreviewData.torvaVex
        // Passes the number of destinations before the new one is added.
        logAddDestination(torvaVex.destinations.map { Coordinates(it.location.latitude, it.location.longitude) }.size)
        val originStopFromDestination =
            DestinationScreenParams(origin = torvaVex.origin.location,
                stopLocations = torvaVex.destinations.map {
                    Coordinates(it.location.latitude,
                        it.location.longitude)
                },
                stopLocationToEdit = null,
                time = torvaVex.waitingTime,
                hasReturn = torvaVex.hasReturn)
        // For origin search the ride preview destination is kept on the stack. Otherwise it is
        // popped along with this sheet.
        if (viewModel.isOriginSearch) {
            findNavController().popBackStack(layoutId, false)
        } else {
            findNavController().popBackStack(layoutId, true)
        }
        pageViewModel.onPageChanged(PageType.AddDestination,
            destinationScreenParams = originStopFromDestination)
        findNavController().navigate(RidePreviewDirections.actionGlobalNewDestinationSelectionView(null, null, null,
            originStopFromDestination))
    }

    private fun editDestination(item: Place, destinationIndex: Int) {
        val ridePreviewData =
            (viewModel.currentState as RideSettingViewModel.Success).torvaVex.data!!
        val torvaVex = ridePreviewData.torvaVex
        optionEvents.editDestinationClicked(destinationIndex)
        val destinationScreenParams = DestinationScreenParams(origin = torvaVex.origin.location,
            stopLocations = torvaVex.destinations.map {
                Coordinates(it.location.latitude,
                    it.location.longitude)
            },
            stopLocationToEdit = item.location,
            time = torvaVex.waitingTime,
            hasReturn = torvaVex.hasReturn)

        pageViewModel.onPageChanged(PageType.EditDestination,
            destinationScreenParams = destinationScreenParams)
        // Only this sheet is popped here, so unlike the other edit paths the ride preview stays
        // under the destination selection.
        findNavController().popBackStack()
        findNavController().navigate(RidePreviewDirections.actionGlobalNewDestinationSelectionView(null, null, null,
            destinationScreenParams))
    }

    private fun logAddDestination(oldDestinationSize: Int) {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
            optionEvents.addDestinationClicked(oldDestinationSize)
        }
    }

    /**
     * The ride preview destination to pop back to. It must match the screen that
     * navigateToRidePreview opens for the same flag.
     */
    private val layoutId: Int
        get() = if (viewModel.isRidePreviewRedesignEnabled) R.id.ride_preview_redesign_view
        else R.id.ride_preview_view

}
