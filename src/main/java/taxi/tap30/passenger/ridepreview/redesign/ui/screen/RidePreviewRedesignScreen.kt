package taxi.tap30.passenger.ridepreview.redesign.ui.screen

import analytics.Analytics
import analyticsevents.AnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.graphics.toColorInt
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import featureflags.RidePreviewFeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maplocations.PlaceModel
import mapstate.MapScreenStateHolder
import mapstate.MapStateManager
import mapstate.RidePreviewScreenState
import navigationstep.RidePreviewNavigationStep
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import receiver.ReceiverViewModel
import requestride.RequestRideHandler
import ridepreviewcontent.HandleSsnVerification
import ridepreviewcontent.RequestParams
import ridepreviewcontent.RidePreviewComposableContent
import ridepreviewmap.RidePreviewMapHandler
import ridepreviewnavigator.RidePreviewNavigation
import ridepreviewnavigator.RidePreviewNavigator
import ridepreviewresult.RidePreviewResult
import ridepreviewselection.RidePreviewResetHandler
import rideservice.RidePreviewFooterPadding
import rideservice.RidePreviewService
import s0.m_2
import scaffold.ScaffoldState
import ssn.SsnHelper
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.home.newridepreview.ui.screen.NewRidePreviewScreenDirections
import taxi.tap30.passenger.feature.ridepreview.R
import taxi.tap30.passenger.feature.ridepreview.databinding.RidePreviewRedesignScreenBinding
import uiutils.getColorFromTheme
import app.ui.view.getDp
import taxi.tap30.passenger.extension.viewBound
import viewmodel.RidePreviewViewModel
import kotlin.math.max

/**
 * Screen for requesting a ride.
 * Displays ride details, route on map.
 */
class RidePreviewRedesignScreen(
    private val layoutId: Int = R.layout.ride_preview_redesign_screen,
) : BaseFragment() {

    private val params: RequestParams by navArgs()
    internal val ridePreviewViewModel: RidePreviewViewModel by viewModel()
    private val resetHandler: RidePreviewResetHandler by activityViewModel()

    private val featureFlags: RidePreviewFeatureFlags by viewModel()

    private val ssnHelper: SsnHelper by inject()
    private val receiverViewModel: ReceiverViewModel by viewModel()
    private val viewBinding by viewBound { RidePreviewRedesignScreenBinding.bind(it) }

    private val mapStateManager: MapStateManager by activityViewModel()
    private val mapScreenStateHolder: MapScreenStateHolder by activityViewModel()

    /**
     * Built lazily on first use, once the fragment and its view model can be resolved.
     */
    private val requestRideHandler: RequestRideHandler by lazy {
        RequestRideHandler(
            ridePreviewViewModel = ridePreviewViewModel,
            hostFragment = this,
            onFareReviewClicked = {},
            onCheckedStateChange = {},
        )
    }

    override fun getLayoutId(): Int = layoutId

    override fun onBackPressed(): Boolean {
        // This only has an effect for Delivery, and it runs before the back stack changes.
        notifyBackToReceiver()
        val navController = findNavController()
        // The current entry is popped first, so the following navigation starts from the previous
        // destination, not from this screen.
        navController.popBackStack()
        // The refactored request flow is used only when the flag is on and the params do not ask
        // for the legacy flow.
        if (featureFlags.isRideRequestRefactorEligible() && !params.param.shouldShowLegacyFlow) {
            RidePreviewNavigation.navBackToRideRequest(navController, params)
        } else {
            RidePreviewNavigation.navBackToSelectNewDestinationScreen(navController, params)
        }
        // Returning true marks the back press as handled.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the current preview when the fragment is destroyed.
        ridePreviewViewModel.resetCurrentRidePreview()
    }

    override fun onPause() {
        super.onPause()
        // Sets the paused flag. onResume clears it.
        ridePreviewViewModel.ridePreviewScreenPaused(true)
    }

    override fun onResume() {
        super.onResume()
        ridePreviewViewModel.ridePreviewScreenPaused(false)
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        // Clears the previous selection before the new params and selected service are set.
        resetHandler.reset()
        ridePreviewViewModel.setRequestParamsAndSelectedRideService(params.param)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("discount_result_key") { _, bundle ->
            kotlin.runCatching {
                // getBoolean returns false when the key is missing, so only an explicit true
                // triggers a retry.
                val discountResult = bundle.getBoolean("discount_result_value")
                if (discountResult) ridePreviewViewModel.retryGettingTorvaVex()
            }
        }
        subscribeOnView(ridePreviewViewModel) {
            updateRequestButtonDataWithCurrentSelectedService()
        }
        // collectLatest cancels an unfinished applyStep when a newer step is emitted. A step that
        // fails is skipped and collection goes on.
        launch {
            ridePreviewNavigator.ridePreviewNavigationCurrentStepFlow.collectLatest { step ->
                kotlin.runCatching { applyStep(step) }
            }
        }

        this.ridePreviewMapHandler = RidePreviewMapHandler(
            requireContext(),
            viewLifecycleOwner,
            mapStateManager,
            mapScreenStateHolder,
            mapLocations = { buildMapLocations() }
        )

        observeSelectedService(this.ridePreviewMapHandler)
        mapScreenStateHolder.updateScreen(RidePreviewScreenState.RidePreview)

        viewBinding.previewComposeView.setContent {
            RidePreviewComposableContent(this)
        }
    }

    internal fun collapseBottomSheetIfIsExpanded(
        sheetState: m_2,
        coroutineScope: CoroutineScope,
        scaffoldState: ScaffoldState
    ) {
        // Back collapses an expanded sheet first. Otherwise it leaves the screen.
        if (sheetState == m_2.Expanded) {
            coroutineScope.launch {
                scaffoldState.touchableBottomSheetState.collapse()
            }
        } else {
            onBackPressed()
        }
    }

    lateinit var ridePreviewMapHandler: RidePreviewMapHandler

    fun isServiceCategoriesStep(): Boolean {
        return ridePreviewNavigator.ridePreviewNavigationCurrentStepValue == RidePreviewNavigationStep.ServiceCategories
    }

    @Composable
    internal fun SsnVerification(onDone: () -> Unit) {
        // remember(this) keeps the same back lambda across recompositions of this fragment.
        HandleSsnVerification(
            viewModel = ridePreviewViewModel,
            activity = activity,
            ssnHelper = ssnHelper,
            onBackPressed = remember(this) {
                { onBackPressed() }
            },
            onDone = onDone,
        )
    }

    internal fun updateMapSize(ridePreviewFooterLayoutHeight: Int) {
        // Padding is 32dp on top and 20dp on each side. The bottom uses the footer height clamped
        // at zero, so a height of -5 gives 0.
        val prefferedBottomSheetHeight = getDp(32)
        mapStateManager.applyOnMap {
            setPadding(
                leftRaw = getDp(20),
                topRaw = prefferedBottomSheetHeight,
                rightRaw = getDp(20),
                bottomRaw = max(ridePreviewFooterLayoutHeight, 0)
            )
            // ridePreviewMapHandler is lateinit and only assigned in onViewCreated, so this check
            // keeps an early call from throwing UninitializedPropertyAccessException.
            if (this@RidePreviewRedesignScreen::ridePreviewMapHandler.isInitialized) {
                ridePreviewMapHandler.updateZoom(requireView())
            }
        }
    }

    private fun buildMapLocations() = PlaceModel.createLocationPairs(
        context = requireContext(),
        origin = params.param.origin,
        destinations = params.param.destinations,
        routeDestinations = ridePreviewViewModel.currentSelectedService?.pickUpLocation,
        dropOffLocations = ridePreviewViewModel.currentSelectedService?.dropOffLocations?.filterNotNull(),
        hasDefaultPreview = ridePreviewViewModel.currentState.torvaVex is RidePreviewResult,
        appServiceType = ridePreviewViewModel.currentState.appServiceType,
        ridePreviewV2OriginShortAddress = ridePreviewViewModel.currentState.ridePreviewV2.data?.origin?.shortAddress,
        ridePreviewV2DestinationsShortAddress = ridePreviewViewModel.currentState.ridePreviewV2.data?.destinations?.map { it.shortAddress }
    )

    private fun observeSelectedService(ridePreviewMapHandler: RidePreviewMapHandler) {
        // This checks the property, not the parameter of the same name; here it is reached only
        // after the assignment in onViewCreated.
        if (this::ridePreviewMapHandler.isInitialized) {
            ridePreviewMapHandler.initialize()
            val pairLiveData = ridePreviewViewModel.selectedServiceCardData()
            pairLiveData.observe(viewLifecycleOwner) {
                // toColorInt throws IllegalArgumentException if the configured color string cannot
                // be parsed.
                val colorInt = it.serviceConfig.color.toColorInt()
                val primary = getColorFromTheme(requireContext(), R.attr.colorSecondary)
                // The pair is (theme secondary color, service color).
                ridePreviewMapHandler.update(Pair(primary, colorInt), true)
            }
        }
    }

    internal fun navigateToServiceGuide() {
        val direction = NewRidePreviewScreenDirections.actionToGuide(
            calledFromCategories = true,
            currentServiceKey = ridePreviewViewModel.currentState.selectedServiceKey
        )
        findNavController().navigate(direction)
    }

    internal fun onTorvaVexSettingClicked() {
        Analytics.log(AnalyticsEvents.rideSettingClick)
        RidePreviewRedesignNavigation.navigateToPreviewSettingsScreen(
            fragment = this,
            serviceKey = ridePreviewViewModel.currentState.selectedServiceKey
        )
    }

    internal fun setNavigationStep(goToGuideFirst: Boolean) {
        launch {
            withContext(coroutineContexts.bgDispatcher()) {
                // Starts with the guide or goes straight to categories.
                if (goToGuideFirst) ridePreviewNavigator.setCurrentStep(RidePreviewNavigationStep.ServiceGuide)
                else ridePreviewNavigator.setCurrentStep(RidePreviewNavigationStep.ServiceCategories)
            }
        }
    }

    fun applyStep(ridePreviewNavigationStep: RidePreviewNavigationStep) {
        when (ridePreviewNavigationStep) {
            // This step only navigates for Delivery. Other service types ignore it.
            RidePreviewNavigationStep.DeliveryConfirmation -> when (ridePreviewViewModel.currentState.appServiceType) {
                AppServiceType.Delivery -> navigateToDeliveryConfirmation()
                else -> Unit
            }

            RidePreviewNavigationStep.RequestRide -> {
                updateRequestButtonDataWithCurrentSelectedService()
                // The button data is refreshed first, so the request uses the title of the current
                // selection.
                requestRideHandler.requestRide()
            }

            RidePreviewNavigationStep.Guide -> {
                val currentCardData = ridePreviewViewModel.currentSelectedService
                // The guide is marked as seen only when a service is selected. Navigation happens
                // either way.
                if (currentCardData != null) ridePreviewViewModel.markGuideAsSeen(currentCardData)
                val directions = NewRidePreviewScreenDirections.actionToGuide(
                    calledFromCategories = false,
                    currentServiceKey = ridePreviewViewModel.currentState.selectedServiceKey
                )
                findNavController().navigate(directions)
            }

            else -> Unit
        }

    }

    internal fun updateRequestButtonDataToLoading() {
        // Loading state uses an empty title and the loading flag set.
        ridePreviewNavigator.setButtonState(RidePreviewFooterPadding("", true, false))
    }

    internal fun updateRequestButtonDataWithCurrentSelectedService() {
        val currentCardData = ridePreviewViewModel.currentSelectedService
        ridePreviewViewModel.updateRequestButtonData(resolveRequestTitle(currentCardData))
    }

    private fun resolveRequestTitle(currentCardData: RidePreviewService?): String? {
        // Prebook always uses a fixed string. Otherwise the title is null when no service is
        // selected or it has no config.
        return if (ridePreviewViewModel.currentState.appServiceType == AppServiceType.Prebook) {
            getString(R.string.prebook_submit_date)
        } else {
            currentCardData?.ridePreviewServiceConfig?.requestTitle
        }
    }

    private fun navigateToDeliveryConfirmation() {
        val directions = NewRidePreviewScreenDirections.actionToDeliveryConfirmation()
        findNavController().navigate(directions)
    }

    private fun notifyBackToReceiver() {
        if (ridePreviewViewModel.currentState.appServiceType == AppServiceType.Delivery) receiverViewModel.backToReceiverClicked()
    }

    internal val ridePreviewNavigator: RidePreviewNavigator by inject()

    companion object {
        const val RIDE_PREVIEW_REQUEST_AREA_HEIGHT = 250
    }
}
