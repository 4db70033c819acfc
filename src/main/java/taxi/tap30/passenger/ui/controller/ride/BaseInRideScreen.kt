package taxi.tap30.passenger.ui.controller.ride

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import chat.navigateToChat
import chatpreview.PassengerChatPreviewViewModel
import chatpreview.shouldShowPreview
import chatvisibility.ChatVisibilitySubject
import coreservice.NavigationViewModel
import coreservicenavigation.CoreServiceNavigation
import coroutine.launchWhenCreated
import deeplink.BaseDeepLinkHandlerViewModel
import deeplink.DeepLink
import dialog.DialogViewModel
import inride.NavigationResult
import inride.RideViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mapdecorator.MapDecorator
import mappresenter.MapPresenter
import mapscreen.MapScreenStateHolder
import mapscreen.RideScreenViewModel
import mapscreen.ScreenType
import navigator.FindingDriverNavigator
import navigator.RideNavigator
import navigator.RideRequestNavigator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.getKoin
import refreshride.RefreshRideUseCase
import ridecancellation.RideCancellationViewModel
import ridenavigation.RideNavigationViewModel
import rideusecase.RideUseCase
import safety.SafetyStatus
import safetystatus.SafetyStatusViewModel
import shake.ShakeDetector
import shareride.ShareRideViewModel
import statusbar.StatusBarStyle
import tapsinavigator.SollafenNavigator
import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.ui.safetyv2.screens.SafetyShakeBottomSheetDialog
import taxi.tap30.passenger.ui.tip.InRideTipScreen
import taxi.tap30.passenger.ui.widget.AnonymousCallTutorialDialog
import vibration.vibrateByPattern

/**
 * Display shared view base for in ride fragments.
 */
abstract class BaseInRideScreen : BaseFragment() {
    abstract val myLocationComponentView: MyLocationComponentView

    val navigationViewModel by viewModel<NavigationViewModel>()
    val passengerChatPreviewViewModel by activityViewModel<PassengerChatPreviewViewModel>()
    val shareRideViewModel by viewModel<ShareRideViewModel>()
    private val deepLinkViewModel: BaseDeepLinkHandlerViewModel by getKoin().inject()
    private val refreshRideUseCase: RefreshRideUseCase by getKoin().inject()
    val chatVisibilitySubject: ChatVisibilitySubject by getKoin().inject()
    val mapDecorator: MapDecorator by getKoin().inject()
    val rideCancellationViewModel by viewModel<RideCancellationViewModel>()
    val getRideUseCase: RideUseCase by getKoin().inject()
    /**
     * Lazy, so the ride is read on first access and never refreshed for this fragment.
     */
    val currentRide: Ride? by lazy { getRideUseCase.getRide().value }
    val rideViewModel by activityViewModel<RideViewModel>()
    val navigationEventViewModel by viewModel<RideNavigationViewModel>()
    val rideScreenViewModel by activityViewModel<RideScreenViewModel>()
    val safetyStatusViewModel by activityViewModel<SafetyStatusViewModel>()
    val rideRequestNavigator: RideRequestNavigator by getKoin().inject()
    private val findingDriverNavigator: FindingDriverNavigator by getKoin().inject()
    private val shakeDetector = ShakeDetector()
    private val mapScreenStateHolder by activityViewModel<MapScreenStateHolder>()
    val dialogViewModel by viewModel<DialogViewModel>()
    val sollafenNavigator: SollafenNavigator by getKoin().inject()
    private val rideNavigator: RideNavigator by getKoin().inject()
    val mapPresenter by lazy { MapPresenter(requireContext()) }
    private var debounceJob: Job? = null
    private var chatNavigationPending = false

    val tipScreenTag: String
        get() = "TipScreen"

    /**
     * Shake detection runs only between ON_START and ON_STOP, so a shake never opens the safety
     * dialog while the screen is stopped.
     */
    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    startShake()
                }

                Lifecycle.Event.ON_STOP -> {
                    stopShake()
                }

                else -> Unit
            }
        })
    }

    fun handleDeepLink() {
        val deepLink = deepLinkViewModel.currentDeepLink()
        if (deepLink is DeepLink.TipAmount) {
            openTipPage(deepLink.amount)
            // Only a TipAmount link is marked handled; any other link stays current.
            deepLinkViewModel.deepLinkHandled(deepLink)
        }
    }

    fun handleNavigation(navigation: NavigationResult) {
        when (navigation) {
            is NavigationResult.Prebook -> {
                navigateToRideRequest()
                // Announces the notice for accessibility services after navigating.
                requireView().announceForAccessibility(getString(navigation.noticeType.messageResourceId))
            }

            is NavigationResult.Ride -> {
                fetchCurrentRide(navigation.ride)
                requireView().announceForAccessibility(getString(navigation.noticeType.messageResourceId))
            }

            is NavigationResult.Finding -> {
                navigateToRideInfo(navigation.ride)
            }
        }
        // Runs after every branch, including Finding, which makes no announcement.
        navigationEventViewModel.navigationCompleted()
    }

    open fun checkChatOrMessageEnabled() {
        rideChatStateDebounce(
            coroutineScope = viewLifecycleOwner.lifecycleScope,
            destinationFunction = {
                if (passengerChatPreviewViewModel.currentState.shouldShowPreview() && !chatNavigationPending) {
                    navigateToChat()
                }
            }
        )
    }

    open fun checkToShowRideOrSafety() {
        val rideState = rideViewModel.currentState
        val safetyStatus = safetyStatusViewModel.status.value

        checkChatOrMessageEnabled()
        updateSafetyEnabled()

        // While a safety session is in progress, the map config and driver marker updates below
        // are skipped.
        when (safetyStatus) {
            is SafetyStatus.InProgress -> {
                showSafetyInProgress()
                return
            }

            is SafetyStatus.Other, SafetyStatus.Idle, null -> Unit
        }
        hideSafetyInProgress()

        rideState.mapConfig.onLoad { mapConfig -> updateMapConfig(mapConfig) }
        rideState.driverMarkerUrl.onLoad {
            // A loaded marker URL alone is not enough; without an active ride the marker is left
            // as is.
            val ride = rideState.activeRide.data ?: return@onLoad
            updateDriverMarker2(ride)
        }
    }

    override fun dispose() {
        super.dispose()
        // Restores the visibility that onViewCreated set to false.
        chatVisibilitySubject.send(true)
    }

    fun rideChatStateDebounce(
        waitMs: Long = 300L,
        coroutineScope: CoroutineScope,
        destinationFunction: () -> Unit
    ) {
        // Each call cancels the pending job, so of several calls within waitMs only the last one
        // runs destinationFunction.
        debounceJob?.cancel()

        debounceJob = coroutineScope.launch {
            delay(waitMs)

            // The caller's scope decides whether the action still runs.
            if (coroutineScope.isActive) {
                destinationFunction()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapScreenStateHolder.updateScreen(ScreenType.Ride)
        chatVisibilitySubject.send(false)
        handleDeepLink()
        navigationViewModel.navigateProvider.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                is CoreServiceNavigation.ShowLoading -> sollafenNavigator.navigateToSollafenScreen(
                    requireActivity(),
                    SollafenScreen.General.CoreServiceLoading
                )

                null -> Unit
            }
        }
        StatusBarStyle.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        observeSafetyStatusViewModel()
        subscribeToShareRide()
        // Draws the ride already held in state, so the map is filled before the observers below
        // deliver anything.
        with(rideScreenViewModel.currentState) {
            activeRide.data?.let {
                updateRideOnMap(it, rideExtraInfo, driverMapMarkerUrl.data)
            }
        }
        passengerChatPreviewViewModel.observe(viewLifecycleOwner) {
            checkChatOrMessageEnabled()
        }
        subscribeToViewModel()
    }

    override fun onResume() {
        super.onResume()
        refreshRideUseCase.execute()

        checkChatOrMessageEnabled()
        // The check above fires 300 ms later, so it reads this false value rather than the flag as
        // it stood on resume.
        chatNavigationPending = false
    }

    override fun onDestroyView() {
        mapDecorator.onDestroyView()
        mapPresenter.onDestroyed()
        mapPresenter.onViewDetached()
        // The job runs in the view's lifecycle scope; it is cancelled and dropped here so no chat
        // navigation is attempted after the view is gone.
        debounceJob?.cancel()
        debounceJob = null
        super.onDestroyView()
    }

    fun openChangePaymentScreen() {
        sollafenNavigator.navigateToSollafenScreen(requireActivity(), SollafenScreen.Ride.RidePayment)
    }

    fun openTipPage(tipAmountDeepLink: String? = null) {
        // Throws if no ride was present when currentRide was first read.
        InRideTipScreen
            .create(currentRide!!.id, tipAmountDeepLink)
            .show(childFragmentManager, tipScreenTag)
    }

    fun subscribeToShareRide() = subscribe(shareRideViewModel) { }

    open fun observeSafetyStatusViewModel() {
        subscribe(safetyStatusViewModel) {
            updateSafetyEnabled()
        }
        // Bound to the view's lifecycle, like the chat preview and navigation observers.
        safetyStatusViewModel.status.observe(viewLifecycleOwner) {
            if (it != null) {
                checkToShowRideOrSafety()
            }
        }
    }

    open fun subscribeToViewModel() {
        subscribeOnView(dialogViewModel) { }

        rideViewModel.anonymousCallDialog.observe(
            viewLifecycleOwner
        ) {
            if (it != null)
                showAnonymousCallDialog(it)
        }

        navigationEventViewModel.observe(viewLifecycleOwner) {
            handleNavigation(it.navigation)
        }

        launchWhenCreated {
            rideScreenViewModel.mapConfigChangesStateFlow.filterNotNull()
                .collect {
                    updateMapConfig(it)
                }
        }

        rideScreenViewModel.observe(viewLifecycleOwner) { state ->
            val hasPickupRoute = state.pickupRouteData != null
            // The driver marker is hidden while a pickup route is present.
            mapPresenter.updateShouldShowDriverMarkerState(!hasPickupRoute)
            state.activeRide.onLoad { ride ->
                updateRideOnMap(ride, state.rideExtraInfo, state.driverMapMarkerUrl.data)
            }
        }

        // Bound to the view's lifecycle; each state change re-runs the chat, safety and map
        // checks.
        rideViewModel.observe(viewLifecycleOwner) {
            checkToShowRideOrSafety()
        }
    }

    fun navigateToChat(focusOnTypingEnabled: Boolean = false) {
        // The flag is set before the ride check, so it stays true until the next onResume even
        // when no chat opens.
        chatNavigationPending = true
        val previewState = passengerChatPreviewViewModel.currentState
        val ride = previewState.ride.data ?: return
        val activity = requireActivity()
        activity.navigateToChat(ride, focusOnTypingEnabled)
    }

    fun updateMapConfig(mapConfig: MapConfig) {
        mapPresenter.mapConfigUpdated(mapConfig)
    }

    @SuppressLint("NewApi")
    fun navigateToRideRequest() {
        // Without an active ride, ride request opens with no preview deep link.
        val ride = rideViewModel.currentState.activeRide.data

        if (ride != null) {
            rideRequestNavigator.rideToRideRequest(
                requireActivity(), DeepLink.createForRidePreview(
                    ride.origin.location.toLatLng(),
                    ride.destinations.map { it.location.toLatLng() },
                    ride.serviceKey,
                    null,
                    waitingTime = ride.waitingTime,
                    hasReturn = ride.hasReturn,
                    needTrunk = ride.needTrunk,
                    silentMode = ride.silentMode
                )
            )
        } else {
            rideRequestNavigator.rideToRideRequest(requireActivity(), null)
        }
    }

    fun navigateToRideInfo(ride: Ride) {
        // The tip sheet is dismissed before leaving for ride info.
        val fragment = childFragmentManager.findFragmentByTag(tipScreenTag)
        (fragment as? BaseBottomSheetDialogFragment)?.dismiss()
        rideNavigator.navigate(requireActivity(), ride.id)
    }

    fun fetchCurrentRide(ride: Ride) {
        // Null tags count as not prebooked, so such a ride goes to finding-driver.
        if (ride.tags?.any { it is RideTag.Prebook } == true)
            navigateToRideRequest()
        else {
            findingDriverNavigator.openFindingDriver(requireActivity())
        }
    }

    fun updateSafetyEnabled() {
        // requireContext throws when the fragment is detached; that failure, like any from the
        // detector, is dropped.
        runCatching {
            // Shake stays disabled while a safety session is in progress, so a second one cannot
            // start from a shake.
            shakeDetector.setEnabled(
                requireContext(),
                safetyStatusViewModel.status.value !is SafetyStatus.InProgress && safetyStatusViewModel.currentState
                    .isEnableAndAvailable()
            )
        }
    }

    open fun showSafetyInProgress() {
        mapPresenter.updateSafety(safetyStatusViewModel.status.value as? SafetyStatus)
    }

    open fun hideSafetyInProgress() {
        mapPresenter.updateSafety(safetyStatusViewModel.status.value as? SafetyStatus)
    }

    fun startShake() {
        runCatching {
            shakeDetector.start(requireContext()) {
                // The shake callback can arrive after the fragment is removed; nothing runs in
                // that case.
                if (!isAdded) return@start
                val fragmentManager = activity?.supportFragmentManager
                // The tag lookup keeps repeated shakes from stacking several safety dialogs.
                if (fragmentManager != null &&
                    fragmentManager.findFragmentByTag("SafetyShakeBottomSheetDialog") == null
                ) {
                    requireContext().vibrateByPattern(longArrayOf(0L, 50L, 50L, 40L))
                    SafetyShakeBottomSheetDialog().show(fragmentManager, "SafetyShakeBottomSheetDialog")
                }
            }
        }
    }

    fun stopShake() {
        runCatching {
            shakeDetector.stop(requireContext())
        }
    }

    fun clearMap() {
        mapPresenter.clearAll()
    }

    fun updateDriverMarker2(ride: Ride) {
        mapPresenter.updateDriverMarker(
            rideScreenViewModel.currentState.driverMapMarkerUrl.data,
            ride
        )
    }

    fun showAnonymousCallDialog(phoneNumber: String) {
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The dialog is shown under this fragment's own tag; whatever is already registered under
        // it is removed in the same transaction.
        val currentActiveFragment = fragmentManager.findFragmentByTag(tag)

        if (currentActiveFragment != null) {
            transaction.remove(currentActiveFragment)
        }

        // Back pops this transaction, dismissing the dialog and undoing the removal.
        transaction.addToBackStack(null)

        val standardDialogFragment = AnonymousCallTutorialDialog.newInstance(phoneNumber)
        standardDialogFragment.show(transaction, tag)
    }

    fun shareGeneral(text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.send)))
    }

    fun updateRideOnMap(
        it: Ride,
        rideExtraInfo: RideExtraInfo?,
        driverMapMarkerUrl: String?,
    ) {
        mapPresenter.updateMap(it, rideExtraInfo, driverMapMarkerUrl)

        // Finished and canceled rides are drawn first and then cleared from the map.
        when (it.status) {
            RideStatus.FINISHED, RideStatus.CANCELED -> {
                clearMap()
            }

            else -> Unit
        }
    }
}
