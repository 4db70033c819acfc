/*
 * Hosts the destination-first screen as a fragment whose whole view is a ComposeView, wiring
 * Koin-resolved map helpers and view models into one composable tree. onCreateView builds a
 * navigation host whose main route draws the destination UI and a BNPL blocker, and whose
 * ride-for-others graph returns to that main route. onViewCreated then builds the origin marker
 * controller, which the composable's origin callback calls, and registers the map handlers with
 * the fragment lifecycle. Leaving the screen goes either to ride preview through the fragment
 * NavController or back through the activity.
 */
package taxi.tap30.passenger.feature.home.destinationfirstv4.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.asFlow
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import ridepreview.compose.BNPLBlocker
import bottomsheet.BottomSheetPosition
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import destinationfirstui.DestinationFirstV4ScreenComposable
import destinationmap.CarMarkersHandler
import destinationmap.DestinationMapHandler
import destinationmap.DestinationTitleProvider
import destinationmap.DestinationTitleSource
import destinationsheet.DestinationSheetViewModel
import app.errors2.RideRequestViewModel
import app.location.repository.LocationProvider
import map.MapScreen
import map.MapScreenStateHolder
import mapcontroller.MapControllerManager
import maptitle.MapTitleHandler
import maptitlecontroller.MapTitleController
import navigation.WithNavigation
import navigator.FragmentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.rfo.RideForOthersViewModel
import app.rfo.rfoNavGraph
import ridepreview.rideforothers.RideForOthersNavigationHandler
import ridepreview.viewmodel.RidePreviewViewModel
import sheetnavigation.ModalSheetNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.util.deeplink.FragmentDestination
import taxi.tap30.passenger.feature.home.destinationfirstv4.ui.util.OriginMarkerController
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.RidePreviewDirections
import theme.PassengerNewTheme
import theme.PassengerThemeWithNewToast

/**
 * layoutId is used only as the return value of getLayoutId; the real view always comes from
 * onCreateView.
 */
class DestinationFirstV4Screen(private val layoutId: Int = -1) : BaseFragment() {

    val screenViewModel: DestinationFirstV4ViewModel by viewModel()

    val sheetViewModel: DestinationSheetViewModel by viewModel()

    /**
     * Activity-scoped, so this holder and the view models below are the same instances other
     * fragments of the activity get, unlike the two fragment-scoped view models above.
     */
    private val mapScreenStateHolder: MapScreenStateHolder by activityViewModel()

    private val mapStateManager: LocationProvider by activityViewModel()

    private val rideRequestViewModel: RidePreviewViewModel by activityViewModel()

    internal val homeViewModel: RideRequestViewModel by activityViewModel()

    internal val fragmentNavigator: FragmentNavigator by inject()

    /**
     * Lazily resolved on first access with this fragment and the provider's cameraIdled LiveData
     * turned into a Flow as Koin parameters.
     */
    internal val mapControllerManager: MapControllerManager by inject {
        parametersOf(this, mapStateManager.cameraIdled.asFlow())
    }

    internal val destinationMapHandler: DestinationMapHandler by inject {
        parametersOf(this)
    }

    private val titleSource: DestinationTitleSource by inject()

    internal val titleProvider: DestinationTitleProvider by inject {
        parametersOf(this, titleSource)
    }

    /**
     * Resolving this handler reads screenViewModel.shouldShowCarMarkers, so it also creates the
     * fragment-scoped screen view model if it does not exist yet.
     */
    val carMarkersHandler: CarMarkersHandler by inject {
        parametersOf(this, screenViewModel.shouldShowCarMarkers)
    }

    /**
     * Built from the location provider, a one-element list holding the destination title LiveData,
     * and a predicate that is read from the sheet view model's current state each time it is
     * called.
     */
    private val mapTitleHandler: MapTitleHandler by inject {
        parametersOf(
            mapStateManager,
            listOf(titleProvider.titleLiveData()),
            {
                // Whether the bottom sheet is in one of the states that lets the map title show
                val currentState = sheetViewModel.currentState.bottomSheetStateFraction.currentState
                // Only collapsed, peek, or moving toward one of them returns true; any other
                // position, for example expanded, hides the title.
                currentState is BottomSheetPosition.Collapsed ||
                    currentState is BottomSheetPosition.Peek ||
                    currentState is BottomSheetPosition.Transition.ToCollapsed ||
                    currentState is BottomSheetPosition.Transition.ToPeek
            }
        )
    }

    /**
     * First access here resolves the whole chain of mapTitleHandler, titleProvider and
     * titleSource.
     */
    private val mapTitleController: MapTitleController by inject {
        parametersOf(mapTitleHandler)
    }

    /**
     * Built for each view in onViewCreated, since it reads requireContext() and that view's
     * viewLifecycleOwner.
     */
    lateinit var markerController: OriginMarkerController

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerNewTheme {
                // state() exposes view model state to Compose, so a change in home or screen state
                // recomposes this tree.
                val homeState by homeViewModel.state()
                val screenState by screenViewModel.state()
                val rideForOthersViewModel: RideForOthersViewModel = koinViewModel()
                val rideForOthersState = rideForOthersViewModel.state().value
                val navController = rememberNavController()
                // Starts hidden, and with skipHalfExpanded set the sheet moves only between hidden
                // and fully expanded.
                val bottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true
                )
                // remember keeps one navigator bound to this sheet state across recompositions.
                val sheetNavigator = remember { ModalSheetNavigator(bottomSheetState) }

                WithNavigation(
                    navController = navController,
                    bottomSheetNavigator = sheetNavigator,
                ) {
                    // Main is the start destination, so the ride-for-others routes are always
                    // pushed on top of it.
                    SollafenAnimatedNavHost(navController, DestinationFirstV4Routes.Main.route()) {
                        composable(DestinationFirstV4Routes.Main.route()) {
                            RideForOthersNavigationHandler(navController, rideForOthersViewModel)
                            // The origin lambda calls markerController, which onViewCreated
                            // assigns after this content is set.
                            DestinationFirstV4ScreenComposable(
                                mapControllerManager,
                                destinationMapHandler,
                                titleProvider,
                                screenState.origin,
                                { markerController.showOriginMarker(it) },
                                { navigateToRidePreview() },
                                { navigateBack() },
                                rideForOthersState,
                                { rideForOthersViewModel.onChangeRiderClicked() },
                                sheetViewModel,
                                {
                                    // True only while no ride-for-others route sits above the main
                                    // route.
                                    navController.currentDestination?.route ==
                                        DestinationFirstV4Routes.Main.route()
                                },
                            )
                            PassengerThemeWithNewToast {
                                // Shows the home state's BNPL reminder; paying opens the Bnpl
                                // fragment on the activity, while remind-later tells the home view
                                // model the reminder was seen.
                                BNPLBlocker(
                                    reminder = homeState.bnplReminder,
                                    onRemindLaterClicked = {
                                        homeViewModel.remindBNPLSeen()
                                    },
                                    onPayClicked = {
                                        fragmentNavigator.showFragment(
                                            requireActivity(),
                                            FragmentDestination.Bnpl(false)
                                        )
                                    },
                                )
                            }
                        }
                        // The first callback pops back to Main without removing it, and the second
                        // hands the chosen rider to the sheet view model.
                        rfoNavGraph(
                            navController,
                            rideForOthersViewModel,
                            { navController.popBackStack(DestinationFirstV4Routes.Main.route(), false) },
                            { sheetViewModel.onRiderChanged(it) }
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passed viewLifecycleOwner, so the controller is tied to this view, not to the fragment
        // instance.
        markerController = OriginMarkerController(
            requireContext(),
            viewLifecycleOwner,
            mapStateManager,
            mapScreenStateHolder
        )
        launch { markerController.create() }

        // These observe the fragment's lifecycle, not the view's, so they follow the fragment's
        // own lifecycle events.
        lifecycle.addObserver(destinationMapHandler)
        lifecycle.addObserver(carMarkersHandler)
        lifecycle.addObserver(mapControllerManager)
        // The title controller runs through the controller manager instead of observing the
        // lifecycle itself.
        mapControllerManager.addController(mapTitleController)
        // Marks this screen as the current one in the activity-wide map state holder.
        mapScreenStateHolder.updateScreen(MapScreen.DestinationFirstV4)
    }

    /**
     * With no request data from the screen view model nothing happens; otherwise it navigates to
     * ride preview with that data.
     */
    fun navigateToRidePreview() {
        val ridePreviewRequestData: RidePreviewRequestData? = screenViewModel.ridePreviewRequestData
        ridePreviewRequestData?.let {
            findNavController().navigate(
                RidePreviewDirections.actionToRidePreviewView(it)
            )

            // With the toggle on, the same data is also stored in the activity-scoped
            // RidePreviewViewModel after navigation.
            if (FeatureToggle.TorvaVexPerformance.enabled) {
                rideRequestViewModel.setRequestParamsAndSelectedRideService(it)
            }
        }
    }

    /**
     * Goes through the activity's back press instead of this fragment's NavController.
     */
    fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun getLayoutId() = layoutId
    /**
     * The view model is notified first, and the base class result still decides whether the press
     * is consumed.
     */
    override fun onBackPressed(): Boolean {
        screenViewModel.onBackPressed()
        return super.onBackPressed()
    }
}
