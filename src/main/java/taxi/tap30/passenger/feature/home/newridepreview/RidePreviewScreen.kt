package taxi.tap30.passenger.feature.home.newridepreview

import analytics4.log
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.animation.doOnEnd
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.android.ext.fadeInAndVisible
import app.android.ext.fadeOutAndGone
import animext.hideKeyboard
import app.android.ext.makeCompatible
import app.android.ext.mediumFont
import app.android.ext.slideDownAndGone
import app.android.ext.slideUpAndVisible
import ui.safeclick.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import composeext.state
import dependency.RidePreviewDependency
import destfirstguide.RidePreviewDestFirstFlowGuideNavigator
import destinationfirst.DestinationFirstDirections
import drawer.DrawerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import t40.x1_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import performance.PerformanceTracker
import performance.TraceEvent
import previewflow.FragmentNavigator
import previewflow.RidePreviewNavigator
import previewflow.RidePreviewStep
import previewflow.SubmitButtonState
import previewflow.originDestinationId
import quest.QuestStrip
import quest.QuestViewModel
import riderequest.RideRequestHandler
import ridepreview.ui.RidePreviewEvents
import ridepreview.RidePreviewScreenArgs
import ridepreview.RideService
import ridepreview.editDestinationCapsuleEvent
import ridepreview.editOriginCapsuleEvent
import ridepreviewevents.clickOnEditDestination
import ridepreviewevents.clickOnEditOrigin
import ridepreviewevents.connectionErrorViewEvent
import ridesetting.ridePreviewVoucher
import ridesetting.rideSettingClick
import surge.SurgePriceRequest
import surge.SurgePriceResult
import surge.SurgePricingInfo
import surge.SurgePricingViewModel
import surge.toSurgePriceChangeNto
import surge.toSurgePriceChangeRequestNto
import surge.toSurgePricingNto
import surprise.SurpriseElementViewModel
import surpriseelement.SurpriseElementComponent
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PassengerCountConfig
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.DeliveryFlowNavigator
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenRidePreviewBinding
import taxi.tap30.passenger.feature.home.map.MapState
import taxi.tap30.passenger.feature.home.newridepreview.model.RidePreviewErrorContent
import taxi.tap30.passenger.feature.home.newridepreview.model.RidePreviewException
import taxi.tap30.passenger.feature.home.newridepreview.navigator.RidePreviewButtonHandler
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import taxi.tap30.passenger.feature.home.toNto
import taxi.tap30.passenger.feature.prebook.ui.PrebookViewModel
import app.theme2.PassengerTheme
import app.ridepreview.util.rememberThrottleFirst
import toolkit.Upit
import toolkit.isNotNull
import app.ui.view.dp
import app.ui.view.getColorFromTheme
import app.ui.view.getDrawableCompat
import core.ui.extension.gone
import core.ui.extension.visible
import java.util.UUID
import app.errors2.RideRequestViewModel
import ridepreviewscreen.RidePreviewOptions

class RidePreviewScreen : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.screen_ride_preview

    /**
     * Last padding applied to the map. Both start at 0 so the first real measurement always
     * applies.
     */
    private var lastMapTopPadding = 0
    private var lastMapBottomPadding = 0

    private lateinit var serviceCategoryNavController: NavController

    private val navArgs by navArgs<RidePreviewScreenArgs>()

    private val viewModel: RidePreviewViewModel by viewModel()

    override var drawerState: DrawerState = DrawerState.Locked

    private val ridePreviewNavigator: RidePreviewNavigator by inject()
    private val surpriseElementViewModel: SurpriseElementViewModel by inject()
    private val prebookViewModel: PrebookViewModel by viewModel()
    val fragmentNavigator: FragmentNavigator by inject()
    private val rideRequestViewModel: RideRequestViewModel by viewModel()
    private val ridePreviewDependency: RidePreviewDependency by inject()
    val mapState: MapState by viewModel()
    private val surgePricingViewModel: SurgePricingViewModel by inject()

    /**
     * The starting value is delivered to the collector as soon as it subscribes, so the map
     * padding is computed once on setup even before any resize.
     */
    private val surgeDisapprovedEventDebounce = MutableStateFlow("initial")

    private val deliveryFlowNavigator: DeliveryFlowNavigator by inject()
    private val questViewModel: QuestViewModel by inject()
    private val destinationFirstFlowGuideNavigator: RidePreviewDestFirstFlowGuideNavigator by inject()

    internal val viewBinding by viewBound(ScreenRidePreviewBinding::bind)

    private val rideRequestHandler =
        RideRequestHandler(
            this,
            { handleSsnVerification() },
            { updatePrebookButtonVisibility(it) },
        )

    /**
     * Compose state read by the incentive area content. Writes here recompose it.
     */
    private var ridePreviewButtonState: MutableState<String?> = mutableStateOf(null)
    private var showLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Request params are set here only when the performance toggle is off. The start destination
     * is set before the graph is assigned, so the nested host opens on the vertical category view.
     */
    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        rideRequestViewModel.reset()
        if (!FeatureToggle.TorvaVexPerformance.enabled) {
            viewModel.setRequestParamsAndSelectedRideService(navArgs.param)
        }
        val serviceCategoryNestedNavHostFragment =
            childFragmentManager.findFragmentById(R.id.torvaVexServiceCategoryContainer) as NavHostFragment
        serviceCategoryNavController = serviceCategoryNestedNavHostFragment.navController

        val navGraph = serviceCategoryNavController.navInflater.inflate(R.navigation.ride_preview_nav_graph)
        navGraph.setStartDestination(R.id.ride_preview_service_vertical_category_view)
        serviceCategoryNavController.graph = navGraph
    }

    override fun onResume() {
        super.onResume()
        viewModel.ridePreviewScreenPaused(false)
    }

    override fun onPause() {
        super.onPause()
        viewModel.ridePreviewScreenPaused(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setFonts()
        handleCustomStatusAndNavigationBar(android.R.color.transparent)
        viewBinding.fragmentTorvaVexWidgetSetting.visibility = View.GONE

        if (FeatureToggle.NewTorvaVex.enabled) {
            viewBinding.composeView.setContent {
                RidePreviewSectionScreen()
            }
        }

        // Option clicks go through rememberThrottleFirst with a 500 ms window.
        viewBinding.torvaVexOptions.setContent {
            val coroutineScope = rememberCoroutineScope()
            val safeBounce =
                rememberThrottleFirst(500L, coroutineScope) {
                    onAddDestinationClicked()
                }
            PassengerTheme {
                RidePreviewOptions(
                    viewModel = viewModel,
                    onOptionClick = safeBounce,
                )
            }
        }

        subscribeOnView(surgePricingViewModel) { state ->
            updateSurgePriceUi(state.surgePricingInfo)
        }

        // The handler is created lazily, on the first access below, where requireContext() is
        // called. Its isAdded lambda lets it check attachment when it runs.
        val previewMapHandler by lazy {
            RidePreviewMapHandler(requireContext(), viewLifecycleOwner, mapState) { isAdded }
        }

        // Every state emission re-runs the selected-service handling and recomputes prebook
        // visibility with false.
        viewModel.observe(viewLifecycleOwner) {
            val currentSelectedService = viewModel.currentSelectedService
            if (currentSelectedService != null) {
                onServiceSelected(currentSelectedService)
            }
            updatePrebookButtonVisibility(false)
        }

        viewBinding.rideRequestAppCompatButton.setOnClickListener {
            ridePreviewNavigator.submitButtonClicked()
        }

        viewBinding.torvaVexPrebookButton.setOnClickListener {
            log(RidePreviewEvents.prebookSelect)
            prebookViewModel.checkAvailablePrebook()
            initPrebookAvailableUpdate()
        }

        // Proceeds only when a service is selected and the step is null, Confirmed, a submit step,
        // Initial, ServiceConfirmation or Guide. In every other case the listener returns false.
        // The selected-service check above also covers the non-null assertion below.
        RidePreviewButtonHandler(ridePreviewNavigator, viewLifecycleOwner).setOnClickListener { step ->
            if (viewModel.currentSelectedService != null &&
                (
                    step == null ||
                        canProceed(step) ||
                        step == RidePreviewStep.Initial ||
                        step == RidePreviewStep.ServiceConfirmation ||
                        step == RidePreviewStep.Guide
                )
            ) {
                requireActivity().hideKeyboard()
                val nextStep = ridePreviewNavigator.getNextStep(viewModel.currentSelectedService!!.toNto())
                navigateToStep(nextStep)
            } else {
                false
            }
        }
        updateSubmitButton()
        observeSubmitButtonUpdates()
        viewBinding.torvaVexHeaderBackButton.root.setOnClickListener {
            activity?.onBackPressed()
        }
        updateBasedOnNavigationFlow()
        showLoadingState()
        handleIncentiveAreaState()

        // State changes are applied only while the navigator is at the RidePreview step. On other
        // steps they are ignored until the next emission.
        viewModel.torvaVex.observe(viewLifecycleOwner) { state ->
            if (ridePreviewNavigator.currentStep() == RidePreviewStep.RidePreview) {
                when (state) {
                    is Loaded -> {
                        viewBinding.fragmentTorvaVexWidgetSetting.setBadgeForOption(
                            state.data.ridePreviewData.torvaVex.destinations.size,
                            state.data.ridePreviewData.torvaVex.hasReturn,
                            state.data.ridePreviewData.torvaVex.waitingTime,
                        )
                        onRidePreviewLoaded()
                        viewBinding.incentiveStripComposable.visible()
                        PerformanceTracker.endEvent(TraceEvent.TTP_SUG_CLICK)
                        PerformanceTracker.endEvent(TraceEvent.TTP_APP_OPEN)
                    }

                    is Loading -> showLoadingState()

                    is Failed -> showRidePreviewError(state.throwble as RidePreviewException)

                    else -> onRidePreviewLoaded()
                }
            }
        }
        viewBinding.fragmentTorvaVexWidgetSetting.setOnOptionClickListener {
            onAddDestinationClicked()
        }
        viewBinding.fragmentTorvaVexWidgetSetting.setOnDiscountClickListener {
            onDiscountButtonClicked()
        }

        // On RequestRide, the button is refreshed before the ride request starts.
        ridePreviewNavigator.getRidePreviewNavigationStepFlow().asLiveData().observe(viewLifecycleOwner) { step ->
            if (step is RidePreviewStep.RequestRide) {
                updateSubmitButton()
                rideRequestHandler.requestRide()
            }
            if (step is RidePreviewStep.OriginConfirmation) {
                navigateToOriginConfirmation()
            }
            if (step is RidePreviewStep.Guide) {
                ridePreviewNavigator.getNextStep(viewModel.currentSelectedService!!.toNto())
                viewModel.currentSelectedService?.let {
                    viewModel.markGuideAsSeen(it)
                }
                findNavController().navigate(RidePreviewScreenDirections.actionToGuide(true))
            }
        }

        // Taps count only once the preview is loaded. A position other than the origin must match
        // one of the destinations, and unmatched positions are ignored. Only the origin position
        // reaches the edit-origin branch.
        previewMapHandler.setOnLocationClickListener { location ->
            if (viewModel.torvaVex.value is Loaded) {
                if (location.position != navArgs.param.origin.toLatLng()) {
                    val destination =
                        navArgs.param.destinations
                            .firstOrNull { destination -> destination == location.position.toLatLng() }
                    if (destination != null) {
                        log(clickOnEditDestination)
                        onEditDestinationClicked(destination)
                        log(editDestinationCapsuleEvent)
                    }
                    return@setOnLocationClickListener
                }
                log(clickOnEditOrigin)
                onEditOriginClicked()
                log(editOriginCapsuleEvent)
            }
        }
        initMapHandler(previewMapHandler)
        observeBottomLayoutSize(viewLifecycleOwner)
        setUpBottomSheetStateFlow(previewMapHandler)
        setUpBottomSheet()
        mapState.applyState { copy(isRidePreview = true) }
        // first() requires at least one destination and throws on an empty list. The same holds in
        // onBackPressed.
        destinationFirstFlowGuideNavigator.validateOriginDestinationInfo(
            navArgs.param.origin.toLatLng(),
            navArgs.param.destinations.first().toLatLng(),
        )
    }

    /**
     * Each call flips showLoading rather than setting it, so two calls leave it where it started.
     */
    private fun updateRidePreviewButtonState(message: String) {
        ridePreviewButtonState.value = message
        showLoading.value = !showLoading.value
    }

    private fun handleCustomStatusAndNavigationBar(color: Int) {
        Upit
            .zero(requireActivity())
            .darkStatusBarTint()
            .statusBarColor(color)
            .dawn()
    }

    private fun setFonts() {
        viewBinding.torvaVexSurgeTitle.mediumFont()
        viewBinding.torvaVexCreditContainerCreditText.mediumFont()
        viewBinding.torvaVexCreditContainerCreditTitle.mediumFont()
    }

    /**
     * A Loaded result is acted on once and then cleared. true means a prebook already exists,
     * which shows a toast and opens prebook; false opens the submit screen.
     */
    private fun initPrebookAvailableUpdate() {
        prebookViewModel.isPrebookAvailableLiveEvent.removeObservers(viewLifecycleOwner)
        prebookViewModel.isPrebookAvailableLiveEvent.observe(viewLifecycleOwner) {
            if (it is Loaded) {
                viewBinding.torvaVexPrebookButton.showLoading(false)
                if (it.data) {
                    Toast.makeText(requireContext(), R.string.already_have_prebook, Toast.LENGTH_LONG).show()
                    fragmentNavigator.showFragment(requireActivity(), DeepLinkDestination.Prebook)
                } else {
                    gotoPrebookSubmitScreen()
                }
                prebookViewModel.clearIsPrebookAvailableInfo()
            } else if (it is Failed) {
                viewBinding.torvaVexPrebookButton.showLoading(false)
                showError(it.title ?: getString(R.string.unknown_error))
            } else if (it == Loading) {
                viewBinding.torvaVexPrebookButton.showLoading(true)
            } else if (it == NotLoaded) {
                viewBinding.torvaVexPrebookButton.showLoading(false)
            }
        }
    }

    private fun observeSubmitButtonUpdates() {
        ridePreviewNavigator.submitButtonUpdates().observe(viewLifecycleOwner) { state ->
            if (state is SubmitButtonState.Data) {
                viewBinding.rideRequestButton.visible()
                // Order matters here. The title is written after the loading setter, so it
                // replaces the text that setter cleared. While loading, the button is blank only
                // when the title itself is empty, as in showLoadingState.
                setSubmitButtonEnabled(state.isEnabled)
                setSubmitButtonLoading(state.isLoading)
                setSubmitButtonTitle(state.title)
            }
        }
    }

    /**
     * The prebook service type uses a fixed label. Other types use the service's request title,
     * which must be non-null or the assertion throws.
     */
    private fun getSubmitButtonText(service: RideService): String =
        (
            if (viewModel.currentState.appServiceType == AppServiceType.Prebook) {
                // prebook mode
                getString(R.string.prebook_submit_date)
            } else {
                // not prebook mode
                service.ridePreviewServiceConfig.requestTitle
            }
        )!!

    /**
     * Requires a loaded ride preview and a selected service; the assertions throw otherwise.
     * Navigation goes through the nested service-category controller, not this screen's
     * controller.
     */
    private fun gotoPrebookSubmitScreen() {
        serviceCategoryNavController.navigate(
            RidePreviewVerticalServiceCategoryScreenDirections.actionToPreBook(
                viewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex.origin,
                viewModel.torvaVex.value!!.data!!.ridePreviewData.torvaVex.destinations.toTypedArray(),
                1,
                viewModel.currentSelectedService!!.key,
                viewModel.currentState.appServiceType,
            ),
        )
    }

    private fun isSubmitStep(step: RidePreviewStep): Boolean =
        step == RidePreviewStep.RequestRide || step == RidePreviewStep.RidePreview

    private fun canProceed(step: RidePreviewStep): Boolean =
        step == RidePreviewStep.Confirmed || isSubmitStep(step)

    /**
     * Only acts on a submit step, and is a no-op when no service is selected. The title comes from
     * getSubmitButtonText, along with the service's availability.
     */
    private fun updateSubmitButton() {
        val currentStep = ridePreviewNavigator.currentStep()
        if (currentStep != null && isSubmitStep(currentStep)) {
            val currentSelectedService = viewModel.currentSelectedService ?: return
            val title = getSubmitButtonText(currentSelectedService)
            val isAvailable = currentSelectedService.isAvailable
            ridePreviewNavigator.updateSubmitButtonData(SubmitButtonState.Data(title, false, isAvailable))
        }
    }

    /**
     * On the RidePreview step, a "LINE" service with a maximum passenger count shows the continue
     * label instead of the given title.
     */
    private fun setSubmitButtonTitle(title: String) {
        val currentSelectedService = viewModel.currentSelectedService
        if (ridePreviewNavigator.currentStep() == RidePreviewStep.RidePreview) {
            val serviceKey = currentSelectedService?.toNto()?.key
            if (currentSelectedService != null && serviceKey == RidePreviewServiceKey("LINE")) {
                val passengerCountConfig: PassengerCountConfig? =
                    currentSelectedService.toNto().ridePreviewServiceConfig.passengerCountConfig
                if (passengerCountConfig?.maxPassengerCount != null) {
                    viewBinding.rideRequestAppCompatButton.text = getString(R.string.continue_request)
                    return
                }
            }
        }
        viewBinding.rideRequestAppCompatButton.text = title
    }

    /**
     * The background is reset on every call. Enabled and clickable always match, and the text
     * color follows them.
     */
    private fun setSubmitButtonEnabled(isEnabled: Boolean) {
        val rideRequestAppCompatButton = viewBinding.rideRequestAppCompatButton
        rideRequestAppCompatButton.background =
            rideRequestAppCompatButton.context.getDrawableCompat(R.drawable.ride_request_button_background)
        viewBinding.rideRequestAppCompatButton.setTextColor(
            rideRequestAppCompatButton.context.getColorFromTheme(
                if (isEnabled) R.attr.colorButtonTextPrimary else R.attr.colorTextDisabled,
            ),
        )
        rideRequestAppCompatButton.isEnabled = isEnabled
        rideRequestAppCompatButton.isClickable = isEnabled
    }

    private fun setSubmitButtonLoading(isLoading: Boolean) {
        viewBinding.rideRequestProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        val rideRequestAppCompatButton = viewBinding.rideRequestAppCompatButton
        if (isLoading) {
            // The text is never restored here when loading ends. The title setter that runs next
            // rewrites it.
            rideRequestAppCompatButton.text = ""
        }
    }

    private fun updatePrebookButtonVisibility(isVisible: Boolean) {
        viewBinding.torvaVexPrebookButton.isVisible = viewModel.isPrebookButtonVisible(isVisible)
    }

    private fun onRidePreviewLoaded() {
        updateSubmitButton()
        updatePrebookButtonVisibility(false)
        viewBinding.torvaVexSeparator.visible()
    }

    /**
     * The bottom container is shown here only when the new ride preview toggle is off. Both error
     * containers are hidden, and the submit button gets blank data.
     */
    private fun showLoadingState() {
        viewBinding.incentiveStripComposable.gone()
        viewBinding.torvaVexBottomContainer.isVisible = !FeatureToggle.NewTorvaVex.enabled
        viewBinding.torvaVexSingleButtonFailedContainer.isVisible = false
        viewBinding.torvaVexDoubleButtonFailedContainer.isVisible = false
        ridePreviewNavigator.updateSubmitButtonData(SubmitButtonState.Data("", true, false))
        updatePrebookButtonVisibility(true)
    }

    internal fun showRidePreviewError(exception: RidePreviewException) {
        viewBinding.incentiveStripComposable.gone()
        log(connectionErrorViewEvent)
        // Errors with a secondary action get the two-button layout.
        exception.ridePreviewErrorContent.secondaryButtonResource?.let {
            showDoubleButtonError(exception)
        } ?: showSingleButtonError(exception)
    }

    private fun showDoubleButtonError(exception: RidePreviewException) {
        val errorContent = exception.ridePreviewErrorContent
        viewBinding.torvaVexFailedImageOfDoubleButtonContainer.setImageResource(errorContent.iconResource)
        viewBinding.torvaVexFailedTitleTextOfDoubleButtonContainer.setText(errorContent.titleResource)
        viewBinding.torvaVexFailedDescriptionTextOfDoubleButtonContainer.text =
            exception.message ?: getString(R.string.ride_preview_failed_sub_title)
        viewBinding.torvaVexFailedPrimaryButton.apply {
            setText(requireContext().getString(errorContent.primaryButtonResource))
            setSafeOnClickListener {
                viewModel.onErrorPrimaryButtonClicked(errorContent)
            }
        }
        viewBinding.torvaVexFailedSecondaryButton.apply {
            setText(requireContext().getString(errorContent.secondaryButtonResource!!))
            setSafeOnClickListener {
                val appServiceType = viewModel.currentState.appServiceType.name.lowercase()
                if (errorContent == RidePreviewErrorContent.CabGatewayError) {
                    viewModel.logGatewayErrorDialogButtonClick(
                        appServiceTypeName(),
                        requireContext().getString(R.string.dismiss),
                    )
                }
                if (errorContent == RidePreviewErrorContent.InterCityGatewayError) {
                    viewModel.logGatewayErrorDialogButtonClick(
                        appServiceTypeName(),
                        requireContext().getString(R.string.dismiss),
                    )
                }
                // Pops back to the origin-destination entry. When that entry is not on the back
                // stack, popBackStack returns false and the activity handles back instead.
                if (!findNavController().popBackStack(originDestinationId(), false)) {
                    pressBackOnActivity()
                }
            }
        }
        viewBinding.torvaVexBottomContainer.isVisible = false
        viewBinding.torvaVexSingleButtonFailedContainer.isVisible = false
        viewBinding.torvaVexDoubleButtonFailedContainer.isVisible = true
    }

    private fun showSingleButtonError(exception: RidePreviewException) {
        val errorContent = exception.ridePreviewErrorContent
        viewBinding.torvaVexFailedImageOfSingleButtonContainer.setImageResource(errorContent.iconResource)
        viewBinding.torvaVexFailedTitleTextOfSingleButtonContainer.setText(errorContent.titleResource)
        viewBinding.torvaVexFailedDescriptionTextOfSingleButtonContainer.text =
            exception.message ?: getString(R.string.ride_preview_failed_sub_title)
        viewBinding.torvaVexFailedButton.setText(requireContext().getString(errorContent.primaryButtonResource))
        viewBinding.torvaVexFailedButton.setSafeOnClickListener {
            viewModel.onErrorPrimaryButtonClicked(errorContent)
        }
        viewBinding.torvaVexBottomContainer.isVisible = false
        viewBinding.torvaVexDoubleButtonFailedContainer.isVisible = false
        viewBinding.torvaVexSingleButtonFailedContainer.isVisible = true
    }

    private fun appServiceTypeName(): String = viewModel.currentState.appServiceType.name.lowercase()

    private fun onServiceSelected(newSelectedService: RideService) {
        updateSubmitButton()
        val surgePricingInfo = newSelectedService.surgePricingInfo
        // The surge screen opens on its own only for important surge info. Other surge info is
        // shown only through the capsule.
        if (surgePricingInfo != null && surgePricingInfo.isImportant) {
            openSurgeScreen(surgePricingInfo)
        }
        // The page is marked seen before navigating, so a later state emission does not show it
        // again. The service color must parse, or Color.parseColor throws
        // IllegalArgumentException. welcomeItems must be non-null, or the assertion throws.
        if (viewModel.isWelcomePageAutoShowRequired(newSelectedService)) {
            viewModel.seenWelcomePage(newSelectedService)
            findNavController().navigate(
                RidePreviewScreenDirections.actionToWelcome(
                    newSelectedService.ridePreviewServiceConfig.title,
                    Color.parseColor(newSelectedService.ridePreviewServiceConfig.color),
                    newSelectedService.welcomeItems!!.toNto(),
                ),
            )
        }
    }

    /**
     * When a probable price change exists, the change screen opens only if the view model also has
     * request info; otherwise nothing opens. Without a probable change, the plain surge screen
     * opens.
     */
    private fun openSurgeScreen(surgePricingInfo: SurgePricingInfo) {
        surgePricingInfo.probablePriceChange?.let {
            viewModel.currentSurgePriceChangeRequestInfo()?.let { surgePriceChangeRequestInfo ->
                findNavController().navigate(
                    RidePreviewScreenDirections.actionSurgePriceChangeDestination(
                        surgePricingInfo.toSurgePriceChangeNto(),
                        surgePriceChangeRequestInfo.toSurgePriceChangeRequestNto(),
                    ),
                )
            }
        } ?: findNavController().navigate(
            RidePreviewScreenDirections.actionSurgeScreenDestination(surgePricingInfo.toSurgePricingNto()),
        )
    }

    private fun updateSurgePriceUi(surgePricingInfo: SurgePricingInfo?) {
        surgePricingInfo?.let {
            viewBinding.surgeCardView.setOnClickListener { openSurgeScreen(surgePricingInfo) }
            viewBinding.torvaVexSurgeTitle.text = surgePricingInfo.title
            surgePricingInfo.probablePriceChange?.let {
                viewBinding.surgeLevelImage.setImageResource(R.drawable.ic_surge_not_deterministic)
            } ?: viewBinding.surgeLevelImage.setImageResource(R.drawable.ic_surge_deterministic)
            showSurgeCapsule()
        } ?: hideSurgeCapsule()
    }

    private fun showSurgeCapsule() {
        // The capsule animates in only when it is currently gone, after a 500 ms delay. Updates
        // while it is already visible change only its contents.
        if (viewBinding.surgeCardView.isGone) {
            launch {
                delay(500L)
                viewBinding.surgeCardView.makeCompatible()
                viewBinding.surgeCardView.visibleUp()
            }
        }
    }

    private fun hideSurgeCapsule() {
        launch {
            delay(200L)
            // Hiding waits 200 ms and runs only if the card is visible at that moment.
            if (viewBinding.surgeCardView?.visibility == View.VISIBLE) {
                viewBinding.surgeCardView.goneDown()
            }
        }
    }

    /**
     * Slides the card up from just below its slot. The offset is the measured height plus the
     * bottom margin, so a 48dp card with an 8dp margin starts 56dp down. Translation is set before
     * the card becomes visible so it does not flash at its final position.
     */
    private fun MaterialCardView.visibleUp() {
        val animator =
            ValueAnimator.ofInt(
                measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0),
                0,
            )
        translationY = (measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
        visibility = View.VISIBLE
        animator.addUpdateListener {
            translationY = (it.animatedValue as Int).toFloat()
        }
        animator.doOnEnd {
            // Pins the card exactly at its slot once the animation finishes.
            translationY = 0f
        }
        animator.start()
    }

    /**
     * Slides the card to the height-plus-margin offset below its slot, then sets it gone when the
     * animation ends.
     */
    private fun MaterialCardView.goneDown() {
        val animator =
            ValueAnimator.ofInt(
                measuredHeight + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0),
            )
        animator.addUpdateListener {
            translationY = (it.animatedValue as Int).toFloat()
        }
        animator.doOnEnd {
            gone()
        }
        animator.start()
    }

    private fun showSuccessSurgePriceChangeToast(result: SurgePriceResult) {
        viewBinding.torvaVexSuccessSurgePriceChange.surgePriceDownSuccessText.text =
            result.message
        viewBinding.torvaVexSuccessSurgePriceChange.root
            .fadeInAndVisible(resetAlpha = true)

        // Hides the toast after 3 s. The job is tied to the view lifecycle, so it is cancelled if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000L)
            viewBinding.torvaVexSuccessSurgePriceChange.root.fadeOutAndGone()
        }
    }

    private fun handleSsnVerification() {
        viewBinding.intercityVerificationNavigationComposable.setContent {
            PassengerTheme {
                SsnVerificationNavigation(
                    onDismiss = {
                        viewBinding.intercityVerificationNavigationComposable.fadeOutAndGone()
                    },
                )
            }
        }
        viewBinding.intercityVerificationNavigationComposable.fadeInAndVisible()
        // The status bar turns white while the verification view is shown.
        handleCustomStatusAndNavigationBar(android.R.color.white)
        viewModel.logShahkarShownEvent()
    }

    private fun handleNavigationStep(step: RidePreviewStep) {
        if (step is RidePreviewStep.PickupSuggestion) {
            // Only PickupSuggestion and ButtonUpdate are handled here. Other steps go through the
            // LiveData observer or the click handler.
            findNavController().navigate(RidePreviewScreenDirections.actionPickupSuggestionScreen(navArgs.param))
        } else if (step is RidePreviewStep.ButtonUpdate) {
            observeSubmitButtonUpdates()
        }
    }

    private fun updateBasedOnNavigationFlow() {
        // The step flow is collected on the background dispatcher, and each step is handled on
        // Main because handling touches views. An exception is printed and ends collection. Null
        // steps are skipped.
        launch {
            runCatching {
                withContext(coroutineContexts.bgDispatcher()) {
                    ridePreviewNavigator.getRidePreviewNavigationStepFlow().collect { step ->
                        withContext(Dispatchers.Main) {
                            step?.let { handleNavigationStep(it) }
                        }
                    }
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    private fun updateMapPadding(handler: RidePreviewMapHandler) {
        // This can run from the padding collector after the fragment has been detached, when the
        // view binding is no longer usable.
        if (!isAdded) {
            return
        }
        // The bottom layout height is raised to at least 330dp, has 28dp added, and is capped at
        // 512dp. For example, 200dp gives 358dp, 400dp gives 428dp, and 500dp gives 528dp, which
        // is capped to 512dp.
        val bottomPadding =
            (viewBinding.torvaVexBottomLayout.height.coerceAtLeast(330.dp) + 28.dp).coerceAtMost(512.dp)
        val topPadding = viewBinding.torvaVexHeaderContainer.bottom + 48.dp
        // Skips the map update when the padding has not changed.
        if (lastMapTopPadding == topPadding && lastMapBottomPadding == bottomPadding) {
            return
        }
        // The cache is written only after the equality check, so the next layout pass with the
        // same sizes returns before touching the map.
        lastMapBottomPadding = bottomPadding
        lastMapTopPadding = topPadding
        mapState.applyOnMap {
            handler.updateCameraPadding(topPadding, bottomPadding)
        }
    }

    private fun initMapHandler(handler: RidePreviewMapHandler) {
        handler.initialize()
        viewModel.selectedServiceCardData().observe(viewLifecycleOwner) {
            handler.updateSelectedServiceCard(it)
        }
    }

    private fun setUpBottomSheetStateFlow(handler: RidePreviewMapHandler) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(coroutineContexts.bgDispatcher()) {
                // updateMapPadding reads view sizes, so each emission is handed back to the main
                // dispatcher.
                surgeDisapprovedEventDebounce.collect {
                    withContext(Dispatchers.Main) {
                        updateMapPadding(handler)
                    }
                }
            }
        }
    }

    private fun setUpBottomSheet() {
        val shapeAppearanceModel =
            ShapeAppearanceModel
                .Builder()
                .setTopLeftCornerSize(16.dp.toFloat())
                .setTopRightCornerSize(16.dp.toFloat())
                .build()
        viewBinding.torvaVexBottomCardView.shapeAppearanceModel = shapeAppearanceModel
        // The corner shape is reapplied on every request state change.
        rideRequestViewModel.observe(viewLifecycleOwner) {
            handleIncentiveStripVisibility(it)
            viewBinding.torvaVexBottomCardView.shapeAppearanceModel = shapeAppearanceModel
        }
    }

    /**
     * Expansion hides the strip and separator in 200 ms. Otherwise they slide back in 300 ms, but
     * only once the preview is loaded.
     */
    private fun handleIncentiveStripVisibility(state: RideRequestViewModel.State) {
        if (state.isGoingToExpand) {
            viewBinding.incentiveStripComposable.slideDownAndGone(200L)
            viewBinding.marginViewSeparator.slideDownAndGone(200L)
        } else if (viewModel.torvaVex.value is Loaded) {
            viewBinding.marginViewSeparator.slideUpAndVisible(300L)
            viewBinding.incentiveStripComposable.slideUpAndVisible(300L)
        }
    }

    private fun observeBottomLayoutSize(lifecycleOwner: LifecycleOwner) {
        listenToViewSizeChange(viewBinding.torvaVexBottomLayout, lifecycleOwner)
    }

    private fun listenToViewSizeChange(
        view: View,
        lifecycleOwner: LifecycleOwner,
    ) {
        view.onViewSizeChangedListener(lifecycleOwner) {
            if (!rideRequestViewModel.currentState.isExpanded) {
                // Each size change writes a fresh random UUID because MutableStateFlow drops a
                // value equal to the current one. A fixed marker would emit only once, and later
                // resizes would never reach updateMapPadding. Changes while the request sheet is
                // expanded are ignored.
                surgeDisapprovedEventDebounce.value = UUID.randomUUID().toString()
            }
        }
    }

    private fun setIncentiveAreaContent(
        isExpanded: Boolean,
        sheetState: x1_2,
    ) {
        viewBinding.incentiveAreaNavigationComposable.setContent {
            IncentiveAreaContent(
                isExpanded,
                sheetState,
                ridePreviewButtonState.value,
                showLoading.value,
            )
        }
    }

    private fun handleIncentiveAreaState() {
        viewBinding.incentiveStripComposable.setContent {
            val questState by questViewModel.state()
            // Quest visibility is recomputed only when the quest state changes.
            val isQuestVisible by remember(questState) {
                mutableStateOf(questState.quest.isNotNull())
            }
            if (isQuestVisible) {
                QuestStrip(questState) { updateRidePreviewButtonState(it) }
            } else {
                SurpriseElementComponent(
                    surpriseElementViewModel,
                    viewModel::logSurpriseElementClicked,
                    { updateRidePreviewButtonState(it) },
                    { viewBinding.incentiveStripComposable.gone() },
                )
            }
        }
    }

    /**
     * Returns true for every step handled here. ServiceConfirmation also returns true for service
     * types other than Delivery and Cab, where nothing navigates. Null and any other step return
     * false.
     */
    private fun navigateToStep(step: RidePreviewStep?): Boolean {
        if (step == RidePreviewStep.ServiceConfirmation) {
            when (viewModel.currentState.appServiceType) {
                AppServiceType.Delivery -> navigateToDeliveryConfirmation()
                AppServiceType.Cab -> navigateToPeykTransition()
                else -> {}
            }
            return true
        }
        if (step == RidePreviewStep.OriginConfirmation) {
            navigateToOriginConfirmation()
            return true
        }
        if (step == RidePreviewStep.RequestRide) {
            rideRequestHandler.requestRide()
            return true
        }
        if (step == RidePreviewStep.PickupSuggestion) {
            findNavController().navigate(RidePreviewScreenDirections.actionPickupSuggestionScreen(navArgs.param))
            return true
        }
        if (step == RidePreviewStep.Guide) {
            viewModel.currentSelectedService?.let {
                viewModel.markGuideAsSeen(it)
            }
            findNavController().navigate(RidePreviewScreenDirections.actionToGuide(false))
            return true
        }
        if (step == RidePreviewStep.Prebook) {
            gotoPrebookSubmitScreen()
            return true
        }
        return false
    }

    private fun navigateToDeliveryConfirmation() {
        findNavController().navigate(RidePreviewScreenDirections.actionToDeliveryConfirmation())
    }

    private fun navigateToPeykTransition() {
        findNavController().navigate(RidePreviewScreenDirections.actionPeykTransitionDialog())
    }

    private fun navigateToOriginConfirmation() {
        popServiceCategoryIfNeeded()
        findNavController().navigate(
            RidePreviewScreenDirections.actionToOriginConfirmationView(navArgs.param.origin),
        )
    }

    /**
     * Pops the nested category stack only when its first fragment is not the vertical category
     * screen and the destination-first flow is eligible.
     */
    private fun popServiceCategoryIfNeeded() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.torvaVexServiceCategoryContainer) as NavHostFragment
        val simpleName = RidePreviewVerticalServiceCategoryScreen::class.simpleName
        val fragments = navHostFragment.childFragmentManager.fragments
        if (simpleName != fragments.firstOrNull()?.javaClass?.simpleName &&
            destinationFirstFlowGuideNavigator.navigateToDestFirstIsEligible()
        ) {
            serviceCategoryNavController.popBackStack()
        }
    }

    private fun onAddDestinationClicked() {
        log(rideSettingClick)
        log(RidePreviewEvents.ridePreviewAddDestination)
        findNavController().navigate(
            RidePreviewScreenDirections.actionToSettingOption(),
        )
    }

    private fun onDiscountButtonClicked() {
        log(ridePreviewVoucher)
        if (viewModel.isRewardListAvailable()) {
            findNavController().navigate(RidePreviewScreenDirections.actionToVoucher())
        } else {
            findNavController().navigate(RidePreviewScreenDirections.actionGlobalVoucherDialog())
        }
    }

    /**
     * NavController.navigate throws IllegalArgumentException when the action is not reachable from
     * the current destination, for example after a second tap once navigation has begun.
     */
    private fun onEditOriginClicked() {
        try {
            findNavController().navigate(RidePreviewScreenDirections.actionToSettingOption())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun onEditDestinationClicked(
        destination: Coordinates,
    ) {
        try {
            findNavController().navigate(RidePreviewScreenDirections.actionToSettingOption())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun handleBackPress() {
        if (viewModel.currentState.appServiceType == AppServiceType.Delivery) {
            deliveryFlowNavigator.backToReceiverClicked()
        }
    }

    /**
     * Delivery back handling runs first, then this screen is popped. The next screen is either the
     * destination-first graph or destination selection, with the first destination as the current
     * one and an empty list. Returning true marks back as consumed.
     */
    override fun onBackPressed(): Boolean {
        handleBackPress()
        findNavController().popBackStack()
        if (destinationFirstFlowGuideNavigator.navigateToDestFirstIsEligible() && !navArgs.param.shouldShowLegacyFlow) {
            viewModel.backHandleDestFirst(
                navArgs.param.origin.toLatLng(),
                navArgs.param.destinations.first().toLatLng(),
            )
            findNavController().navigate(DestinationFirstDirections.destinationFirstGraph())
        } else {
            val directions =
                RidePreviewScreenDirections.actionGlobalNewDestinationSelectionView(
                    null,
                    null,
                    null,
                    DestinationScreenParams(
                        origin = navArgs.param.origin,
                        destinations = emptyList(),
                        currentDestination = navArgs.param.destinations.first(),
                        waitingTime = navArgs.param.waitingTime,
                        hasReturn = navArgs.param.hasReturn,
                    ),
                )
            findNavController().navigate(directions)
        }
        return true
    }

    /**
     * Only a surge price request paired with its result is handled here. Every other pair goes to
     * the base class.
     */
    override fun onResultProvided(
        request: Any,
        result: Any,
    ): Boolean {
        if (request is SurgePriceRequest && result is SurgePriceResult) {
            showSuccessSurgePriceChangeToast(result)
            return true
        }
        return super.onResultProvided(request, result)
    }
}
