/*
 * Hosts the destination-first flow as a fragment that renders a Compose bottom sheet from the nav
 * graph, home and destination-first view model states, and wires map screen state, overlay,
 * observers and nearby controllers once its view exists. Most collaborators are lazy Koin
 * injections or view models, so they are resolved on first use, mostly in onViewCreated.
 * observeNavigation maps each destination-first step from the nav graph view model to a navigation
 * action. It needs viewLifecycleOwner, so it only works after the view is created.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import destinationfirst.DestinationFirstStep
import entrance.NearbyEntranceController
import app.map.model2.MapPadding
import mapmarker.MapMarkerManager
import mapobserver.MapObserver
import mapoverlay.MapOverlayController
import mapstate.MapScreen
import mapstate.MapScreenStateHolder
import mapstate.MapStateManager
import navigation.navigateAsSingleTop
import app.navigator.SollafenNavigator as TapsiNavigator
import nearby.MapNearbyContainer
import nearbycontroller.NearbyMapController
import z30.r_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.rfo.RideForOthersViewModel
import screencontroller.ScreenController
import screencontroller.ScreenControllerDependency
import stateful.state
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.feature.home.HomeViewModel
import app.theme2.PassengerTheme

/**
 * getLayoutId returns layoutIdValue as is, -1 by default, but the shown view comes from
 * onCreateView as a ComposeView.
 */
public class DestinationFirstNavGraph(
    private val layoutIdValue: Int = -1,
) : BaseFragment() {
    val navGraph: DestinationFirstNavGraphViewModel by viewModel()
    internal val rideForOthersViewModel: RideForOthersViewModel by viewModel()
    val destinationFirstViewModel: DestinationFirstViewModel by viewModel()

    internal val homeViewModel: HomeViewModel by viewModel()
    internal val mapStateManager: MapStateManager by viewModel()
    private val mapScreenStateHolder: MapScreenStateHolder by viewModel()
    internal val sollafenNavigator: TapsiNavigator by inject()
    /**
     * The parameters are evaluated when the controller is first resolved, so it gets isOriginState
     * and shouldShowAvailableEntrances as they stand at that moment, not later values.
     */
    internal val entranceController: NearbyEntranceController by inject {
        parametersOf(this, navGraph.isOriginState(), navGraph.shouldShowAvailableEntrances)
    }

    private val mapObserver: MapObserver by inject { parametersOf(this) }
    /**
     * Lazy because requireContext fails before the fragment is attached; setUpScreen is its first
     * use.
     */
    val mapOverlayController: MapOverlayController by lazy {
        MapOverlayController(
            requireContext(),
            mapStateManager,
            mapScreenStateHolder,
        )
    }
    /**
     * Hands the container the camera-idle LiveData converted to a Flow, along with this fragment.
     */
    internal val mapNearbyContainer: MapNearbyContainer by inject { parametersOf(this, mapStateManager.cameraIdled.asFlow()) }
    private val screenController: ScreenController by inject { parametersOf(this, screenControllerDependency) }
    private val mapMarkerManager: MapMarkerManager by inject {
        // The trailing provider always answers false
        parametersOf(mapStateManager, emptyList<Any>(), { false })
    }
    /**
     * Resolving this also resolves mapMarkerManager, which it takes as its parameter.
     */
    private val nearbyMapController: NearbyMapController by inject { parametersOf(mapMarkerManager) }
    private val screenControllerDependency: ScreenControllerDependency by inject()
    /**
     * Starts at zero on all four sides; onViewCreated applies whatever value it holds then.
     */
    var currentMapPadding: MapPadding = MapPadding(0, 0, 0, 0)

    override fun getLayoutId(): Int {
        return layoutIdValue
    }

    override fun onBackPressed(): Boolean {
        // The view model is notified first, but the return value is still the base class's answer,
        // so this call alone does not consume the back press.
        navGraph.navGraphOnBackPressed()

        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // All three states are read inside setContent and passed to BottomSheetContent
                // together under PassengerTheme.
                val navGraphState by navGraph.state()
                val homeState by homeViewModel.state()
                val destinationFirstViewModelState by destinationFirstViewModel.state()

                PassengerTheme {
                    BottomSheetContent(
                        destinationFirstState = destinationFirstViewModelState,
                        navGraphState = navGraphState,
                        homeState = homeState,
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The map screen is set and the overlay created before observers attach; the nearby
        // container receives its controllers before it is added as a lifecycle observer, so they
        // are in place when it gets its catch-up lifecycle events.
        setUpScreen()
        viewLifecycle.addObserver(mapObserver)
        mapNearbyContainer.addController(nearbyMapController)
        // The entrance controller joins only when EntrancesV3 is enabled; resolving it here is
        // what first reads the nav graph origin flags.
        if (FeatureToggle.EntrancesV3.enabled) {
            mapNearbyContainer.addController(entranceController)
        }
        viewLifecycle.addObserver(mapNearbyContainer)
        setPadding(currentMapPadding)
    }

    private fun setPadding(padding: MapPadding) {
        // The padding reaches the map only through the block that applyOnMap runs with it.
        mapStateManager.applyOnMap { map ->
            map.setPadding(padding)
        }
    }

    @Composable
    fun getStartDestination(): String {
        // Reads the current state once without observing it; for example a Completed step maps to
        // the Destination route, the same as Destination.
        val state = navGraph.currentState
        return when (state.destinationFirstStep) {
            is DestinationFirstStep.Destination -> DestinationFirstRoute.Destination.routName()
            is DestinationFirstStep.Origin -> DestinationFirstRoute.Origin.routName()
            is DestinationFirstStep.Completed -> DestinationFirstRoute.Destination.routName()
            is DestinationFirstStep.DestinationFirst -> DestinationFirstRoute.DestinationFirst.routName()
        }
    }

    fun isOnDestinationFirstRoute(navController: r_2): Boolean {
        // With no back stack entry the chain yields null and the method returns false.
        val destination = navController.currentBackStackEntry?.destination?.route
        return destination == DestinationFirstRoute.DestinationFirst.routName()
    }

    fun setUpScreen() {
        mapScreenStateHolder.updateScreen(MapScreen.DestinationFirstV3)
        mapOverlayController.create(viewLifecycleOwner)
    }

    fun observeNavigation(
        navController: r_2,
        backCallback: FocusManager,
    ) {
        // distinctUntilChanged drops repeated equal states, so an unchanged step does not navigate
        // again or reopen ride preview.
        navGraph.stateLiveData.distinctUntilChanged().observe(
            viewLifecycleOwner,
        ) { state ->
            when (state.destinationFirstStep) {
                is DestinationFirstStep.Destination -> {
                    navController.navigateAsSingleTop(DestinationFirstRoute.Destination.routName())
                }
                is DestinationFirstStep.Completed -> {
                    // Focus is cleared before leaving; ride preview uses this fragment's own
                    // findNavController rather than the passed controller, with origin and
                    // destination taken from the state.
                    backCallback.clearFocus()
                    gotoRidePreview(
                        findNavController(),
                        homeViewModel.isRidePreviewRedesignEnabled(),
                        state.determinedOrigin,
                        state.determinedDestination,
                    )
                }
                is DestinationFirstStep.Origin -> {
                    navController.navigateAsSingleTop(DestinationFirstRoute.Origin.routName())
                }
                is DestinationFirstStep.DestinationFirst -> {
                    // Skips the navigation when DestinationFirst is already the current route, so
                    // it is not pushed on top of itself.
                    val onDestinationFirst = isOnDestinationFirstRoute(navController)
                    if (!onDestinationFirst) {
                        // Clears the whole back stack, start destination included
                        navController.navigate(DestinationFirstRoute.DestinationFirst.routName()) {
                            // If the graph has no start destination route, it navigates without
                            // popping anything.
                            navController.graph.startDestinationRoute?.let { startDestinationRoute ->
                                popUpTo(startDestinationRoute) {
                                    inclusive = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Throws if read before onCreateView or after the view is destroyed, since viewLifecycleOwner
     * is unavailable then.
     */
    val viewLifecycle: Lifecycle
        get() = viewLifecycleOwner.lifecycle
}
