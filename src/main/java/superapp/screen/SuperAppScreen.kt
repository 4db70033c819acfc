/*
 * Builds the super app home from two composables: SuperAppScreen hosts the tab graph and draws the
 * ride suggestion and the tab bar over it, while HomePage fills the services tab. Tab state flows
 * from BottomNavigationViewModel into the bar, and bar clicks flow back into that view model. Its
 * effects and the back stack collector keep the tab host and the selected index in step. Tab
 * routes go through tabController, while search, optional update and deliver-to screens go through
 * the main controller from LocalNavigation. The computed bottom height is handed to the tabs so
 * their content leaves room for the bar.
 */
package superapp.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.utils.HandleViewModelEffects
import app.menu.navigation.seniorModeActivationDialog
import app.promotion.DeliverToSuggestionViewModel
import app.resource.Idle
import app.ride.navigation.LocalSollafenNavigator
import app.superapp.ridesuggestion.SuperAppRideSuggestionFab
import app.superapp.navigation.BOTTOM_NAVIGATION_HEIGHT_DP
import app.superapp.navigation.BottomNavigation
import app.superapp.navigation.BottomNavigationViewModel
import app.superapp.navigation.FLOATING_BOTTOM_NAVIGATION_FULL_HEIGHT
import app.superapp.navigation.FloatingBottomNavigationBar
import app.superapp.viewmodel.AppUpdateViewModel
import app.superapp.viewmodel.SuperAppViewModel
import app.superservice.ServiceCardClickParams
import app.analytics6.EventSource
import app.theme2.LocalNavigation
import app.view.util.openUrl
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.compose.koinViewModel
import superapp.navigation.RideSuggestionClickedFunction
import superapp.navigation.RideSuggestionShownFunction
import superapp.navigation.OneProfileRoute
import superapp.navigation.OrdersCenterRoute
import superapp.navigation.ProfileSheetContent
import superapp.navigation.ServicesRoute
import superapp.navigation.SuperappRoute.WithBottomNavigationRoute
import superapp.navigation.discountCenterNavGraph
import superapp.navigation.specialDiscountMoreItemsScreen
import superapp.ui.SuperAppPage
import taxi.tap30.passenger.domain.util.SollafenScreen
import viewmodel.SuperAppRideSuggestionViewModel

/**
 * The super app home: a nav host over the bottom navigation tabs with the tab bar over its bottom
 * edge. Services (the home page) is the start tab; tab clicks go through [BottomNavigationViewModel],
 * whose navigation effects are applied to the tab host's controller.
 */
@Composable
fun SuperAppScreen() {
    // The same SuperAppViewModel instance feeds both the home page and the all-services tab.
    val viewModel = koinViewModel<SuperAppViewModel>()
    val bottomNavigationViewModel = koinViewModel<BottomNavigationViewModel>()
    // Read through delegation, so any change to the navigation state recomposes the bar and the
    // height chosen below.
    val bottomNavigationState by bottomNavigationViewModel.state()
    // Remembered, so the tab back stack survives recomposition. It also keys the route collector
    // below, which restarts only if a new controller is created.
    val tabController = rememberNavController()
    val context = LocalContext.current
    val navigator = LocalSollafenNavigator.current
    // One remembered HazeState is shared by the ride suggestion fab and the floating bar.
    val haze = remember { HazeState() }
    val isFloating = bottomNavigationState.isFloatingBottomNavigationEnabled
    // Space the tabs keep free at the bottom for the bar drawn over them.
    val height = if (isFloating) FLOATING_BOTTOM_NAVIGATION_FULL_HEIGHT.value else BOTTOM_NAVIGATION_HEIGHT_DP.toFloat()
    // The controller argument is ignored, and only the card's link is opened; a card with a null
    // link does nothing. The trailing Unit makes the lambda return Unit instead of the result of
    // let.
    val navigate = { _: NavHostController, data: ServiceCardClickParams -> data.link?.let { openUrl(context, it) }; Unit }

    HandleViewModelEffects(bottomNavigationViewModel, tabController)
    val appUpdateViewModel = koinViewModel<AppUpdateViewModel>()
    val mainController = LocalNavigation.current
    // Checks for the optional update each time the home enters composition; the sheet is in the main graph.
    LaunchedEffect(Unit) {
        if (appUpdateViewModel.shouldShowOptionalUpdate()) mainController.navigate(WithBottomNavigationRoute.OptionalUpdateRoute())
    }
    // Keeps the selected tab in step with the tab host's back stack.
    LaunchedEffect(tabController) {
        // With collectLatest, a newer back stack entry cancels the handling of the previous one.
        // Destinations whose route is null are skipped and leave the selection unchanged.
        tabController.currentBackStackEntryFlow.collectLatest { entry ->
            entry.destination.route?.let(bottomNavigationViewModel::onRouteChanged)
        }
    }

    Box(Modifier.fillMaxSize()) {
        // The start route and the first registered route use the same ServicesRoute value, so the
        // host opens on the home page.
        SollafenAnimatedNavHost(tabController, WithBottomNavigationRoute.ServicesRoute()) {
            composable(WithBottomNavigationRoute.ServicesRoute()) { HomePage(viewModel, height) }
            // The returned route object is invoked with this composable's scope and back stack
            // entry. It gets the shared height and the link-opening navigate lambda.
            composable(WithBottomNavigationRoute.AllServicesRoute()) {
                ServicesRoute(viewModel, height, navigate, tabController)(this, it)
            }
            // Unlike the services tab, the orders tab is built on the bottom navigation view model
            // rather than SuperAppViewModel.
            composable(WithBottomNavigationRoute.OrdersRoute()) {
                OrdersCenterRoute(bottomNavigationViewModel, height, navigate, tabController)(this, it)
            }
            composable(WithBottomNavigationRoute.OneProfileRoute()) {
                // The first lambda leaves the tab host for the profile menu screen through the
                // outer navigator, not through tabController.
                OneProfileRoute(
                    bottomNavigationViewModel,
                    { navigator.navigateToScreen(SollafenScreen.Menu.Profile) },
                    navigator,
                    tabController,
                )(this, it)
            }
            composable(WithBottomNavigationRoute.ProfileRoute()) {
                // The last lambda sends the discount center route through
                // bottomNavigationItemClicked instead of navigating directly, so it is handled the
                // same way as a tab bar click.
                ProfileSheetContent(
                    bottomNavigationViewModel,
                    height.dp,
                    navigator,
                    { navigator.navigateToScreen(SollafenScreen.Menu.Profile) },
                    { navigator.navigateToScreen(SollafenScreen.Menu.SafetyOnboarding) },
                    { bottomNavigationViewModel.bottomNavigationItemClicked(WithBottomNavigationRoute.DiscountCenterNavRoute.generalRoute) },
                )(this, it)
            }
            seniorModeActivationDialog(tabController, WithBottomNavigationRoute.OneProfileRoute())
            // Action and card clicks are no-ops here. The more-items click stays inside the tab
            // host, and scroll-to-top requests come from the bottom navigation view model.
            discountCenterNavGraph(
                isNewDiscountCenter = bottomNavigationViewModel.isNewDiscountCenterEnabled,
                topPadding = height.dp,
                scrollToTopEvent = bottomNavigationViewModel.scrollToTopEvent,
                onActionClick = {},
                onCardClick = {},
                onMoreItemClick = { tabController.navigate(WithBottomNavigationRoute.DiscountCenterNavRoute.MoreItemsRoute()) },
            )
            // Back from the more-items screen pops only the tab host's stack.
            specialDiscountMoreItemsScreen(onActionClick = {}, onCardClick = {}, onBackPressed = { tabController.popBackStack() })
        }
        // The ride suggestion over the tab bar, as SuperAppBottomPopUp shows it when no activity widget does.
        val rideSuggestionViewModel = koinViewModel<SuperAppRideSuggestionViewModel>()
        val rideSuggestionState by rideSuggestionViewModel.state()
        // Nothing is drawn while dalraTo is null. The fab sits 16 dp above the bar height; a
        // height of 56 would give 72 dp of bottom padding.
        rideSuggestionState.dalraTo?.let { dalraTo ->
            SuperAppRideSuggestionFab(dalraTo, rideSuggestionState.shouldShowRideSuggestion, haze, RideSuggestionShownFunction(rideSuggestionViewModel),
                RideSuggestionClickedFunction(rideSuggestionViewModel), Modifier.align(Alignment.BottomCenter).padding(bottom = height.dp + 16.dp))
        }
        // Both bars read the same items, selection and badge fields and report clicks to
        // bottomNavigationItemClicked. Only the floating bar receives the haze state.
        if (isFloating) {
            FloatingBottomNavigationBar(
                items = bottomNavigationState.bottomNavigationItems,
                selectedIndex = bottomNavigationState.selectedIndex,
                badgeRouteBySeen = bottomNavigationState.badgeSeenByItemName,
                haze = haze,
                onItemClick = bottomNavigationViewModel::bottomNavigationItemClicked,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        } else {
            // BottomNavigation is not given a modifier, so a wrapping Box aligns it to the bottom.
            Box(Modifier.align(Alignment.BottomCenter)) {
                BottomNavigation(
                    bottomItems = bottomNavigationState.bottomNavigationItems,
                    selectedIndex = bottomNavigationState.selectedIndex,
                    badgeSeenByItemName = bottomNavigationState.badgeSeenByItemName,
                    onClick = bottomNavigationViewModel::bottomNavigationItemClicked,
                )
            }
        }
    }
}

/**
 * The services tab's page: takes its state from [SuperAppViewModel] and shows it with [SuperAppPage].
 * The new layout is used when client discovery is on; the top bar follows the search bar flag.
 */
@Composable
private fun HomePage(viewModel: SuperAppViewModel, height: Float) {
    // Delegated read, so each new SuperAppViewModel state recomposes the page.
    val state by viewModel.state()
    val context = LocalContext.current
    val mainController = LocalNavigation.current
    // Remembered, so the home list keeps its scroll position across recompositions.
    val verticalScrollState = rememberLazyListState()
    // The banner reports its measured height so the grid below it does not jump while it loads.
    var topBannerHeight by remember { mutableIntStateOf(0) }
    // The header's location selector names the deliver-to place chosen in its sheet.
    val deliverTo by koinViewModel<DeliverToSuggestionViewModel>().state()

    // The top banner is fixed at Idle and its three callbacks are empty. A card click first logs
    // an event with an empty category id and the "home" type, then opens the card's link. Card
    // views are reported only when a service key is present. The grid is hidden while its data is
    // null. Search and the location selector navigate on the main controller.
    SuperAppPage(
        serviceGrid = state.serviceGrid,
        superAppTopBanner = Idle,
        topBannerHeight = topBannerHeight,
        verticalScrollState = verticalScrollState,
        showLocation = state.isUserLoggedIn,
        onBannerClicked = {},
        onBannerLinkClicked = {},
        onBannerSeen = {},
        onSearchClick = { mainController.navigate(superapp.navigation.SuperApp.NestedSearchNavGraph.Search()) },
        onServiceCardClick = { data, source ->
            viewModel.serviceCardClickEvent(
                data = data,
                bannerName = source,
                categoryId = "",
                categoryType = "home",
            )
            data.link?.let { openUrl(context, it) }
        },
        onServiceCardView = { serviceKey, _, _ -> serviceKey?.let { viewModel.itemViewed(it) } },
        setTopBannerOptimisticHeight = { topBannerHeight = it },
        useNewLayout = state.clientDiscoveryEnabled,
        showTopBar = state.superAppSearchEnable,
        isUserLoggedIn = state.isUserLoggedIn,
        showBanner = true,
        showServiceGrid = state.serviceGrid.data != null,
        deliverToSuggestion = deliverTo.deliverToSuggestions?.selectedSuggestion,
        onLocationSelectorClick = { mainController.navigate(WithBottomNavigationRoute.DeliverToSuggestionRoute.getDestination(EventSource.HOME)) },
        bottomPadding = height.dp,
    )
}
