/*
 * Base for screens that drive a shared map through view models scoped to the host activity, so
 * every screen there works on the same instances. Each resume re-applies initialMapState and
 * mapTouchEnabled, overriding what an earlier screen left; setPadding records the padding before
 * pushing it to the map.
 */
package taxi.tap30.passenger.feature.home

import android.os.Bundle
import z30.o_2
import nr0.i_2
import nr0.k_2
import nr0.n_2
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

abstract class AbstractRequestRideScreen(
    val initialMapState: n_2
) : BaseFragment() {

    override val applyTopMargin: Boolean
        get() = false

    val mapScreenStateHolder: i_2 by activityViewModel()

    open val mapTouchEnabled = true

    val homeViewModel: a_2 by activityViewModel()

    /**
     * Only setPadding writes this, so it starts at zero on all sides and may differ from the map
     * if other code pads the map.
     */
    var currentMapPadding = o_2(0, 0, 0, 0)
        private set

    open val showsNoInternetDialog = false

    val mapStateManager: k_2 by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        return super.onResultProvided(request, result)
    }

    override fun onResume() {
        super.onResume()
        mapScreenStateHolder.updateScreen(initialMapState)
        mapStateManager.applyOnMap {
            setMapTouchEnabled(mapTouchEnabled)
        }
    }

    fun setPadding(mapPadding: o_2) {
        setPadding(mapPadding.left, mapPadding.top, mapPadding.right, mapPadding.bottom)
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        currentMapPadding = o_2(left, top, right, bottom)
        // Receiver here is the map, not this fragment
        mapStateManager.applyOnMap {
            this.setPadding(
                left, top, right, bottom
            )
        }
    }
}
