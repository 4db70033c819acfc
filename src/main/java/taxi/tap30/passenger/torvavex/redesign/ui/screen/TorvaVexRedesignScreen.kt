package taxi.tap30.passenger.torvavex.redesign.ui.screen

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
import ridepreviewcontent.TorvaVexComposableContent
import ridepreviewmap.TorvaVexMapHandler
import ridepreviewnavigator.TorvaVexNavigation
import ridepreviewnavigator.TorvaVexNavigator
import ridepreviewresult.TorvaVexResult
import ridepreviewselection.TorvaVexResetHandler
import rideservice.RidePreviewFooterPadding
import rideservice.RidePreviewService
import s0.m_2
import scaffold.ScaffoldState
import ssn.SsnHelper
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.feature.home.newridepreview.ui.screen.NewTorvaVexScreenDirections
import taxi.tap30.passenger.feature.ridepreview.R
import taxi.tap30.passenger.feature.ridepreview.databinding.RidePreviewRedesignScreenBinding
import uiutils.getColorFromTheme
import app.ui.view.getDp
import taxi.tap30.passenger.extension.viewBound
import viewmodel.TorvaVexViewModel
import kotlin.math.max

/**
 * Screen for requesting a ride.
 * Displays ride details, route on map.
 */
class TorvaVexRedesignScreen(
    private val layoutId: Int = R.layout.ride_preview_redesign_screen,
) : BaseFragment() {

    private val params: RequestParams by navArgs()
    internal val torvaVexViewModel: TorvaVexViewModel by viewModel()
    private val resetHandler: TorvaVexResetHandler by activityViewModel()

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
            torvaVexViewModel = torvaVexViewModel,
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
            TorvaVexNavigation.navBackToRideRequest(navController, params)
        } else {
            TorvaVexNavigation.navBackToSelectNewDestinationScreen(navController, params)
        }
        // Returning true marks the back press as handled.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the current preview when the fragment is destroyed.
        torvaVexViewModel.resetCurrentTorvaVex()
    }

    override fun onPause() {
        super.onPause()
        // Sets the paused flag. onResume clears it.
        torvaVexViewModel.torvaVexScreenPaused(true)
    }

    override fun onResume() {
        super.onResume()
        torvaVexViewModel.torvaVexScreenPaused(false)
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        // Clears the previous selection before the new params and selected service are set.
        resetHandler.reset()
        torvaVexViewModel.setRequestParamsAndSelectedRideService(params.param)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("discount_result_key") { _, bundle ->
            kotlin.runCatching {
                // getBoolean returns false when the key is missing, so only an explicit true
                // triggers a retry.
                val discountResult = bundle.getBoolean("discount_result_value")
                if (discountResult) torvaVexViewModel.retryGettingTorvaVex()
            }
        }
        subscribeOnView(torvaVexViewModel) {
            updateRequestButtonDataWithCurrentSelectedService()
        }
        // collectLatest cancels an unfinished applyStep when a newer step is emitted. A step that
        // fails is skipped and collection goes on.
        launch {
            torvaVexNavigator.torvaVexNavigationCurrentStepFlow.collectLatest { step ->
                kotlin.runCatching { applyStep(step) }
            }
        }

        this.torvaVexMapHandler = TorvaVexMapHandler(
            requireContext(),
            viewLifecycleOwner,
            mapStateManager,
            mapScreenStateHolder,
            mapLocations = { buildMapLocations() }
        )

        observeSelectedService(this.torvaVexMapHandler)
        mapScreenStateHolder.updateScreen(RidePreviewScreenState.TorvaVex)

        viewBinding.previewComposeView.setContent {
            TorvaVexComposableContent(this)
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

    lateinit var torvaVexMapHandler: TorvaVexMapHandler

    fun isServiceCategoriesStep(): Boolean {
        return torvaVexNavigator.torvaVexNavigationCurrentStepValue == RidePreviewNavigationStep.ServiceCategories
    }

    @Composable
    internal fun SsnVerification(onDone: () -> Unit) {
        // remember(this) keeps the same back lambda across recompositions of this fragment.
        HandleSsnVerification(
            viewModel = torvaVexViewModel,
            activity = activity,
            ssnHelper = ssnHelper,
            onBackPressed = remember(this) {
                { onBackPressed() }
            },
            onDone = onDone,
        )
    }

    internal fun updateMapSize(torvaVexFooterLayoutHeight: Int) {
        // Padding is 32dp on top and 20dp on each side. The bottom uses the footer height clamped
        // at zero, so a height of -5 gives 0.
        val prefferedBottomSheetHeight = getDp(32)
        mapStateManager.applyOnMap {
            setPadding(
                leftRaw = getDp(20),
                topRaw = prefferedBottomSheetHeight,
                rightRaw = getDp(20),
                bottomRaw = max(torvaVexFooterLayoutHeight, 0)
            )
            // torvaVexMapHandler is lateinit and only assigned in onViewCreated, so this check
            // keeps an early call from throwing UninitializedPropertyAccessException.
            if (this@TorvaVexRedesignScreen::torvaVexMapHandler.isInitialized) {
                torvaVexMapHandler.updateZoom(requireView())
            }
        }
    }

    private fun buildMapLocations() = PlaceModel.createLocationPairs(
        context = requireContext(),
        origin = params.param.origin,
        destinations = params.param.destinations,
        routeDestinations = torvaVexViewModel.currentSelectedService?.pickUpLocation,
        dropOffLocations = torvaVexViewModel.currentSelectedService?.dropOffLocations?.filterNotNull(),
        hasDefaultPreview = torvaVexViewModel.currentState.torvaVex is TorvaVexResult,
        appServiceType = torvaVexViewModel.currentState.appServiceType,
        torvaVexV2OriginShortAddress = torvaVexViewModel.currentState.torvaVexV2.data?.origin?.shortAddress,
        torvaVexV2DestinationsShortAddress = torvaVexViewModel.currentState.torvaVexV2.data?.destinations?.map { it.shortAddress }
    )

    private fun observeSelectedService(torvaVexMapHandler: TorvaVexMapHandler) {
        // This checks the property, not the parameter of the same name; here it is reached only
        // after the assignment in onViewCreated.
        if (this::torvaVexMapHandler.isInitialized) {
            torvaVexMapHandler.initialize()
            val pairLiveData = torvaVexViewModel.selectedServiceCardData()
            pairLiveData.observe(viewLifecycleOwner) {
                // toColorInt throws IllegalArgumentException if the configured color string cannot
                // be parsed.
                val colorInt = it.serviceConfig.color.toColorInt()
                val primary = getColorFromTheme(requireContext(), R.attr.colorSecondary)
                // The pair is (theme secondary color, service color).
                torvaVexMapHandler.update(Pair(primary, colorInt), true)
            }
        }
    }

    internal fun navigateToServiceGuide() {
        val direction = NewTorvaVexScreenDirections.actionToGuide(
            calledFromCategories = true,
            currentServiceKey = torvaVexViewModel.currentState.selectedServiceKey
        )
        findNavController().navigate(direction)
    }

    internal fun onTorvaVexSettingClicked() {
        Analytics.log(AnalyticsEvents.rideSettingClick)
        TorvaVexRedesignNavigation.navigateToPreviewSettingsScreen(
            fragment = this,
            serviceKey = torvaVexViewModel.currentState.selectedServiceKey
        )
    }

    internal fun setNavigationStep(goToGuideFirst: Boolean) {
        launch {
            withContext(coroutineContexts.bgDispatcher()) {
                // Starts with the guide or goes straight to categories.
                if (goToGuideFirst) torvaVexNavigator.setCurrentStep(RidePreviewNavigationStep.ServiceGuide)
                else torvaVexNavigator.setCurrentStep(RidePreviewNavigationStep.ServiceCategories)
            }
        }
    }

    fun applyStep(torvaVexNavigationStep: RidePreviewNavigationStep) {
        when (torvaVexNavigationStep) {
            // This step only navigates for Delivery. Other service types ignore it.
            RidePreviewNavigationStep.DeliveryConfirmation -> when (torvaVexViewModel.currentState.appServiceType) {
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
                val currentCardData = torvaVexViewModel.currentSelectedService
                // The guide is marked as seen only when a service is selected. Navigation happens
                // either way.
                if (currentCardData != null) torvaVexViewModel.markGuideAsSeen(currentCardData)
                val directions = NewTorvaVexScreenDirections.actionToGuide(
                    calledFromCategories = false,
                    currentServiceKey = torvaVexViewModel.currentState.selectedServiceKey
                )
                findNavController().navigate(directions)
            }

            else -> Unit
        }

    }

    internal fun updateRequestButtonDataToLoading() {
        // Loading state uses an empty title and the loading flag set.
        torvaVexNavigator.setButtonState(RidePreviewFooterPadding("", true, false))
    }

    internal fun updateRequestButtonDataWithCurrentSelectedService() {
        val currentCardData = torvaVexViewModel.currentSelectedService
        torvaVexViewModel.updateRequestButtonData(resolveRequestTitle(currentCardData))
    }

    private fun resolveRequestTitle(currentCardData: RidePreviewService?): String? {
        // Prebook always uses a fixed string. Otherwise the title is null when no service is
        // selected or it has no config.
        return if (torvaVexViewModel.currentState.appServiceType == AppServiceType.Prebook) {
            getString(R.string.prebook_submit_date)
        } else {
            currentCardData?.torvaVexServiceConfig?.requestTitle
        }
    }

    private fun navigateToDeliveryConfirmation() {
        val directions = NewTorvaVexScreenDirections.actionToDeliveryConfirmation()
        findNavController().navigate(directions)
    }

    private fun notifyBackToReceiver() {
        if (torvaVexViewModel.currentState.appServiceType == AppServiceType.Delivery) receiverViewModel.backToReceiverClicked()
    }

    internal val torvaVexNavigator: TorvaVexNavigator by inject()

    companion object {
        const val RIDE_PREVIEW_REQUEST_AREA_HEIGHT = 250
    }
}
