/*
 * A fragment that draws its screen in a ComposeView and, once the view exists, switches the shared
 * map screen to origin confirmation, builds and starts a preview object, and attaches lifecycle
 * observers. A confirm click logs an event, then hands the trigger type to RideRequestManager;
 * back pops the navigation stack. Most dependencies come lazily from Koin, several with parameters
 * taken from the activity-scoped LocationProvider, so locationRepository and rideRequestHandler
 * both hinge on it.
 */
package taxi.tap30.passenger.feature.home.originconfirmation.ui.navigation

import analytics4.log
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
import controller.PreviewController
import events.originConfirmationClickedEvent
import location.LocationRepository
import app.location.repository.LocationProvider
import map.MapScreen
import map.MapScreenStateHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import originconfirmation.OriginConfirmationArgs
import taxi.tap30.passenger.feature.home.originconfirmation.ui.navigation.OriginConfirmationNavGraph
import origininfo.OriginInfoViewModel
import bottomsheetscaffold.PreviewViewModel
import requesthandler.RideRequestHandler
import ridepreview.viewmodel.RidePreviewViewModel
import riderequest.RideRequestManager
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import theme.PassengerNewTheme
import tracker.OriginTracker

class OriginConfirmationNavGraph(@LayoutRes private val layoutId: Int = -1) : BaseFragment() {

    private val originViewModel by navArgs<OriginConfirmationArgs>()

    /**
     * Activity-scoped, so it is shared with other fragments in the same activity; it supplies
     * camera-idle events, the current location and the repository parameters.
     */
    private val mapStateManager by activityViewModel<LocationProvider>()
    private val mapScreenStateHolder by activityViewModel<MapScreenStateHolder>()

    private val ridePreviewParamsProvider by activityViewModel<RidePreviewViewModel>()

    /**
     * Built per view because requireContext() and viewLifecycleOwner only exist once the view is
     * created; assigned in loadMapData(). Destinations are null when no ride preview params are current.
     */
    private lateinit var previewViewModel: PreviewViewModel

    private fun newPreviewViewModel() =
        PreviewViewModel(
            requireContext(),
            viewLifecycleOwner,
            mapScreenStateHolder,
            mapStateManager,
            ridePreviewParamsProvider.currentParams()?.destinations
        )
    /**
     * Resolved lazily on first access; the camera-idle LiveData is converted to a Flow with asFlow
     * before being passed in.
     */
    private val originTracker by inject<PreviewController> {
        parametersOf(this, mapStateManager.cameraIdled.asFlow())
    }
    private val lifecycleTracker by inject<OriginTracker> { parametersOf(this) }
    private val originInfoViewModel by viewModel<OriginInfoViewModel>()

    private val locationRepository by inject<LocationRepository> {
        // Parameters are the provider, an empty list and a lambda that always returns false.
        parametersOf(mapStateManager, emptyList<Any>(), { false })
    }

    private val rideRequestHandler by inject<RideRequestHandler> {
        parametersOf(locationRepository)
    }

    /**
     * Built during field initialization; the first two callbacks are empty, and the third
     * refreshes origin info from the provider's current location.
     */
    private val rideRequestDesignedHandler = RideRequestManager(
        this,
        {},
        {},
        {
            originInfoViewModel.updateOriginInfo(mapStateManager.currentLocation())
        }
    )

    override fun getLayoutId() = layoutId

    /**
     * Always returns true, so the back press counts as handled after popping.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which
        // follows the view lifecycle, not the fragment's.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            PassengerNewTheme {
                OriginConfirmationNavGraph(
                    originViewModel.selectedOrigin,
                    { triggerType ->
                        log(originConfirmationClickedEvent)
                        // The event is logged before the ride request starts.
                        rideRequestDesignedHandler.requestRide(triggerType)
                    },
                    { onBackPressed() }
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView, because the preview needs viewLifecycleOwner.
        loadMapData()
        registerLifecycleObserver()
        registerControllers()
    }

    private fun loadMapData() {
        mapScreenStateHolder.updateScreen(MapScreen.OriginConfirmation)
        val preview = newPreviewViewModel()
        previewViewModel = preview
        // The field is assigned before create() runs in the coroutine, so it is set even if
        // create() suspends.
        launch {
            preview.create()
        }
    }

    private fun registerLifecycleObserver() {
        // Observes the fragment lifecycle, while originTracker observes the shorter view
        // lifecycle.
        lifecycle.addObserver(lifecycleTracker)
    }

    private fun registerControllers() {
        // The handler is added first, so it is already in place when addObserver brings
        // originTracker up to the current lifecycle state.
        originTracker.addController(rideRequestHandler)
        viewLifecycleOwner.lifecycle.addObserver(originTracker)
    }

    companion object {
        const val SEARCH_RESULT_KEY = "SEARCH_RESULT_KEY"
    }
}
