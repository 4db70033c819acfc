/*
 * Shows the origin-confirmation screen as Compose content inside a fragment and sets up the shared
 * map around it. When the view is created, the fragment switches the map screen state and
 * initializes the map with destinations from the current ride params. It then registers an
 * observer and attaches a map controller to the nearby container. A tap on the request button logs
 * an analytics event and hands the ride request to RideRequester. Most collaborators are resolved
 * lazily from the Koin scope, so they are first built in onViewCreated, once the fragment is
 * attached.
 */
package taxi.tap30.passenger.ridepreview.originconfirmation.ui.navigation

import analytics.log
import analyticsevents.originConfirmationClickedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import map.MapScreenStateHolder
import map.MapStateManager
import map.ScreenType
import mapcontroller.MapController
import mapinit.MapInitializer
import nearby.MapNearbyContainer
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import origininfo.OriginInfoViewModel
import originobserver.OriginConfirmationObserver
import originscreen.OriginConfirmationViewModel
import taxi.tap30.passenger.ridepreview.originconfirmation.ui.navigation.OriginConfirmationNavGraph as OriginConfirmationNavGraphContent
import rideparams.RideParamsViewModel
import ridepreview.RidePreviewController
import riderequest.RideRequester
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.RidePreviewRequestData
import app.theme2.PassengerTheme

class OriginConfirmationNavGraph(@LayoutRes private val layoutResId: Int = -1) : BaseFragment() {

    private val originConfirmationViewModel by navArgs<OriginConfirmationViewModel>()
    private val mapStateManager: MapStateManager by activityViewModel()
    private val mapScreenStateHolder: MapScreenStateHolder by activityViewModel()
    private val rideParams by activityViewModel<RideParamsViewModel>()
    /**
     * Built from this fragment and a flow of camera-idle events taken from the activity-scoped map
     * state manager. It is lazy, so the activity view model is read only on first use, after the
     * fragment is attached.
     */
    private val mapNearbyContainer: MapNearbyContainer by lazy {
        getKoinScope().get<MapNearbyContainer> {
            parametersOf(
                this@OriginConfirmationNavGraph,
                mapStateManager.cameraIdled.asFlow()
            )
        }
    }
    private val originInfoViewModel: OriginInfoViewModel by viewModel()

    // Refreshes the origin info from the current map location when the boarding point is checked
    private val rideRequester =
        RideRequester(
            fragment = this,
            onRideRequestSuccess = {},
            onRideRequestError = {},
            onCheckBoardingPoint = {
                originInfoViewModel.updateOriginInfo(mapStateManager.currentLocation())
            }
        )
    private val observer: OriginConfirmationObserver by lazy {
        getKoinScope().get { parametersOf(this@OriginConfirmationNavGraph) }
    }
    /**
     * Resolved with the shared map state manager, an empty Int list and a lambda that always
     * returns false.
     */
    private val ridePreviewController by lazy {
        getKoinScope().get<RidePreviewController> {
            parametersOf(mapStateManager, listOf<Int>(), { false })
        }
    }
    /**
     * Needs ridePreviewController, so the first access here also builds that controller.
     */
    private val mapController by lazy {
        getKoinScope().get<MapController> { parametersOf(ridePreviewController) }
    }

    /**
     * Returns the constructor value, which is -1 by default. onCreateView builds a ComposeView and
     * does not inflate a layout itself.
     */
    override fun getLayoutId(): Int {
        return layoutResId
    }

    /**
     * Reports the back press as handled whether or not popBackStack found an entry to pop.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition follows the view's lifecycle, not the fragment's, so it is disposed
            // when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PassengerTheme {
                    OriginConfirmationNavGraphContent(
                        selectedOrigin = originConfirmationViewModel.selectedOrigin,
                        onClickRequestRideButton = {
                            log(originConfirmationClickedEvent)
                            rideRequester.requestRide(it)
                        },
                        onBackPressed = ::onBackPressed
                    )
                }
            }
        }
    }

    /**
     * The map is initialized before the observer and the map controller are added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeMap()
        addLifecycleObserver()
        addMapController()
    }

    private fun initializeMap() {
        mapScreenStateHolder.updateScreen(ScreenType.OriginConfirmation)
        // currentParams may return null, and then null destinations are passed to MapInitializer.
        val data: RidePreviewRequestData? = rideParams.currentParams()
        MapInitializer(
            context = requireContext(),
            lifecycleOwner = this@OriginConfirmationNavGraph.viewLifecycleOwner,
            mapScreenStateHolder = mapScreenStateHolder,
            mapStateManager = mapStateManager,
            passengerDestinations = data?.destinations
        ).initialize()
    }

    private fun addLifecycleObserver() {
        // The observer is tied to the fragment's lifecycle, not the view's. Adding the same
        // instance again when the view is recreated has no effect in LifecycleRegistry.
        lifecycle.addObserver(observer)
    }

    private fun addMapController() {
        // The controller is added before the container starts observing the view lifecycle.
        mapNearbyContainer.addController(mapController)
        viewLifecycleOwner.lifecycle.addObserver(mapNearbyContainer)
    }

    companion object {
        const val SEARCH_RESULT_KEY = "SEARCH_RESULT_KEY"
    }
}
