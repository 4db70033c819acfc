/*
 * Base fragment for location-picking screens that feeds a subclass-supplied ride-request state
 * into a search view model and an entrance controller. While a view exists, map camera-idle events
 * reach the search model, and the nearby container follows the view lifecycle with the entrance
 * controller attached; onDestroyView removes both.
 */
package taxi.tap30.riderequest.ui.riderequest

import android.os.Bundle
import android.view.View

import androidx.lifecycle.asFlow

import entrance.NearbyEntranceController

import map.MapStateManager

import nearby.MapNearbyContainer

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.ride.request.RideRequestState

import search.ui.SearchViewModel

import state.ObservableState

import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import taxi.tap30.passenger.domain.entity.toCoordinates

@Suppress("LeakingThis")
abstract class AbstractSelectLocationScreen : LayoutlessBaseFragment() {
    /**
     * Read only when the lazy injections below are first used, which starts in onViewCreated, so
     * subclasses must have it ready by then.
     */
    abstract val rideRequestScreenState : ObservableState<RideRequestState>

    // Shared with the hosting activity
    val mapStateManager by activityViewModel<MapStateManager>()
    val searchViewModel by viewModel<SearchViewModel>() {
        parametersOf(rideRequestScreenState)
    }

    val entranceController : NearbyEntranceController by inject {
        parametersOf(
            this,
            rideRequestScreenState,
            null
        )
    }

    /**
     * Gets the same camera-idle LiveData as a Flow, so it sees idle events separately from the
     * observer set up in onViewCreated.
     */
    val mapNearbyContainer : MapNearbyContainer by inject {
        parametersOf(
            this,
            mapStateManager.cameraIdled.asFlow()
        )
    }

    override
    fun onDestroyView() {
        super.onDestroyView()
        // Undoes both registrations from onViewCreated, so a recreated view adds the container and
        // controller once again rather than stacking them.
        viewLifecycleOwner.lifecycle.removeObserver(mapNearbyContainer)
        mapNearbyContainer.removeController(entranceController)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so camera positions stop reaching the search model once the
        // view is destroyed; only the camera target point is passed on.
        mapStateManager.cameraIdled.observe(viewLifecycleOwner) { position ->
            searchViewModel.cameraIdled(coordinates = position.target.toCoordinates())
        }
        viewLifecycleOwner.lifecycle.addObserver(mapNearbyContainer)
        mapNearbyContainer.addController(entranceController)
    }
}
