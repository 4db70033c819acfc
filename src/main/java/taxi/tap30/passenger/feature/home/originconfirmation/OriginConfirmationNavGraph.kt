/*
 * A fragment that shows the origin confirmation screen as Compose content while driving the shared
 * home map. onCreateView builds the UI from the selected origin, a ride-request callback and a
 * back callback. onViewCreated then switches the map into origin-confirmation mode, creates the
 * marker handler, and attaches the nearby and favorite-marker containers to lifecycles. The map
 * state and ride preview view models are activity-scoped, so their camera and preview params are
 * shared with other screens.
 */
package taxi.tap30.passenger.feature.home.originconfirmation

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
import h30.OriginRequestHelper
import kw.PassengerNewTheme
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.state3.RideState
import sn.SearchState
import t30.OriginViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.home.map.HomeMapState
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import v30.OriginInfoViewModel
import taxi.tap30.passenger.feature.home.originconfirmation.OriginConfirmationNavGraph

/**
 * getLayoutId returns this id, which defaults to -1; onCreateView here builds a ComposeView and
 * never inflates it.
 */
class OriginConfirmationNavGraph(@LayoutRes private val layoutIdArg: Int = -1) : BaseFragment() {

    private val originViewModel: OriginViewModel by navArgs()
    val mapState: HomeMapState by activityViewModel()

    private val originInfoViewModel : OriginInfoViewModel by viewModel()
    /**
     * The container gets this fragment and the map's camera-idle LiveData turned into a Flow, so
     * it can react whenever the camera stops moving.
     */
    private val nearbyContainer : NearbyContainer by inject { parametersOf(this, mapState.cameraIdled.asFlow()) }

    /**
     * Built when the fragment is constructed. Only retry does work: it refreshes origin info from
     * the map's current location, while success and cancel are no-ops.
     */
    private val rideRequester = OriginRequestHelper(
        this,
        doOnSuccess = {},
        doOnCancel = {},
        onRetry = {
            originInfoViewModel.updateOriginInfo(mapState.currentLocation())
        })

    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()
    private val favoriteMarkerMapContainer: FavoriteMarkerMapContainer by inject { parametersOf(this) }

    /**
     * Created per view because requireContext() and viewLifecycleOwner are only usable once the view exists;
     * assigned in loadMapData(). destinations is null when there are no current params.
     */
    private lateinit var mapMarkerHandler: OriginConfirmationMapMarkerHandler
    private fun newMapMarkerHandler() = run {
        OriginConfirmationMapMarkerHandler(
            requireContext(),
            viewLifecycleOwner,
            mapState,
            destinationsList = ridePreviewViewModel.currentParams()?.destinations
        )
    }
    /**
     * Injection is lazy, so the first read of searchState resolves rideState, which is built with
     * mapState and an empty list.
     */
    private val rideState: RideState by inject { parametersOf(mapState, emptyList<Any>()) }
    private val searchState: SearchState by inject{ parametersOf(rideState) }

    override fun getLayoutId(): Int {
        return layoutIdArg
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle rather than the
            // fragment's, so each re-created view gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PassengerNewTheme {
                    OriginConfirmationNavGraph(
                        originViewModel.selectedOrigin,
                        { triggerType ->
                            rideRequester.requestRide(triggerType)
                        },
                        {
                            // The Boolean from onBackPressed is ignored; the call only pops the
                            // back stack.
                            onBackPressed()
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadMapData must run first, since it assigns the lateinit mapMarkerHandler.
        loadMapData()
        registerLifecycleObservers()
        setupController()
    }

    private fun loadMapData() {
        mapState.applyState { HomeMapState.HomeMapMode.OriginConfirmation }
        mapMarkerHandler = newMapMarkerHandler()
        // create is invoked inside launch, after the map mode has been applied and the handler has
        // been assigned.
        launch { mapMarkerHandler.create() }
    }

    private fun setupController() {
        nearbyContainer.addController(searchState)
        // This observer follows the view lifecycle, whereas favoriteMarkerMapContainer follows the
        // fragment lifecycle, which can outlive the view.
        viewLifecycleOwner.lifecycle.addObserver(nearbyContainer)
    }

    override fun onBackPressed(): Boolean {
        // Returns true whatever popBackStack reports, so back is always treated as handled.
        findNavController().popBackStack()
        return true
    }

    private fun registerLifecycleObservers() {
        lifecycle.addObserver(favoriteMarkerMapContainer)
    }

    companion object {

        const val SEARCH_RESULT_KEY = "SEARCH_RESULT_KEY"
    }
}
