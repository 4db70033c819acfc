/*
 * Base fragment for ride-request screens that share map state across the activity. On each resume
 * a screen publishes its initialMapState and reapplies its touch setting; setPadding records
 * padding before applying it to the map.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.os.Bundle
import app.map.model2.MapPadding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.location.repository.LocationProvider
import ul0.MapScreen
import ul0.MapScreenStateHolder
import app.errors2.RideRequestViewModel

abstract class AbstractRequestRideScreen(
    val initialMapState: MapScreen
) : BaseFragment() {

    val homeViewModel by activityViewModel<RideRequestViewModel>()
    val mapScreenStateHolder by activityViewModel<MapScreenStateHolder>()
    /**
     * Obtained through activityViewModel, so every screen in the same activity reuses one
     * instance.
     */
    val mapStateManager by activityViewModel<LocationProvider>()

    /**
     * Holds the last values passed to setPadding, and stays all zeros until the first call.
     */
    var currentMapPadding = MapPadding(0, 0, 0, 0)
        private set

    open val showsNoInternetDialog = false
    /**
     * Subclasses override this to lock the map, and onResume applies it.
     */
    open val mapTouchEnabled = true

    override val applyTopMargin: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        return super.onResultProvided(request, result)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to a screen restores its map state after another
        // screen changed it.
        mapScreenStateHolder.updateScreen(initialMapState)
        mapStateManager.applyOnMap {
            setMapTouchEnabled(mapTouchEnabled)
        }
    }

    fun setPadding(mapPadding: MapPadding) {
        setPadding(
            left = mapPadding.left,
            top = mapPadding.top,
            right = mapPadding.right,
            bottom = mapPadding.bottom
        )
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        currentMapPadding = MapPadding(left, top, right, bottom)
        mapStateManager.applyOnMap {
            setPadding(left, top, right, bottom)
        }
    }
}
