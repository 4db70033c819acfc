package taxi.tap30.passenger.ridepreview.ui.screen

import analytics.log
import analyticsevents.rideSettingAddDestination
import analyticsevents.rideSettingBackToOrigin
import analyticsevents.rideSettingConfirm
import analyticsevents.rideSettingDestinationEdit
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.zalrerex.cartographer.LatLng
import destinationtype.DestinationType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pagechange.PageChangeViewModel
import ridepreviewmodel.RidePreview
import ridepreviewnavigation.navigateToRidePreview
import ridepreviewviewmodel.RidePreviewViewModel
import ui.safeclick.setSafeOnClickListener
import settingoptionadapter.RidePreviewSettingOptionAdapter
import settingoptionviewmodel.RidePreviewSettingOptionViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.mapToGateway
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto
import taxi.tap30.passenger.feature.home.newridepreview.ui.screen.RidePreviewSettingOptionScreenDirections
import taxi.tap30.passenger.feature.ridepreview.R
import taxi.tap30.passenger.feature.ridepreview.databinding.RidePreviewSettingOptionContentBinding
import taxi.tap30.passenger.feature.ridepreview.databinding.ScreenRidePreviewSettingOptionBinding
import viewextensions.slideDownAndVisible
import viewextensions.slideUpAndGone
import taxi.tap30.passenger.extension.viewBound
import core.ui.extension.gone
import core.ui.extension.invisible
import core.ui.extension.visible

public class RidePreviewSettingOptionScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_ride_preview_setting_option, R.style.BottomSheetDialogRoundedTap30) {

    val viewBinding: RidePreviewSettingOptionContentBinding by viewBound { optionViewBinding.content }
    lateinit var adapter: RidePreviewSettingOptionAdapter
    val optionViewBinding: ScreenRidePreviewSettingOptionBinding by viewBound(ScreenRidePreviewSettingOptionBinding::bind)

    /**
     * This must match the id actually on the back stack, because the pops use it as their target.
     */
    public val previewLayoutId: Int
        get() = if (ridePreviewViewModel.isRidePreviewRedesignEnabled()) R.id.ride_preview_redesign_view
        else R.id.ride_preview_view


    val pageViewModel: PageChangeViewModel by activityViewModel()

    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()

    private val optionViewModel: RidePreviewSettingOptionViewModel by viewModel()

    private fun loadRidePreviewOptions() {
        optionViewBinding.rideSettingsBottomSheet.isEnabled = false
        // Adapter positions count the origin row first, so destination indices are shifted by one
        adapter = RidePreviewSettingOptionAdapter(
            this::navigateToEditOrigin,
            { place: Place, i: Int ->
                log(rideSettingDestinationEdit)
                // For example, adapter position 1 is the first destination and becomes index 0.
                navigateToEditDestination(place, i - 1)
            },
            { position ->
                optionViewModel.invalidateReceiver(position - 1)
            },
            ridePreviewViewModel.canEditItemsEnabled()
        )

        viewBinding.torvaVexSettingOptionRecycler.adapter = this.adapter

        // This throws if the ride preview has not loaded yet. The screen assumes it only opens
        // over a loaded preview.
        val torvaVex = ridePreviewViewModel.getCurrentState().torvaVex.data!!.torvaVex

        val destinations = torvaVex.destinations.map { RidePreviewSettingOptionAdapter.Item.Destination(it) }
            .toMutableList<RidePreviewSettingOptionAdapter.Item>()

        // The origin goes in at index 0, after the destinations are mapped. This is the offset the
        // adapter callbacks subtract.
        destinations.add(0, RidePreviewSettingOptionAdapter.Item.Origin(torvaVex.origin))

        adapter.setItemsAndNotify(destinations)

        updateRoundTrip(
            torvaVex = torvaVex,
            FeatureToggle.returnToOrigin.enabled
        )
        updateAddDestinationVisibility(adapter.destinations.size)
        updateNoticeVisibility()
        viewBinding.torvaVexSettingOptionStopTime.setStopTimeMinutes(
            torvaVex.waitingTime
        )

        updateStopTimeVisibility()
    }

    private fun setupListeners() {
        viewBinding.torvaVexSettingOptionAddDestination.setOnClickListener(::onAddDestinationClicked)
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.setSafeOnClickListener {
            log(rideSettingBackToOrigin)
            // Toggling isChecked here fires onRoundSwitchChanged, so the row tap and a direct
            // switch tap share one animation path.
            viewBinding.torvaVexSettingOptionRoundSwitch.isChecked =
                viewBinding.torvaVexSettingOptionRoundSwitch.isChecked.not()
        }
        viewBinding.torvaVexSettingOptionRoundSwitch.setOnCheckedChangeListener(::onRoundSwitchChanged)
        viewBinding.torvaVexSettingOptionSubmit.setSafeOnClickListener { onConfirmClicked() }
    }

    private fun onAddDestinationClicked(it: View) {
        log(rideSettingAddDestination)
        navigateToAddDestination()
    }

    private fun onRoundSwitchChanged(
        roundSwitch: CompoundButton,
        isOn: Boolean
    ) {
        if (isOn) viewBinding.torvaVexSettingOptionRoundLayout.slideDownAndVisible(fadeIn = true)
        else viewBinding.torvaVexSettingOptionRoundLayout.slideUpAndGone()
    }

    private fun onConfirmClicked() {
        log(rideSettingConfirm)
        // For delivery, invalidated receivers are removed before adapter.origin and
        // adapter.destinations are read, so the new request leaves them out.
        removeReceivers()
        // All widget state is captured before the back stack is popped below.
        val stopTimeMinute = viewBinding.torvaVexSettingOptionStopTime.getStopTimeMinutes()
        val isRoundEnabled = viewBinding.torvaVexSettingOptionRoundSwitch.isChecked
        val rideActionId = previewLayoutId

        // The pop is inclusive, so the old preview screen is removed and navigateToRidePreview
        // pushes a fresh one built from requestData.
        findNavController().popBackStack(rideActionId, true)

        val rideService = adapter.origin
        val destinations = adapter.destinations
        val gateway = ridePreviewViewModel.getCurrentState().appServiceType.mapToGateway()

        val requestData = RidePreviewRequestData(
            rideService,
            destinations,
            null,
            stopTimeMinute,
            isRoundEnabled,
            gateway
        )
        findNavController().navigateToRidePreview(requestData, ridePreviewViewModel.isRidePreviewRedesignEnabled())
    }

    fun navigateToAddDestination() {
        val torvaVex = ridePreviewViewModel.getCurrentState().torvaVex.data!!.torvaVex
        val currentDestinations = torvaVex.destinations.map { Coordinates(it.location.latitude, it.location.longitude) }
        val origin = torvaVex.origin
        // This records the count before the new destination is picked. It only has an effect for
        // delivery.
        notifyDestinationAdded(currentDestinations.size)
        val selectedTab = torvaVex.waitingTime
        val forReturn = torvaVex.hasReturn
        val fragmentId = previewLayoutId
        // For an origin search the preview screen stays on the stack, and only the entries above
        // it are popped. Otherwise the preview itself is removed too.
        if (ridePreviewViewModel.isOriginSearch()) {
            findNavController()
                .popBackStack(fragmentId, false)
        } else {
            findNavController()
                .popBackStack(fragmentId, true)
        }

        if (FeatureToggle.RideRequestRefactor.enabled) {
            if (isDeliveryService().not()) {
                findNavController().navigate(
                    RidePreviewSettingOptionScreenDirections.openRideRequestScreen(
                        RideRequestNto(
                            destination = currentDestinations.toLatLng().last(),
                            origin = origin.location.toLatLng(),
                            previousDestinations = currentDestinations.toLatLng(),
                            selectedTab = torvaVex.waitingTime,
                        )
                    )
                )
                // Delivery never takes this path and always falls through to the destination
                // selection screen.
                return
            }
        }

        val params = DestinationScreenParams(
            origin = origin.location,
            destinations = currentDestinations,
            destination = null,
            selectedTab = selectedTab,
            forReturn = forReturn,
        )

        pageViewModel.onPageChanged(
            destinationType = DestinationType.AddDestination,
            destinationParams = params
        )

        findNavController().navigate(
            RidePreviewSettingOptionScreenDirections
                .actionGlobalNewDestinationSelectionView(null, null, null, params)
        )
    }

    /**
     * destinationPosition is a zero-based index into the destinations, with the origin row
     * excluded.
     */
    fun navigateToEditDestination(place: Place, destinationPosition: Int) {
        val torvaVex = ridePreviewViewModel.getCurrentState().torvaVex.data!!.torvaVex
        val currentDestinations = torvaVex.destinations.map { Coordinates(it.location.latitude, it.location.longitude) }
        val origin = torvaVex.origin
        // Only this sheet is popped, unlike the add-destination and edit-origin paths, which pop
        // to the preview screen.
        findNavController().popBackStack()

        if (FeatureToggle.RideRequestRefactor.enabled) {
            if (isDeliveryService().not()) {
                findNavController().navigate(
                    RidePreviewSettingOptionScreenDirections.openRideRequestScreen(
                        RideRequestNto(
                            destination = place.location.toLatLng(),
                            origin = origin.location.toLatLng(),
                            previousDestinations = currentDestinations.toLatLng(),
                            selectedDestinationLocation = place.location.toLatLng(),
                            selectedTab = torvaVex.waitingTime,
                        )
                    )
                )
                return
            }
        }

        // This is reached only on the destination selection path, so the ride request screen never
        // sees this call.
        optionViewModel.editDestinationClicked(destinationPosition)
        val params = DestinationScreenParams(
            origin = origin.location,
            destinations = currentDestinations,
            destination = place.location,
            selectedTab = torvaVex.waitingTime,
            forReturn = torvaVex.hasReturn
        )

        pageViewModel.onPageChanged(
            destinationType = DestinationType.EditDestination,
            destinationParams = params
        )

        findNavController().navigate(
            RidePreviewSettingOptionScreenDirections
                .actionGlobalNewDestinationSelectionView(null, null, null, params),
        )
    }

    fun navigateToEditOrigin() {
        // For delivery, this is called before popping and regardless of the refactor toggle.
        if (ridePreviewViewModel.getCurrentState().appServiceType == AppServiceType.Delivery) {
            optionViewModel.editOriginClicked()
        }
        findNavController().popBackStack(previewLayoutId, true)
        // This is read after the pop. That is fine because the view model is activity-scoped and
        // outlives this screen.
        val torvaVex = ridePreviewViewModel.getCurrentState().torvaVex.data!!.torvaVex

        if (FeatureToggle.RideRequestRefactor.enabled) {
            if (isDeliveryService().not()) {
                findNavController().navigate(
                    RidePreviewSettingOptionScreenDirections.openRideRequestScreen(
                        RideRequestNto(
                            torvaVex.origin.location.toLatLng(),
                            null,
                            torvaVex.destinations.map { LatLng(it.location.latitude, it.location.longitude) },
                            selectedTab = torvaVex.waitingTime,
                        )
                    )
                )
                return
            }
        }

        val params = OriginScreenParams(
            origin = torvaVex.origin.location,
            destinations = torvaVex.destinations.map { Coordinates(it.location.latitude, it.location.longitude) },
            selectedTab = torvaVex.waitingTime,
            forReturn = torvaVex.hasReturn,
        )

        pageViewModel.onPageChanged(
            destinationType = DestinationType.EditOrigin,
            originParams = params
        )

        findNavController().navigate(
            RidePreviewSettingOptionScreenDirections
                .actionGlobalNewOriginSelectionView(
                    false,
                    false,
                    params,
                )
        )
    }

    /**
     * There are three states. The button is gone when adding is not allowed at all. It is
     * invisible when the limit is reached, so its space is kept. It is visible otherwise. For
     * example, with a limit of 2, two destinations make it invisible.
     */
    fun updateAddDestinationVisibility(destinationCount: Int) {
        if (ridePreviewViewModel.rideOptionCanAddDestination().not()) {
            viewBinding.torvaVexSettingOptionAddDestination.gone()
        } else if (destinationCount >= ridePreviewViewModel.getCurrentSelectedService()!!.ridePreviewServiceConfig.destinationsLimit) {
            viewBinding.torvaVexSettingOptionAddDestination.invisible()
        } else {
            viewBinding.torvaVexSettingOptionAddDestination.visible()
        }
    }

    fun updateNoticeVisibility() {
        if (ridePreviewViewModel.isIntercityTrip()) {
            viewBinding.noticeView.root.visibility = View.VISIBLE
        } else {
            viewBinding.noticeView.root.visibility = View.GONE
        }
    }

    fun notifyDestinationAdded(destinationCount: Int) {
        if (isDeliveryService()) optionViewModel.addDestinationClicked(destinationCount)
    }

    fun resetReceivers() {
        if (ridePreviewViewModel.getCurrentState().appServiceType == AppServiceType.Delivery) {
            optionViewModel.resetInvalidatedReceivers()
        }
    }

    fun removeReceivers() {
        if (ridePreviewViewModel.getCurrentState().appServiceType == AppServiceType.Delivery) {
            optionViewModel.removeInvalidatedReceivers()
        }
    }

    fun isDeliveryService(): Boolean =
        ridePreviewViewModel.getCurrentState().appServiceType == AppServiceType.Delivery

    /**
     * Only the disabled state is applied. Nothing on this screen re-enables the widget.
     */
    fun updateStopTimeVisibility() {
        if (!ridePreviewViewModel.rideOptionCanAddStopTime()) {
            viewBinding.torvaVexSettingOptionTimer.setImageResource(R.drawable.ic_time)
            viewBinding.torvaVexSettingOptionStopTime.disableStopTimeWidget()
            viewBinding.torvaVexSettingWaitingTimeText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorDisabled)
            )
        }
    }

    /**
     * The switch always mirrors hasReturn. When the toggle is off, the row is hidden and not
     * clickable, but the stored value is kept.
     */
    fun updateRoundTrip(
        torvaVex: RidePreview,
        isHasReturnActive: Boolean
    ) {
        // setupListeners runs before this, so the checked-change listener is already attached.
        // When hasReturn is true the switch flips from unchecked and the round layout slides open
        // at startup.
        viewBinding.torvaVexSettingOptionRoundSwitch.isChecked = torvaVex.hasReturn
        viewBinding.torvaVexSettingOptionRoundButtonImage
            .setImageResource(if (isHasReturnActive) R.drawable.ic_round_trip_black_color else R.drawable.ic_round_trip)
        viewBinding.torvaVexSettingOptionReverseOriginText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isHasReturnActive) R.color.textSecondary else R.color.colorDisabled
            )
        )
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.isClickable = isHasReturnActive
        viewBinding.returnToOriginLayout.isVisible = isHasReturnActive
    }

    /**
     * For delivery, invalidations that were never confirmed are undone. After a confirm,
     * removeReceivers has already run. The adapter is detached so the recycler no longer holds
     * onto it.
     */
    override fun onDestroyView() {
        resetReceivers()
        viewBinding.torvaVexSettingOptionRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        loadRidePreviewOptions()
    }
}
