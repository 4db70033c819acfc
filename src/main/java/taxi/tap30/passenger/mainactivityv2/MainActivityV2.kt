/*
 * The app's main host activity: in onCreate it inflates its view binding, resolves the
 * NavController from the nav host fragment, picks the start graph from intent extras or the auth
 * destination, and wires Koin view models through subscribe calls. Deep links from the launching
 * intent or from onNewIntent go into deepLinkHandler and are routed only once the user status is
 * past init. Auth state changes drive web links, code confirmation and logout, and a move to
 * SignedOut restarts the process. The navigator and menu interfaces all act on the shared
 * navController and drawer, so setupNavigation must run before any of them. latestUserStatus lives
 * in the companion and is shared by every instance in the process.
 */
package taxi.tap30.passenger.mainactivityv2

import alertmessage.AlertMessage
import analytics.log
import analytics.onPushNotificationClickedEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import appsettings.AppSettings
import auth.AuthNavigationDestination
import authstate.AuthState
import binding.MainActivityV2Binding
import bottomsheet.BottomSheetViewModel
import com.jakewharton.processphoenix.ProcessPhoenix
import compose.extension.state
import confirmation.ConfirmationCodeArgs
import deeplinkstore.DeepLinkHandler
import directions.AppDirections
import drawer.DrawerViewModel
import favorite.FavoriteResultViewModel
import finding.FindingViewModel
import inappalert.InAppAlertViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loadable.IdleState
import loadable.RequestState
import location.MapLocationViewModel
import logging.LifecycleLogger
import loyalty.LoyaltyViewModel
import mapcamera.CameraUpdateFactory
import menu.MenuController
import modifier.ViewModifier
import navgraph.changeGraphDestination
import navigation.DeepLinkNavigator
import navigator.AppRestarter
import navigator.DeepLinkRouter
import navigator.FindingNavigator
import navigator.FragmentNavigator
import navigator.RateNavigator
import navigator.RideNavigator
import notification.NotificationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import passengermap.MapController
import passengermap.MapFragmentBuilder
import passengermap.MapHost
import passengermap.MapInitializer
import passengermap.ScreenViewModel
import push.PushMessageHandler
import result.ResultViewModel
import session.AuthViewModel
import session.MainViewModel
import statusbar.StatusBarStyler
import sollafen.maps.core.legacy.MapFragment
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.FavoriteSelectionRequest
import taxi.tap30.passenger.PassengerRouter
import taxi.tap30.passenger.R
import taxi.tap30.passenger.WebActivity
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.datastore.LoyaltyHome
import taxi.tap30.passenger.domain.entity.FindingScreenState
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import theme.PassengerNewTheme
import themechange.ThemeChangeHandler
import toasts.LocalToast
import toasts.ToastState
import userstatus.LastUserStatusStore
import weblink.WebLink

/**
 * One activity implements the menu, theme, finding, ride, rate and map callbacks, so other
 * components drive navigation by calling these overrides on it.
 */
class MainActivityV2 : BaseActivity(),
  MenuController,
  ThemeChangeHandler,
  FindingNavigator,
  RideNavigator,
  RateNavigator,
  MapHost,
  MapInitializer {

  /**
   * Builds the map fragment inside mapContainerView, hidden at start, with touches forwarded to
   * mapController.mapTouchChanged, then hands the fragment to mapController.
   */
  override fun initMap(mapStyle: MapStyle) {
    val fragment = MapFragmentBuilder(this@MainActivityV2, supportFragmentManager, mainActivityBinding.mapContainerView)
      .setInvisibleOnStart(true)
      .setEnableMapTouchHandler(true)
      .setOnTouchListener { mapController.mapTouchChanged(it) }
      .build()
    fragment.setupPassengerMap(this, mapStyle)
    // The camera move waits for the map to finish initializing, then centers on
    // mapLocationProvider.initialLocation with zoom 15 and 0f as the third argument.
    fragment.onInitialized {
      camera.move(
        CameraUpdateFactory.newLatLngZoom(
          mapLocationProvider.initialLocation,
          15f,
          0f
        )
      )
    }
    mapController.attachTo(fragment, this)
    // Both collectors run in lifecycleScope, so they are cancelled when the activity is destroyed
    // and do nothing with the values they receive.
    lifecycleScope.launch {
      mapController.mapConfigFlow.collect { }
    }
    lifecycleScope.launch {
      screenViewModel.screen.collectLatest { }
    }
  }

  /**
   * Assigned in onCreate right after the status bar setup; closeMenu, lockMenu, unlockMenu and
   * onBackPressed check isInitialized before touching it.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  lateinit var mainActivityBinding: MainActivityV2Binding

  /**
   * Dependencies use inject() and view models use viewModel(); both are resolved lazily by Koin on
   * first access and belong to this activity.
   */
  private val appSettings: AppSettings by inject()
  private val mainViewModel: MainViewModel by viewModel()
  private val passengerRouter: PassengerRouter by viewModel()
  private val tierUpgradeViewModel: LoyaltyViewModel by viewModel()
  private val authViewModel: AuthViewModel by viewModel()
  private val deepLinkHandler: DeepLinkHandler by inject()
  private val drawerModifier: DrawerViewModel by viewModel()
  private val homeViewModel: ResultViewModel by viewModel()
  private val bottomSheetViewModel: BottomSheetViewModel by viewModel()
  private val appRestarter: AppRestarter by inject()
  private val fragmentNavigator: FragmentNavigator by inject()
  private val tierNavigator: DeepLinkNavigator by inject()
  private val favoriteResultHandler: FavoriteResultViewModel by viewModel()
  private val mapLocationProvider: MapLocationViewModel by viewModel()
  private val notificationViewModel: NotificationViewModel by viewModel()
  private val screenViewModel: ScreenViewModel by viewModel()
  private val findingViewModel: FindingViewModel by viewModel()
  private val mapController: MapController by viewModel()
  private val deepLinkRouter: DeepLinkRouter by inject()
  private val lastUserStatus: LastUserStatusStore by inject()
  /**
   * Set only by setupNavigation; reading it before that call throws
   * UninitializedPropertyAccessException.
   */
  lateinit var navController: NavController
  private val authNavigatorSelf: ViewModifier by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    lifecycle.addObserver(LifecycleLogger("MainActivityV2 $this"))

    // The deep link is stored from the launching intent before the graph exists, so handleDeepLink
    // can read it later in onCreate.
    deepLinkHandler.setDeepLinkByIntent(intent)
    StatusBarStyler.zero(this)
      .darkStatusBarTint()
      .translucent(true)
      .statusBarColor(android.R.color.transparent)
      .dawn()

    mainActivityBinding =
      MainActivityV2Binding.inflate(
        layoutInflater
      )

    setContentView(mainActivityBinding.root)

    // Resolve the navigation controller from the nav host
    setupNavigation()

    subscribe(notificationViewModel) {
    }

    // log the push notification click analytics event only once
    intent.extras?.let {
      if (it.getBoolean(PushMessageHandler.onPushNotifClickedKey)) {
        log(onPushNotificationClickedEvent)
        intent.removeExtra(PushMessageHandler.onPushNotifClickedKey)
      }
    }

    authNavigatorSelf.modify(findViewById(R.id.drawerLayout))

    // remember the current user status and process any pending deep link
    latestUserStatus = mainViewModel.currentState.userStatus
    // Order matters: subscriptions first, then the pending deep link, then the start graph, which
    // needs navController from setupNavigation above.
    subscribeToViewModels()
    handleDeepLink()
    setupNavGraph()

    // A status is acted on only when it differs from the stored one. For example, Idle followed by
    // SignedIn updates the field, and a later SignedOut triggers the restart.
    subscribe<MainViewModel.State>(mainViewModel) { updatedState ->
      if (latestUserStatus != updatedState.userStatus) {
        latestUserStatus = updatedState.userStatus
        // restart the whole process with a fresh task for this status
        if (latestUserStatus.data == UserStatus.SignedOut) {
          // NEW_TASK with CLEAR_TASK plus ProcessPhoenix.triggerRebirth kills the current process
          // and starts a fresh one with this activity as the only task root.
          val intent = Intent(this, MainActivityV2::class.java)
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
          ProcessPhoenix.triggerRebirth(this, intent)
        }
      }
    }

    appSettings.addToActivity(this)
    appSettings.showNotification(this)

    observeFavoriteResult()
    subscribe(mapLocationProvider) {
    }
    // Tells the location view model that the component was created, passing true.
    mapLocationProvider.componentCreated(true)
    if (::mainActivityBinding.isInitialized) {
      mainActivityBinding.drawerLayout.addDrawerListener(
        object : DrawerLayout.DrawerListener {
          override fun onDrawerSlide(
            drawerView: View,
            slideOffset: Float,
          ) {
          }

          override fun onDrawerOpened(drawerView: View) {
            if (mainViewModel.currentState.userStatus.data is UserStatus.SignedIn) {
            }
          }

          override fun onDrawerClosed(drawerView: View) {
          }

          override fun onDrawerStateChanged(newState: Int) {
          }
        }
      )
    }
    subscribe(drawerModifier) {
    }
    setupOverlayComposeView()
    // Each auth state is acted on once, and clearState runs after every emission, including the
    // unhandled else branch.
    subscribe(authViewModel) { state ->
      when (state.authState) {
        AuthState.OpenWebLink -> {
          openWebLink(state.webLink)
        }

        AuthState.CodeConfirmation -> {
          navigateToCodeConfirmationPage(state.phoneNumber, state.countDownTime)
        }

        AuthState.LoggedOut -> {
          mainViewModel.logout()
        }

        else -> Unit
      }
      authViewModel.clearState()
    }
  }

  /**
   * The compose overlay sits above the XML layout and only shows in-app alerts inside the theme.
   */
  private fun setupOverlayComposeView() {
    mainActivityBinding.overlayComposeView.setContent {
      PassengerNewTheme {
        InAppAlertSection()
      }
    }
  }

  /**
   * Observes favorite results with this activity as the lifecycle owner; the load and failure
   * callbacks do nothing.
   */
  private fun observeFavoriteResult() {
    favoriteResultHandler.observe(this) {
      it.resultStatus
        .onLoad { }
        .onFailed { }
    }
  }

  /**
   * Looks up the map container by id and returns its fragment, or null when the container view is
   * not found.
   */
  override fun getRequireMapFragment(): MapFragment? {
    return mainActivityBinding.mapContainerView.findViewById<FragmentContainerView>(
      R.id.mapContainer,
    )?.getFragment<MapFragment>()
  }

  /**
   * Without an initialized binding the call returns and onDrawerClosed is never run.
   */
  override fun closeMenu(onDrawerClosed: (() -> Unit)?) {
    if (!::mainActivityBinding.isInitialized) return

    mainActivityBinding.drawerLayout.run {
      closeDrawer(GravityCompat.START)
      // The listener is added after closeDrawer and removes itself on the first onDrawerClosed, so
      // the callback fires once, on the next close.
      addDrawerListener(
        object : DrawerLayout.SimpleDrawerListener() {
          override fun onDrawerClosed(drawerView: View) {
            onDrawerClosed?.invoke()
            removeDrawerListener(this)
          }
        }
      )
    }
  }

  /**
   * clearIntent is true only from onNewIntent and sets the activity intent to null. The deep link
   * itself stays in deepLinkHandler.
   */
  private fun handleDeepLink(clearIntent: Boolean = false) {
    deepLinkHandler.currentDeepLink()?.let {
      if (clearIntent) {
        intent = null
      }
      // Deep links are only processed once the user is past init
      val userStatus = mainViewModel.currentState.userStatus
      // A null status or one not past init leaves the link pending; the tierUpgradeViewModel
      // subscription calls this method again on each emission.
      if (userStatus.data?.isPastInit() != true) return
      processDeepLink(deepLink = it)
    }
  }

  /**
   * Perform initial graph setup actions.
   *
   * Here are the different roles of this function:
   *  - Inflate main nav-graph
   *  - Set start destination of the graph based on the intent extras or the auth navigation destination
   */
  private fun setupNavGraph() {
    // Precedence is goToRideRequest, then go_to_superapp, then the auth destination. An intent
    // with both flags true starts at home_nav_graph.
    val navGraph = navController.navInflater.inflate(R.navigation.sollafen_nav_graph)
    if (intent?.getBooleanExtra("goToRideRequest", false) == true) {
      navGraph.setStartDestination(R.id.home_nav_graph)
      // Each extra is removed once used, so a second read of the same intent falls through to the
      // auth-based choice.
      intent?.removeExtra("goToRideRequest")
    } else if (intent?.getBooleanExtra("go_to_superapp", false) == true) {
      navGraph.setStartDestination(R.id.super_app_nav_graph)
      intent?.removeExtra("go_to_superapp")
    } else {
      val startDestination = when (mainViewModel.currentState.authNavigationDestination) {
        AuthNavigationDestination.Splash -> R.id.splash_nav_graph
        AuthNavigationDestination.Auth -> R.id.auth_nav_graph
        AuthNavigationDestination.Superapp -> R.id.super_app_nav_graph
      }
      navGraph.setStartDestination(startDestination)
    }
    // Configure the Navigation graph
    navController.graph = navGraph
  }

  /**
   * If [phoneNumber] is not null opens the confirmation code screen
   * and starts its count down from [countDownTime].
   *
   * @param countDownTime server returned time to start countDown
   */
  private fun navigateToCodeConfirmationPage(
    phoneNumber: String?,
    countDownTime: Int,
  ) {
    // Without a phone number nothing is navigated, so the current graph stays.
    if (phoneNumber == null) return
    val navGraph = navController.navInflater.inflate(R.navigation.auth_nav_graph)
    val startDestination = R.id.confirmation_code_view
    navGraph.setStartDestination(startDestination)
    val args = ConfirmationCodeArgs(
      phoneNumber,
      null,
      countDownTime,
      true
    ).toBundle()
    // setGraph replaces the whole graph, and the bundle becomes the arguments of
    // confirmation_code_view.
    navController.setGraph(navGraph, args)
  }

  /**
   * Changes the graph destination unless the user is inside the super app graph.
   */
  private fun resetGraphDestination() {
    // Only the current destination's direct parent is checked, so a destination nested deeper
    // inside the super app graph still gets its destination reset.
    val isInSuperApp = navController.currentDestination?.parent?.id == R.id.super_app_nav_graph
    if (isInSuperApp) return
    changeGraphDestination(navController)
  }

  private fun openWebLink(webLink: WebLink?) {
    // The graph destination is reset even when webLink is null and no web page opens.
    resetGraphDestination()
    if (webLink == null) return
    WebActivity.start(this, webLink.url, webLink.rotationEnabled)
  }

  /**
   * Handle deep link to navigate to correct destination
   *  @param [deepLink] is the deep link to process
   */
  private fun processDeepLink(deepLink: DeepLinkDefinition) {
    deepLinkRouter.handleDeepLink(this, deepLink)
  }

  /**
   * These two helpers only toggle between VISIBLE and INVISIBLE; a GONE container stays as it is.
   */
  private fun hideMapContainer() {
    mainActivityBinding.mapContainerView.run {
      if (visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
      }
    }
  }

  private fun showMapContainer() {
    mainActivityBinding.mapContainerView.run {
      if (visibility == View.INVISIBLE) {
        visibility = View.VISIBLE
      }
    }
  }

  private fun subscribeToViewModels() {
    subscribe(
      mainViewModel
    ) {
    }

    // Any loyalty state update retries the pending deep link, which helps when the user status was
    // not past init earlier.
    subscribe(tierUpgradeViewModel) {
      handleDeepLink()
    }

    // A LoyaltyHome value navigates to the loyalty destination through the deep link navigator;
    // null does nothing.
    tierUpgradeViewModel.tierUpgradeLiveData.observe(this) {
      when (it) {
        is LoyaltyHome -> tierNavigator.navigate(
          this,
          DeepLinkDestination.Loyalty
        )

        null -> Unit
      }
    }

    subscribe(passengerRouter) {
    }

    subscribe(
      lastUserStatus
    ) {
    }

    subscribe(bottomSheetViewModel) {
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // result code of the favorite location selection
    if (resultCode == 2049) {
      // The safe cast ignores missing extras and values of any other type, so only a real
      // FavoriteResultNto reaches the home view model.
      val favoriteResult = data?.getSerializableExtra("selectedLocation") as? FavoriteResultNto
      if (favoriteResult != null) {
        homeViewModel.onResultProvided(FavoriteSelectionRequest, favoriteResult)
      }
    }
  }

  override fun onBackPressed() {
    // An open start drawer takes the back press, so the activity is not finished while the menu is
    // showing.
    if (::mainActivityBinding.isInitialized && (mainActivityBinding.drawerLayout.isDrawerOpen(GravityCompat.START))) {
      closeMenu()
      return
    }
    super.onBackPressed()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    intent?.let {
      // The new deep link replaces the stored one, and handleDeepLink(true) clears the activity
      // intent before routing it.
      deepLinkHandler.setDeepLinkByIntent(intent)
      handleDeepLink(true)
    }
  }

  override fun onStop() {
    super.onStop()
    // The map is detached only when the SingleMap toggle is on.
    if (FeatureToggle.SingleMap.enabled) {
      mapController.detach()
    }
  }

  override fun setIntent(intent: Intent?) {
    super.setIntent(intent)
  }

  override fun handleThemeChange() {
    // A theme change is handled by restarting the app through appRestarter.
    appRestarter.restartApp(this)
  }

  /**
   * Both ride and finding callbacks ignore the activity argument and share navigateToRideRequest.
   */
  override fun rideToRideRequest(
    activity: Activity,
    requestDeepLink: DeepLinkDefinition?,
  ) {
    navigateToRideRequest(requestDeepLink)
  }

  override fun findingToRideRequest(
    activity: Activity,
    requestDeepLink: DeepLinkDefinition?,
  ) {
    navigateToRideRequest(requestDeepLink)
  }

  private fun navigateToRideRequest(requestDeepLink: DeepLinkDefinition?) {
    // The graph destination is reset first, then the deep link is stored so the home screen can
    // read it, then home is opened. A ride request's previousError is shown as a short toast
    // afterwards.
    changeGraphDestination(navController)
    requestDeepLink?.let {
      deepLinkHandler.setDeepLink(requestDeepLink)
    }
    openRideRequestScreen()
    if (requestDeepLink is DeepLinkDefinition.RideRequest) {
      requestDeepLink.previousError?.let {
        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
      }
    }
  }

  override fun lockMenu() {
    if (::mainActivityBinding.isInitialized) {
      // LOCK_MODE_LOCKED_CLOSED keeps the start drawer shut and stops swipe gestures from opening
      // it.
      mainActivityBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
    }
  }

  /**
   * Opening the menu shows the History fragment through fragmentNavigator rather than opening the
   * drawer.
   */
  override fun openMenu() {
    fragmentNavigator.showFragment(
      this,
      FragmentDestination.History
    )
  }

  override fun unlockMenu() {
    if (::mainActivityBinding.isInitialized) mainActivityBinding.drawerLayout.setDrawerLockMode(
      DrawerLayout.LOCK_MODE_UNLOCKED,
      GravityCompat.START
    )
  }

  override fun openRide(activity: Activity) {
    // changeGraphDestination returns the object that the in-ride navigation is then called on.
    changeGraphDestination(
      navController
    )
      .navigate(
        AppDirections
          .actionOpenInRideScreenRedesigned()
      )
  }

  override fun openRate(activity: Activity, rideId: RideId) {
    val destination = FragmentDestination.RateById(rideId)
    fragmentNavigator.showFragment(activity, destination)
  }

  override fun goToHome(activity: Activity) {
    // Passing true also removes rate_nav_graph itself from the back stack.
    navController.popBackStack(R.id.rate_nav_graph, true)
  }

  /**
   * Open finding driver screen.
   */
  override fun openFindingDriver(activity: Activity) {
    // A non-redesigned finding screen uses the classic action; the redesigned bottom sheet uses
    // the refactor action only when AlneVioRefactor is on, otherwise the redesign action.
    val action =
      if (findingViewModel.findingScreenType != FindingScreenState.RedesignedBottomSheet) {
        AppDirections.actionOpenFindingDriver()
      } else if (FeatureToggle.AlneVioRefactor.enabled) {
        AppDirections.actionOpenFindingDriverRedesignRefactor()
      } else {
        AppDirections.actionOpenFindingDriverRedesign()
      }
    navController.navigate(
      action
    )
  }

  fun openRideRequestScreen() {
    navController.navigate(
      AppDirections
        .actionOpenHomeNew()
    )
  }

  fun setupNavigation() {
    // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
    val host: NavHostFragment = supportFragmentManager
      .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    navController = host.navController
  }

  fun openSuperApp() {
    navigateToSuperApp()
  }

  private fun navigateToSuperApp() {
    navController.navigate(
      AppDirections.actionOpenSuperApp()
    )
  }

  fun openBlockServicePage() {
    navController.navigate(
      AppDirections.actionOpenBlockFragment()
    )
  }

  fun openCoreServiceLoadingPage() {
    navController.navigate(
      AppDirections.openCoreServiceLoadingScreen()
    )
  }

  companion object {

    /**
     * Builds an intent carrying the deep link and the goToRideRequest flag, which setupNavGraph
     * reads to start at home_nav_graph.
     */
    fun getRideRequestIntent(
      context: Context,
      deepLinkDefinition: DeepLinkDefinition,
      withGoToRideRequest: Boolean = true,
    ): Intent = DeepLinkDefinition
      .putDeepLink(
        Intent(context, MainActivityV2::class.java),
        deepLinkDefinition
      )
      .also { intent ->
        intent.putExtra("goToRideRequest", withGoToRideRequest)
      }

    /**
     * Being in the companion, the value outlives each activity instance and is shared by all of
     * them in the process. It starts as IdleState.
     */
    private var latestUserStatus: RequestState<UserStatus> = IdleState
  }

  @Composable
  private fun InAppAlertSection() {
    val toast: ToastState = LocalToast.current
    val inAppAlertViewModel: InAppAlertViewModel = koinViewModel()
    val state by inAppAlertViewModel.state()
    // Keyed on the alert message, the effect runs once per distinct message; an equal message
    // emitted again does not show a second toast.
    LaunchedEffect(state.alertMessage) {
      when (val alert = state.alertMessage) {
        null -> {}

        is AlertMessage.Success -> {
          toast.success(alert.message)
        }

        is AlertMessage.Error -> {
          toast.error(alert.message)
        }

        is AlertMessage.Info -> {
          toast.info(alert.message)
        }

        else -> {}
      }
    }
  }
}
