package taxi.tap30.passenger.feature.ui.refactor

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.location.repository.LocationProvider
import app.map5.MapFragmentBuilder
import mapstate.MapFragmentHost
import mapstate.MapScreen
import mapstate.MapScreenStateHolder
import mapview.CameraUpdateFactory
import marker.MapMarkerHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import sollafen.maps.core.legacy.MapFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.findingdriver.R
import taxi.tap30.passenger.feature.findingdriver.databinding.ScreenFindingDriverRedesignBinding
import ui.FindingDriverRedesignRefactorNavGraphCompose
import usecase.ContractStatusUseCase
import taxi.tap30.passenger.extension.viewBound
import app.feature.findingdriver.FindingDriverViewModel

class FindingDriverRedesignRefactorNavGraph : BaseFragment() {

    private val viewBinding by viewBound(ScreenFindingDriverRedesignBinding::bind)
    private val mapStateManager by activityViewModel<LocationProvider>()
    private val mapScreenStateHolder by activityViewModel<MapScreenStateHolder>()
    private val rideViewModel by viewModel<FindingDriverViewModel>()
    private val pollingUseCase by inject<ContractStatusUseCase>()

    // Set once the camera has been centered on the ride origin.
    private var locationApplied = false
    private lateinit var markerHandler: MapMarkerHandler
    private fun newMarkerHandler() =
        MapMarkerHandler(
            requireContext(),
            viewLifecycleOwner,
            mapScreenStateHolder,
            mapStateManager,
            rideViewModel
        )

    private fun createMapFragment(): MapFragment {
        val mapFragment = MapFragmentBuilder(
            requireContext(),
            childFragmentManager,
            viewBinding.mapContainerView
        ).build()

        mapFragment.setupPassengerMap(requireContext(), mapStateManager.mapStyle)
        mapStateManager.attachTo(mapFragment, viewLifecycleOwner)

        viewLifecycleOwner.lifecycleScope.launch {
            mapStateManager.mapConfigFlow.collectLatest { config ->
                mapStateManager.applyOnMap {
                    setTrafficEnabled(config.isTrafficEnabled)
                }
            }
        }

        return mapFragment
    }

    private fun findMapFragment(): MapFragment? {
        return (activity as? MapFragmentHost)?.requireMapFragment
    }

    override fun getLayoutId(): Int = R.layout.screen_finding_driver_redesign

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches only when the map was built by this screen; a host-provided map outlives this
        // view.
        if (findMapFragment() == null) {
            mapStateManager.detach()
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume so the shared state holder points back at this screen, and
        // status polling restarts each time.
        mapScreenStateHolder.updateScreen(MapScreen.FindingScreen)
        pollingUseCase.execute()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupScreen()
        initMapMarkerHandler()
        setupComposeContainer()
    }

    private fun setupScreen() {
        // Reuses the host's map when the activity provides one, so a second map is never stacked
        // on it.
        if (findMapFragment() == null) {
            createMapFragment()
        }

        mapScreenStateHolder.updateScreen(MapScreen.FindingScreen)
        mapStateManager.applyOnMap {
            setPadding(0, 0, 0, 0)
        }
        // Ignores rides that are null or have no origin location.
        rideViewModel.rideFlow.asLiveData().observe(viewLifecycleOwner) { ride ->
            ride?.origin?.location?.let { centerOnOrigin(it) }
        }
    }

    private fun initMapMarkerHandler() {
        markerHandler = newMarkerHandler()
        launch { markerHandler.create() }
    }

    private fun centerOnOrigin(location: Coordinates) {
        // Skips when the camera already sits on the origin at zoom 15. Otherwise it centers only
        // once per fragment instance, so later ride updates never pull the camera back.
        if (mapStateManager.currentLocation() != location.toLatLng() || mapStateManager.currentPosition().zoom != 15f) {
            if (locationApplied) {
                return
            }
            val driverLatLngLocation = location.toLatLng()
            // Set before the camera call so repeated ride emissions cannot queue a second move.
            locationApplied = true
            mapStateManager.applyOnMap {
                // The target is shifted south by extraLatitude, e.g. an origin at latitude 35.700
                // puts the camera at 35.694, at zoom 15.
                val update = CameraUpdateFactory.newLatLngZoom(
                    driverLatLngLocation.copy(latitude = driverLatLngLocation.latitude - extraLatitude),
                    15f,
                    0f
                )
                // Animates over 500 ms when the host activity supplies the map; with a map built
                // here it jumps straight to the target.
                if (hasMapFragment()) camera.animate(update, 500)
                else camera.move(update)
            }
        }
    }

    private fun setupComposeContainer() {
        // Disposes the composition along with the fragment's view rather than its window.
        viewBinding.composeContainer.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewBinding.composeContainer.setContent {
            FindingDriverRedesignRefactorNavGraphCompose { rideViewModel }
        }
    }

    private fun hasMapFragment(): Boolean {
        return findMapFragment() != null
    }

    companion object {
        val vibrationPattern = longArrayOf(0, 450, 200, 400)

        // Latitude offset subtracted from the origin when centering the camera.
        const val extraLatitude = 0.006
    }
}
