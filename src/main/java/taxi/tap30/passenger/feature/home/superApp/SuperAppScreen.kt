/*
 * Hosts the super app home screen in a fragment and renders its Compose page, whose callbacks send
 * taps to ride request, current ride, pack, web view or announcement screens. On start it reports
 * the location permission state to the screen view model. On each resume it reads the stored deep
 * link and opens the matching screen. A service tap first passes isServiceOpenable: allowed
 * services go through dispatchServiceType and then selectService2 or a web view, while blocked
 * ones raise a warning bottom sheet driven by one boolean state. Navigation uses either the
 * fragment's nav controller or injected navigators that take the hosting activity.
 */
package taxi.tap30.passenger.feature.home.superApp

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.lifecycle.q_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.view.util.openUrl
import com.zalrerex.cartographer.LatLng
import superapp.ui.SuperAppPage
import superapp.ui.component.WarningBottomSheet
import app.flags.FeatureFlag
import databinding.SuperAppScreenBinding
import deeplink.DeepLinkDataStore
import home.PlatformSettingsViewModel
import home.R
import navigator.NavigationHandler
import navigator.RideNavigator
import navigator.RideRequestNavigator
import navigator.SuperAppNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.passenger.feature.home.ride.request.DeepLinkNavigator
import superapp.SuperAppViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel
import app.theme2.PassengerTheme
import theme.bottomSheet
import app.ui.theme.sollafenShapes
import ui.state

class SuperAppScreen(override val layoutId: Int = R.layout.super_app_screen) :
    BaseFragment(),
    NavigationHandler {

    private val viewBinding by viewBound(SuperAppScreenBinding::bind)

    /**
     * Opens announcement, announcement list and favorites destinations from the page callbacks.
     */
    private val navigator by inject<DeepLinkNavigator>()

    private val rideRequestNavigator by inject<RideRequestNavigator>()
    private val rideNavigator: RideNavigator by inject()

    /**
     * ViewModel that is activity scoped and shared between different screens.
     **/
    private val homeViewModel by activityViewModel<HomeViewModel>()
    private val deepLinkViewModel by inject<DeepLinkDataStore>()
    /**
     * Activity-scoped, like homeViewModel, so its state is shared with other screens of the same
     * activity; screenViewModel and platformSettings below belong to this fragment only.
     */
    private val superAppViewModel by activityViewModel<SuperAppViewModel>()
    private val superAppNavigator by inject<SuperAppNavigator>()
    private val screenViewModel by viewModel<SuperAppScreenViewModel>()
    private val platformSettings by viewModel<PlatformSettingsViewModel>()

    /**
     * Overrides the extras handed to this fragment's ViewModel factories; the getter builds a new
     * value on every read.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = q_2.a(this)

    /**
     * Whatever directions are passed in, the only result is opening the ride request screen, and
     * only when canRequestRide returns true.
     */
    override fun navigate(navDirections: NavDirections) {
        if (homeViewModel.canRequestRide()) {
            rideRequestNavigator.openRideRequestScreen(requireActivity())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            ACCESS_LOCATION_REQUEST_CODE -> {
                // An empty result array causes no view model call. Only the first entry is read,
                // because requestLocationPermission asks for just one permission.
                if (grantResults.isNotEmpty()) {
                    screenViewModel.locationPermissionChanged(
                        grantResults[0] == PackageManager.PERMISSION_GRANTED,
                    )
                }
            }
        }
    }

    private fun requestLocationPermission() {
        // The system dialog is shown only when fine location is not yet granted; its answer
        // arrives in onRequestPermissionsResult under ACCESS_LOCATION_REQUEST_CODE.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                ACCESS_LOCATION_REQUEST_CODE,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a deep link stored while another screen was in front is acted
        // on when the user returns here.
        handleDeepLink()
    }

    override fun onStart() {
        super.onStart()
        // The permission is checked on every start, so a change made in system settings while the
        // screen was stopped still reaches the view model.
        val hasLocationPermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED

        screenViewModel.viewStarted(hasLocationPermission)
    }

    @Suppress("UsePropertyAccessSyntax")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Pre-work
        homeViewModel.observe(viewLifecycleOwner) { /* NO-OP */ }
        // Called before the Compose content is set, so the permission prompt can appear as the
        // page first draws.
        requestLocationPermission()

        // Self-Work
        screenViewModel.resetServiceType()
        platformSettings.clearCache()

        // Compose
        viewBinding.composeView.setContent {
            PassengerTheme {
                SuperAppScreenContent()
            }
        }
    }

    /**
     * Routes a tapped service. For example, InterCity with the interCity flag off is handled as
     * Cab, and Others with a null link does nothing. Types not listed fall through to the empty
     * branch.
     */
    private fun dispatchServiceType(serviceType: AppServiceType, link: String?) {
        when (serviceType) {
            AppServiceType.Cab -> selectService2(AppServiceType.Cab)
            AppServiceType.Delivery -> selectService2(AppServiceType.Delivery)
            AppServiceType.Pack -> openPackOrWebView(link)
            AppServiceType.InterCity -> {
                val service =
                    if (FeatureFlag.interCity.enabled) {
                        AppServiceType.InterCity
                    } else {
                        AppServiceType.Cab
                    }
                selectService2(service)
            }
            AppServiceType.Others -> {
                link?.let { openWebView(it) }
            }
            else -> {
                // No Op
            }
        }
    }

    fun openPackOrWebView(link: String?) {
        // With nativePack on, the link is ignored and the pack screen opens through the nav graph;
        // otherwise a null link does nothing.
        if (FeatureFlag.nativePack.enabled) {
            findNavController().navigate(SuperAppScreenDirections.openPack())
        } else {
            link?.let { openWebView(screenViewModel.getTokenizedUrl(it)) }
        }
    }

    fun selectService2(serviceType: AppServiceType) {
        // The selection result decides the target: RideRequest opens the request screen and InRide
        // reopens the ride in progress.
        val selection = homeViewModel.selectService(serviceType)
        when (selection) {
            ServiceSelectionResult.RideRequest -> {
                rideRequestNavigator.openRideRequestScreen(requireActivity())
            }

            ServiceSelectionResult.InRide -> {
                rideNavigator.openRide((requireActivity()))
            }
        }
    }

    fun openWebView(url: String) {
        findNavController().navigate(SuperAppScreenDirections.openWebView(url))
    }

    fun openRideRequest(latLng: LatLng) {
        // Wraps the tapped location in a destinations deep link so the ride request screen starts
        // with it filled in.
        val dl = DeepLinkDefinition.Companion.createForDestinations(latLng)
        rideRequestNavigator.openRideRequestScreen(requireActivity(), dl)
    }

    fun openRidePreview(origin: LatLng, destination: LatLng) {
        // Builds a preview deep link with exactly one destination; both trailing arguments are
        // passed as null.
        val deepLink =
            DeepLinkDefinition.createForRidePreview(
                origin,
                listOf(destination),
                null,
                null,
            )
        rideRequestNavigator.openRideRequestScreen(requireActivity(), deepLink)
    }

    fun handleDeepLink() {
        when (val definition = deepLinkViewModel.currentDeepLink()) {
            is DeepLinkDefinition.RideRequest -> {
                rideRequestNavigator.openRideRequestScreen(requireActivity())
                deepLinkViewModel.deepLinkHandled(definition)
            }

            is DeepLinkDefinition.Destinations -> {
                rideRequestNavigator.openRideRequestScreen(requireActivity())
            }

            is DeepLinkDefinition.RideDetails,
            is DeepLinkDefinition.RideTracking,
            is DeepLinkDefinition.RideChat,
            DeepLinkDefinition.CurrentRide,
            -> {
                rideRequestNavigator.openRideRequestScreen(requireActivity())
            }

            is DeepLinkDefinition.HomePage -> {
                // The link is marked handled right away, but the home page opens only from the
                // homePage onLoad callback.
                deepLinkViewModel.deepLinkHandled(definition)
                superAppViewModel.observe(viewLifecycleOwner) {
                    it.homePage.onLoad {
                        superAppNavigator.openHomePage(requireActivity())
                    }
                }
            }

            is DeepLinkDefinition.SuperApp -> {
                superAppViewModel.observe(viewLifecycleOwner) {
                    it.homePage.onLoad {
                        superAppNavigator.openHomePage(requireActivity())
                    }
                }
            }

            else -> {}
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun SuperAppScreenContent() {
        val context = LocalContext.current
        val superAppViewState = superAppViewModel.state()
        // Single source of truth for the warning sheet: true shows it, false hides it.
        val openBottomSheet = remember { mutableStateOf(false) }

        val sheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
                confirmStateChange = {
                    if (it == ModalBottomSheetValue.Hidden) openBottomSheet.value = false
                    true
                },
            )

        // Keyed on the flag, so show or hide runs once per change of value, not on every
        // recomposition.
        LaunchedEffect(openBottomSheet.value) {
            if (openBottomSheet.value) sheetState.show() else sheetState.hide()
        }

        val dynamicComponents = screenViewModel.dynamicLayoutComponents

        val homePageState = superAppViewModel.state().value.homePage
        val topBannerState = superAppViewState.value.superAppTopBanner
        val bottomBannerState = superAppViewState.value.superAppBottomBanners
        val recentLocationState = screenViewModel.state().value.loadableSmartPreview
        val isSuperAppBannerEnabled = superAppViewState.value.superAppBannerEnabled

        SuperAppPage(
            dynamicComponents,
            homePageState,
            { homePage ->
                screenViewModel.logAnnouncementEvent()
                // The announcement event is logged on every tap, but navigation happens only for
                // items whose tag is clickable.
                if (homePage.tag.clickable) {
                    navigator.navigate(
                        requireActivity(),
                        DeepLinkDestination.Announcement(homePage.id),
                    )
                }
            },
            {
                navigator.navigate(
                    requireActivity(),
                    DeepLinkDestination.AnnouncementList,
                )
            },
            topBannerState,
            bottomBannerState,
            {
                // Banner taps that open announcements log a banner click plus an announcement
                // event; the URL banner below logs only the click and hands it.value to openUrl.
                superAppViewModel.sendBannerClickEvent(it)

                screenViewModel.logAnnouncementEvent()
                navigator.navigate(
                    requireActivity(),
                    DeepLinkDestination.Announcement(
                        it.value,
                    ),
                )
            },
            {
                superAppViewModel.sendBannerClickEvent(it)
                openUrl(context, it.value)
            },
            {
                superAppViewModel.sendBannerViewEvent(it)
            },
            { homePageItem ->
                if (screenViewModel.isServiceOpenable(homePageItem.selectedService, homePageItem.isCoreService)) {
                    // The sheet flag is cleared before and after an allowed service opens, so a
                    // warning left open cannot outlive a successful tap.
                    dispatchServiceType(homePageItem.selectedService, homePageItem.link)
                    openBottomSheet.value = false
                } else {
                    // For a service that isServiceOpenable rejects, nothing is dispatched and only
                    // the warning sheet is raised.
                    openBottomSheet.value = true
                }
            },
            recentLocationState,
            {
                screenViewModel.logNoFavoriteSelectEvent()
                // Cab is selected first, so the favorites flow opens under the cab service; the
                // selection result is not used here, unlike in selectService2.
                homeViewModel.selectService(AppServiceType.Cab)
                navigator.navigate(
                    requireActivity(),
                    DeepLinkDestination.Favorites,
                )
            },
            {
                screenViewModel.logRecentDestinationEvent()
                homeViewModel.selectService(AppServiceType.Cab)
                // A recent destination becomes a destinations deep link through openRideRequest,
                // so the request screen opens with that place already set.
                openRideRequest(it.location.toLatLng())
            },
            {
                screenViewModel.logTwoTapRideEvent()
                homeViewModel.selectService(AppServiceType.Cab)
                // A two-tap ride carries both origin and destination, so it goes to the ride
                // preview and not to the plain request screen.
                openRidePreview(
                    origin = it.origin.location.toLatLng(),
                    destination = it.destination.location.toLatLng(),
                )
            },
            { rideNavigator.openRide(requireActivity()) },
            isSuperAppBannerEnabled,
            Modifier,
        )

        // The sheet layout has empty main content and only draws the warning on top of
        // SuperAppPage; it is shown or hidden through sheetState, which follows openBottomSheet.
        ModalBottomSheetLayout(
            sheetContent = {
                WarningBottomSheet(
                    { openBottomSheet.value = false },
                    stringResource(R.string.asynchronous_services_not_available),
                    stringResource(R.string.your_current_must_end),
                    painterResource(R.drawable.warning_yellow),
                )
                BackHandler(openBottomSheet.value) { openBottomSheet.value = false }
            },
            sheetState = sheetState,
            sheetShape = sollafenShapes.bottomSheet,
            content = {},
        )
    }

    private companion object {
        /**
         * Request code passed to requestPermissions and matched again in
         * onRequestPermissionsResult; the two values must stay the same.
         */
        const val ACCESS_LOCATION_REQUEST_CODE = 0
    }
}
