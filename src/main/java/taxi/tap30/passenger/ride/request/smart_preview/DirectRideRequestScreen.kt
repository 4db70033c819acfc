/*
 * Shows a one-click ride confirmation as a non-draggable bottom sheet, previewing the origin,
 * destination and passenger price built from navigation arguments. While it is open, the shared
 * map is locked and centred on the origin. Confirming hands the preview to SmartPreviewViewModel,
 * and the observer turns its result states into a button spinner, an error toast, or the
 * finding-driver flow on success. Back navigation is refused while a request is loading. Otherwise
 * back logs a cancel event, unlocks the map touch that animateCameraToOrigin disabled, and pops
 * the screen.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalrerex.cartographer.LatLng
import findingdriver.FindingDriverService
import maps.CameraCallback
import maps.CameraUpdateFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resources.DrawableIds
import resources.LayoutIds
import resources.StringIds
import result.ResultError
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess
import app.analytics.events2.AnalyticsEvents
import smartpreview.RideInfoStore
import smartpreview.RideRequestService
import smartpreview.SmartPreview
import smartpreview.SmartPreviewMapper
import smartpreview.SmartPreviewViewModel
import smartpreview.bind
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.databinding.LayoutDirectRideRequestBottomsheetBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import uiutils.imperativeUiDp
import app.android.ext.toLocaleDigits

class DirectRideRequestScreen : BaseFragment() {
    private val rideInfoStore by navArgs<RideInfoStore>()

    private val viewBinding by viewBound(LayoutDirectRideRequestBottomsheetBinding::bind)

    /**
     * The localized missing-ride-info string is handed to Koin as the view model's construction
     * parameter.
     */
    private val smartPreviewViewModel by viewModel<SmartPreviewViewModel> {
        parametersOf(
            getString(
                StringIds.missing_ride_info_error
            )
        )
    }
    private val rideInfo by inject<FindingDriverService>()
    private val rideRequestService by inject<RideRequestService>()

    /**
     * The preview is mapped once from the navigation argument on first access in onViewCreated,
     * and that same instance is both displayed and sent on confirm.
     */
    private val smartPreview by lazy {
        SmartPreviewMapper.toSmartPreview(rideInfoStore.rideInformation)
    }

    private val mapViewModel by activityViewModel<HomeMapState>()

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, so the screen cannot be left while a request is
        // in flight.
        if (smartPreviewViewModel.currentState == ResultLoading) {
            return true
        }
        AnalyticsLogger.log(AnalyticsEvents.rideRequestOneClickCancel)
        // This re-enables the touch that animateCameraToOrigin turned off; without it the map
        // would stay locked after leaving.
        mapViewModel.applyOnMap {
            setMapTouchEnabled(true)
        }
        // The result is popBackStack's, which is false when there is nothing to pop.
        return findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        bindSmartPreview(smartPreview)
        // The observer is tied to the view lifecycle, so state updates stop once the view is
        // destroyed.
        smartPreviewViewModel.observe(viewLifecycleOwner) {
            when (it) {
                is ResultLoading -> viewBinding.directRideRequest.directRideRequestButton.showLoading(
                    true
                )
                is ResultError -> {
                    // Clearing the spinner re-enables a retry; the toast shows the throwable's
                    // message.
                    viewBinding.directRideRequest.directRideRequestButton.showLoading(false)
                    Toast.makeText(requireContext(), it.throwble.message, Toast.LENGTH_SHORT)
                        .show()
                }
                is ResultSuccess -> {
                    viewBinding.directRideRequest.directRideRequestButton.showLoading(false)
                    AnalyticsLogger.log(AnalyticsEvents.rideRequestOneClickConfirm)
                    // The confirm event is logged before the finding-driver flow opens; map touch
                    // is not re-enabled on this path, unlike the back path.
                    rideInfo.openFindingDriver(requireActivity())
                }
                ResultIdle -> {}
            }
        }
    }

    private fun bindSmartPreview(smartPreview: SmartPreview) {
        val origin = smartPreview.origin
        viewBinding.directRideRequest.directRideRequestPreviewOrigin.bind(
            label = getString(StringIds.drr_from_title),
            value = origin.title ?: origin.shortAddress
        )

        // The explicit hideHint in the else branch ensures the pin shows no hint when mapTitle is
        // empty.
        if (origin.mapTitle.isNotEmpty()) {
            viewBinding.directRideRequestPin.showHint(
                origin.mapTitle,
                DrawableIds.ic_origin_suggestion_mine_tooltip
            )
        } else {
            viewBinding.directRideRequestPin.hideHint()
        }

        viewBinding.directRideRequest.directRideRequestPreviewDestination.bind(
            label = getString(StringIds.drr_to_title),
            value = smartPreview.destination.shortAddress
        )

        viewBinding.directRideRequest.directRideRequestPreviewPrice.text =
            smartPreview.price?.passengerShare?.toLocaleDigits(true)

        viewBinding.directRideRequest.directRideRequestButton.setOnClickListener {
            // The listener captures the preview passed in here rather than re-reading it later.
            onDirectRideRequestClick(smartPreview, it)
        }

        viewBinding.directRideRequestBack.setOnClickListener {
            // Routing through onBackPressed gives the button the same loading guard; its return
            // value is ignored.
            onBackButtonClick(it)
        }
        animateCameraToOrigin()
    }

    private fun onDirectRideRequestClick(smartPreview: SmartPreview, view: View?) {
        smartPreviewViewModel.directRideRequested(smartPreview)
    }

    private fun onBackButtonClick(view: View?) {
        onBackPressed()
    }

    private fun setupBottomSheet() {
        val sheet = BottomSheetBehavior.from(viewBinding.directRideRequestBottomSheetContainerLayout)
        // A peek height is set, but the sheet is forced expanded and cannot be dragged, so it
        // stays fully open.
        sheet.peekHeight = 284.imperativeUiDp
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        sheet.isDraggable = false
    }

    override fun getLayoutId(): Int = LayoutIds.layout_direct_ride_request_bottomsheet

    private fun animateCameraToOrigin() {
        mapViewModel.applyOnMap {
            // Map touch stays disabled until onBackPressed turns it back on.
            setMapTouchEnabled(false)
            // The origin is read from the raw navigation argument, not from the mapped
            // smartPreview.
            val locationDto = rideInfoStore.rideInformation.origin.location
            camera.animate(
                CameraUpdateFactory.newLatLng(
                    LatLng(locationDto.latitude, locationDto.longitude)
                ).copy(zoom = 18f),
                animationDuration = 600,
                cancellableCallback = object : CameraCallback {
                    // Both callbacks are empty, so nothing follows when the animation finishes or
                    // is cancelled.
                    override fun onFinish() {}
                    override fun onCancel() {}
                }
            )
        }
    }
}
