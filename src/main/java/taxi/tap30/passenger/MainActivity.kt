/*
 * Hosts the passenger app's main screen: a Compose navigation graph, a map fragment shown or
 * hidden by screen state, and an overlay that turns in-app alerts into toasts. onCreate installs
 * the splash screen, may hand off to a senior-mode web page, then inflates the layout and
 * subscribes view models. Only after that does it try the pending deep link and build the map.
 * Deep links are stored in DeepLinkDataStore and dispatched only once the logged-in state reports
 * a user status past init, so each state update retries a link that is still waiting. A static
 * last-seen user status lets a change to Unavailable restart the whole process.
 */
package taxi.tap30.passenger

import app.orderhistory.ui.ActiveOrderUiModel
import alert.InAppAlert
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.home.announcement.AnnouncementViewModel
import app.locale.ThemeChangeListener
import auth.AuthState
import app.location2.AuthNavigationDestination
import bindings.MainActivityBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import compose.extension.state
import app.debug3.DebugTool
import deeplink3.DeepLinkViewModel
import deeplink.DeepLinkDataStore
import deeplink.DeepLinkDefinition
import app.theme2.PassengerTheme
import app.favorite.addfavorite.FavoriteAddResultViewModel
import inappalert.InAppAlertViewModel
import userlocation.startup.AppStartupViewModel as ApplicationInitializer
import io.embrace.android.embracesdk.annotation.StartupActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import latlng.toMapLatLng
import locationpermission.UpdateLocationPermissionStatus
import app.auth5.AuthViewModel2
import app.auth5.LoggedInViewModel
import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapController
import app.mylocation.MyLocationComponentViewModel
import app.navigation.routes4.MainActivityComposables
import app.navigation.routes4.ScreenNavigator
import network.NetworkState
import notification.PushNotificationUseCase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.map5.MapFragmentBuilder
import app.map5.MapFragmentProvider
import app.map5.MapStateManagerViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import app.resource.Idle
import app.resource.Resource
import app.result.ResultRelayViewModel as ResultProviderFactory
import availability.SeniorModeStartViewModel
import inride.SmartSuggestionViewModel
import app.navigation.removeWithOutro
import app.startup.StartupTracer as JudgmentDay
import app.startup.LaunchSource
import app.startup.startupMarker
import app.view.util.StatusBar
import sollafen.maps.view.MapFragment
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.data.PushNotificationStatus
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.UserLocation
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.ConfirmationCodeNto
import taxi.tap30.passenger.feature.superapp.webview.WebActivity
import ui.snackbar.localToast as LocalToast
import app.weblink.WebLink

@StartupActivity
class MainActivity : BaseActivity(), ThemeChangeListener, MapFragmentProvider {
    private val debugTool: DebugTool by inject()
    private val loggedInViewModel: LoggedInViewModel by viewModel()
    private val passengerViewModel: FaqViewModel by viewModel()
    private val authViewModel: AuthViewModel2 by viewModel()
    private val launcherViewModel: SeniorModeStartViewModel by viewModel()
    private val deepLinkManager: DeepLinkDataStore by inject()
    private val adService: ActiveOrderUiModel by inject()
    private val networkState: NetworkState by inject()
    private val navigator: ScreenNavigator by inject()
    private val resultProvider: ResultProviderFactory by viewModel()
    private val locationViewModel: MyLocationComponentViewModel by viewModel()
    private val announcementViewModel: AnnouncementViewModel by viewModel()
    private val smartSuggestionViewModel: SmartSuggestionViewModel by viewModel()
    private val resultViewModel: FavoriteAddResultViewModel by viewModel()
    private val mapViewModel: MapStateManagerViewModel by viewModel()
    private val mapScreenViewModel: ScreenStateHolder by viewModel()
    private val inAppMessageViewModel: InAppAlertViewModel by viewModel()
    private val initializer: ApplicationInitializer by viewModel()
    private val deepLinkHandler: DeepLinkViewModel by viewModel()
    private val pushNotificationUseCase: PushNotificationUseCase by inject()

    /**
     * Assigned in onCreate only after the senior-launch check, so it stays uninitialized when that
     * check finishes the activity.
     */
    lateinit var mainActivityBinding: MainActivityBinding

    private fun onUserStateUpdated(it: LoggedInViewModel.State) {
        // Each logged-in state emission retries the pending deep link. Links that arrived before
        // the user status was ready are dispatched here.
        consumeDeepLink()
    }

    // Restarts the process once the user status changes to unavailable.
    private fun restartOnUserStatusChange(it: LoggedInViewModel.State) {
        // Duplicate emissions with the same status return early. Only an actual change to
        // Unavailable restarts the process, and ProcessPhoenix kills the current one and starts
        // the intent in a fresh one.
        if (lastUserStatus == it.userStatus) return
        lastUserStatus = it.userStatus

        if (lastUserStatus.data != UserStatus.Unavailable) return
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ProcessPhoenix.triggerRebirth(this, intent)
    }

    private fun onAuthStateChanged(it: AuthViewModel2.State) {
        when (it.authState) {
            AuthState.Authenticated -> openWebPage(it.webLink)
            AuthState.Phone -> navigateToSignIn(it.phoneNumber, it.countDownTime)
            AuthState.Logout -> loggedInViewModel.logout()
            else -> Unit
        }
        // Clearing after each handling stops a re-delivered state, for example after the observer
        // resubscribes, from opening the page or navigating a second time.
        authViewModel.clearState()
    }

    private fun consumeDeepLink(fromIntent: Boolean = false) {
        // Nothing happens without a pending link. When called from onNewIntent, the intent is
        // dropped before the user-status check, but the link itself stays in the data store for a
        // later retry.
        val deepLinkReference = deepLinkManager.currentDeepLink() ?: return
        if (fromIntent) setIntent(null)

        // A null or not-yet-past-init status returns without dispatching. The link stays pending
        // until onUserStateUpdated calls this again.
        val userStatus = loggedInViewModel.currentState.userStatus.data ?: return
        if (!userStatus.isPastInit()) return

        dispatchDeepLink(deepLinkReference)
    }

    private fun dispatchDeepLink(deepLinkReference: DeepLinkDefinition) {
        // JudgmentDay is told about the navigation before the link is handed to deepLinkHandler.
        JudgmentDay.onNavigatedAway()
        deepLinkHandler.informDeepLink(deepLinkReference)
        // A screen link, or an action link (the menu, orders, a tile, the maps mini-app), is done once sent on (each
        // user-state update or return to this activity would send it again); other kinds stay pending for the screen
        // that reads them.
        if (deepLinkReference is DeepLinkDefinition.MainScreen || deepLinkReference is DeepLinkDefinition.DeepLinkAction) {
            deepLinkManager.deepLinkHandled(deepLinkReference)
        }
    }

    private fun observeResults() {
        // Both outcomes show a toast and then call resultHandled, so a re-observed result does not
        // show the toast twice.
        resultViewModel.observe(this) {
            it.resultStatus
                .onLoad {
                    Toast.makeText(this, getText(R.string.favorite_success), Toast.LENGTH_SHORT).show()
                    resultViewModel.resultHandled()
                }.onFailed { _, t ->
                    Toast.makeText(this, t, Toast.LENGTH_SHORT).show()
                    resultViewModel.resultHandled()
                }
        }
    }

    fun openBellazaApp(initialUrl: String? = null) {
        // With a URL the target is opened as ACTION_VIEW on that URI. With null it is a plain
        // launch with no data.
        startActivity(
            Intent(this, app.bellaza.presentation.ui.MainActivity::class.java).apply {
                if (initialUrl != null) {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(initialUrl)
                }
            },
        )
    }

    /**
     * The checks run in order, so the push flag wins. A push-opened intent that also carries
     * ACTION_VIEW and a URI yields Push, not DeepLink. An intent matching none of the checks, or a
     * null intent, gives Unknown.
     */
    private fun resolveLaunchSource(intent: Intent?): LaunchSource {
        if (intent == null) return LaunchSource.Unknown
        if (intent.extras?.getBoolean(ON_PUSH_NOTIFICATION_CLICKED) == true) return LaunchSource.Push
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) return LaunchSource.DeepLink
        if (intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            return LaunchSource.Launcher
        }
        return LaunchSource.Unknown
    }

    private fun applyStatusBarStyle() {
        StatusBar.zero(this)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
    }

    private fun onSplashExitAnimation(it: SplashScreenViewProvider) {
        // After the splash is removed, the window is set back to fit system windows (API 31+) and
        // the status bar style is applied again.
        it.removeWithOutro(this)
        restoreWindowFit()
    }

    // Opens the senior mode web page instead of the main flow when launched from the launcher.
    private fun handleSeniorLaunch(): Boolean {
        // Runs only for launcher starts, and only when the view model already has a URL after
        // onLauncherStart. Otherwise the normal main flow continues.
        if (resolveLaunchSource(intent) != LaunchSource.Launcher) return false
        launcherViewModel.onLauncherStart()
        val seniorWebViewUrl = launcherViewModel.currentState.seniorWebViewUrl ?: return false
        startupMarker("startup.senior.decided")
        WebActivity.startSeniorMode(this, seniorWebViewUrl)
        finish()
        return true
    }

    override fun getRequireMapFragment(): MapFragment? {
        // Returns null when the container view or its fragment is absent. setupMapInternal relies
        // on this to decide whether to build a new map fragment.
        val frag = mainActivityBinding.mapContainerView.findViewById<FragmentContainerView>(R.id.mapContainer)
        return frag?.getFragment<MapFragment?>()
    }

    override fun handleThemeChange() {
        // Restarts the whole process into a fresh task, the same way a user-status change does, so
        // the new theme applies from scratch.
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            )
        }
        ProcessPhoenix.triggerRebirth(this, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, as the core splash screen library
        // requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // The launch source is read here, before the push-clicked extra is removed further down.
        JudgmentDay.onMainActivityCreated(this, resolveLaunchSource(this.intent))

        // Only a fresh start can be redirected to senior mode. A recreation with saved state
        // always continues into the main flow.
        if (savedInstanceState == null && handleSeniorLaunch()) return

        // With the animation enabled, the exit runs removeWithOutro. If the auth destination is
        // Splash, the splash is removed at once, through the platform API on Android S and above.
        // In any other case the default exit is left in place.
        if (loggedInViewModel.currentState.isSplashAnimationEnabled) {
            splashScreen.setOnExitAnimationListener { onSplashExitAnimation(it) }
        } else if (loggedInViewModel.currentState.authNavigationDestination == AuthNavigationDestination.Splash
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                getSplashScreen().setOnExitAnimationListener { it.remove() }
            } else {
                splashScreen.setOnExitAnimationListener { it.remove() }
            }
        }

        // The intent's deep link is stored first so that consumeDeepLink, called after the
        // subscriptions, can find it.
        deepLinkManager.setDeepLinkByIntent(intent)
        applyStatusBarStyle()

        Trace.beginSection("startup.activity.inflate")
        // Each traced step pairs beginSection with endSection in finally, so the trace sections
        // stay balanced even if the step throws.
        try {
            mainActivityBinding = MainActivityBinding.inflate(layoutInflater)
            setContentView(mainActivityBinding.root)
        } finally {
            Trace.endSection()
        }
        // Removing the flag means a later read of this intent no longer counts as a push launch.
        if (intent.extras?.getBoolean(ON_PUSH_NOTIFICATION_CLICKED) == true) {
            intent.removeExtra(ON_PUSH_NOTIFICATION_CLICKED)
        }
        logNotificationOpened(intent)
        // Seeds the static status before observers attach, so the restart check compares against
        // the status at creation time rather than treating the first emission as a change.
        lastUserStatus = loggedInViewModel.currentState.userStatus
        Trace.beginSection("startup.activity.subscribe_view_models")
        try {
            subscribeViewModels()
        } finally {
            Trace.endSection()
        }
        consumeDeepLink()
        Trace.beginSection("startup.activity.nav_graph")
        try {
            setupMainComposeView()
        } finally {
            Trace.endSection()
        }
        Trace.beginSection("startup.activity.init_map")
        try {
            initMap()
        } finally {
            Trace.endSection()
        }
        observeResults()
        locationViewModel.activityCreated()
        locationViewModel.componentCreated()
        setupInAppMessageComposeView()

        // Every emitted user location is pushed onto the map marker for as long as the activity's
        // lifecycle scope lives.
        lifecycleScope.launch {
            locationViewModel
                .userLocationFlow
                .collect { setLastLocationOnFragment(it) }
        }
    }

    private fun setLastLocationOnFragment(it: UserLocation) {
        mapViewModel.applyOnMap {
            updateLocation(it.toMapLatLng())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any auth state left unhandled and detaches the map view model from this
        // activity's fragment.
        authViewModel.clearState()
        mapViewModel.detach()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent replaces the stored deep link and is tried at once. fromIntent also clears
        // the activity's current intent.
        deepLinkManager.setDeepLinkByIntent(intent)

        consumeDeepLink(true)

        logNotificationOpened(intent)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        JudgmentDay.onUserInteraction()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        JudgmentDay.onUserLeaveHint()
    }

    /**
     * A null link does nothing. Otherwise the web activity opens with a fade transition.
     */
    fun openWebPage(webLink: WebLink?) {
        if (webLink == null) return
        WebActivity.start(this, webLink.url, webLink.rotationEnabled)
        overridePendingTransition(
            com.webengage.sdk.android.R.anim.fade_in,
            com.webengage.sdk.android.R.anim.fade_out,
        )
    }

    /**
     * setDecorFitsSystemWindows exists only from API 30, so it is called behind the S check. The
     * status bar style is applied on every version.
     */
    private fun restoreWindowFit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setDecorFitsSystemWindows(true)
        }
        applyStatusBarStyle()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this result code is handled. A missing extra, or one that is not a
        // FavoriteResultNto, is dropped silently. A match is passed to resultProvider under the
        // FavoriteSelectionRequest key.
        if (resultCode == 2049) {
            data
                ?.getSerializableExtra("selectedLocation")
                ?.let { it as? FavoriteResultNto }
                ?.let { resultProvider.onResultProvided(FavoriteSelectionRequest, it) }
        }
    }

    private fun initMap() {
        lifecycleScope.launch {
            // filterNotNull holds map setup until a style exists. collectLatest means each new
            // style emission runs setupMap again.
            mapViewModel
                .mapStyleState
                .filterNotNull()
                .collectLatest { setupMap(it) }
        }

        lifecycleScope.launch {
            mapScreenViewModel
                .screen
                .collectLatest {
                    // RideScreen.Unknown hides the map container and every other screen shows it.
                    if (it == RideScreen.Unknown) {
                        hideMapContainer()
                    } else {
                        showMapContainer()
                    }
                }
        }
    }

    fun hideMapContainer() {
        with(mainActivityBinding.mapContainerView) {
            // The guards skip a visibility write when the container is already in the wanted
            // state.
            if (visibility != View.VISIBLE) return
            visibility = View.GONE
        }
    }

    fun showMapContainer() {
        with(mainActivityBinding.mapContainerView) {
            if (visibility == View.VISIBLE) return
            visibility = View.VISIBLE
        }
    }

    /**
     * Accepts null, which consumeDeepLink uses to drop the intent it came from.
     */
    override fun setIntent(newIntent: Intent?) {
        super<BaseActivity>.setIntent(newIntent)
    }

    fun setupMainComposeView() {
        mainActivityBinding.mainComposeView.setContent {
            MainActivityComposables.mainNavGraphLambda(currentComposer, 0)
        }
    }

    private fun setupInAppMessageComposeView() {
        with(mainActivityBinding) {
            overlayComposeView.setContent {
                PassengerTheme {
                    // Reading the state value inside composition recomposes on each new alert.
                    // LaunchedEffect keyed on the message shows it once per distinct value. After
                    // showing it, onMessageConsumed is called, while a null message does nothing.
                    val message = inAppMessageViewModel.state().value
                    val toast = LocalToast.current.value
                    LaunchedEffect(message) {
                        message?.let {
                            when (it) {
                                is InAppAlert.Success -> toast.success(it.message)
                                is InAppAlert.Error -> toast.error(it.message)
                                is InAppAlert.Info -> toast.info(it.message)
                            }
                            inAppMessageViewModel.onMessageConsumed()
                        }
                    }
                }

                // Composed beside the themed block in the same overlay, so it runs whatever the
                // alert state is.
                UpdateLocationPermissionStatus()
            }
        }
    }

    private fun onMapTouchChanged(isTouched: Boolean) {
        mapViewModel.mapTouchChanged(isTouched)
    }

    private fun onMapInitialized(map: MapController) {
        // The camera starts at the location view model's initial location with zoom 15.
        map.camera.move(
            CameraUpdate.newLatLngZoom(
                /* coordinate = */ locationViewModel.initialLocation,
                /* zoom = */ 15F,
                0F,
            ),
        )
    }

    fun setupMap(mapStyle: MapStyle) {
        Trace.beginSection("startup.activity.setup_map")
        try {
            setupMapInternal(mapStyle)
        } finally {
            Trace.endSection()
        }
    }

    private fun setupMapInternal(mapStyle: MapStyle) {
        // If a map fragment already exists, only the style is reapplied and the method returns.
        // The builder, the listeners, attachTo and the traffic collector therefore run once per
        // new fragment, not once per style change.
        getRequireMapFragment()?.run {
            setupPassengerMap(mapStyle)
            return
        }

        // The fragment starts invisible, and its touch events are forwarded to the map view model
        // through onMapTouchChanged.
        val fragment =
            MapFragmentBuilder(
                this,
                supportFragmentManager,
                mainActivityBinding.mapContainerView,
            )
                .setInvisibleOnStart(true)
                .setEnableMapTouchHandler(true)
                .setOnTouchListener(::onMapTouchChanged)
                .build()

        fragment.setupPassengerMap(mapStyle)
        fragment.onInitialized { onMapInitialized(it) }
        mapViewModel.attachTo(fragment, this)
        lifecycleScope.launch {
            // Each config emission turns traffic on or off on the current map.
            mapViewModel.mapConfigFlow.collect { mapConfig ->
                mapViewModel.applyOnMap { setTrafficEnabled(mapConfig.isTrafficEnabled) }
            }
        }
    }

    private fun subscribeViewModels() {
        // loggedInViewModel is observed twice. The first observer retries deep links and the
        // second, further down, checks for a restart-worthy status change.
        lifecycle.addObserver(loggedInViewModel)
        loggedInViewModel.observe(this) { onUserStateUpdated(it) }
        initializer.initialized()

        passengerViewModel.subscribe {}

        networkState.subscribe {}

        loggedInViewModel.observe(this) { restartOnUserStatusChange(it) }

        locationViewModel.subscribe {}

        announcementViewModel.subscribe {}

        authViewModel.observe(this) { onAuthStateChanged(it) }

        smartSuggestionViewModel.onInitialize()
    }

    fun logout() {
        loggedInViewModel.logout()
    }

    fun navigateToSignIn(number: String?, countdown: Int) {
        // Without a phone number nothing is navigated.
        if (number == null) return
        // Navigates to the auth screen with the countdown and phone number packed into
        // ConfirmationCodeNto.
        navigator.navigate(
            SollafenScreen.Auth.MainPopUpToSuperAppExclusive(ConfirmationCodeNto(countdown, number, null, true)),
        )
    }

    fun logNotificationOpened(intent: Intent) {
        lifecycleScope.launch {
            // When the toggle is off, the coroutine returns before removing the extra. When it is
            // on, the message id is reported as OPENED at most once per intent, because the extra
            // is removed afterwards whether or not it was present.
            if (!FeatureToggle.NotificationLog.enabled) return@launch
            intent.extras?.getString(PUSH_NOTIFICATION_MESSAGE_ID)?.let { messageId ->
                pushNotificationUseCase.execute(messageId, PushNotificationStatus.OPENED)
            }
            intent.removeExtra(PUSH_NOTIFICATION_MESSAGE_ID)
        }
    }

    companion object {
        /**
         * Intent extra keys read from push-notification launches.
         */
        private const val ON_PUSH_NOTIFICATION_CLICKED = "onPushNotifClickedKey"
        private const val PUSH_NOTIFICATION_MESSAGE_ID = "pushNotifMessageId"

        // Last seen user status, shared across activity instances.
        private var lastUserStatus: Resource<UserStatus> = Idle
    }
}
