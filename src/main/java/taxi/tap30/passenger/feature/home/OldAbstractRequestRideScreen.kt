/*
 * Base fragment for ride-request screens that share map state with the host activity. Three view
 * models are resolved lazily through Koin from the activity's store, so every screen in that
 * activity shares them; the blocker view model lives in this fragment's own store. On each resume
 * the screen pushes its initial map state and its touch setting to the map, and setPadding both
 * records and applies map padding.
 */
package taxi.tap30.passenger.feature.home

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import riderequest.viewmodel.BnplBlockerViewModel
import app.map5.MapStateManagerViewModel
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import cartography.map.Padding
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

@Deprecated(message = "Deprecated.(Delivery flow clean-up backlog)")
abstract class OldAbstractRequestRideScreen(
    val initialMapState: RideScreen
) : BaseFragment() {

    open val showsNoInternetDialog: Boolean = false

    // Scoped to the host activity.
    val homeViewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // requireActivity throws when the fragment is detached, so the first read must happen
        // while attached; the NONE lazy mode also expects main-thread access only.
        val owner: ViewModelStoreOwner = requireActivity()
        val viewModelStore = owner.viewModelStore
        // If the host is not a ComponentActivity, the fragment's own creation extras are used
        // instead.
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
        resolveViewModel(
            HomeViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    // Scoped to this fragment.
    val bnplBlockerViewModel: BnplBlockerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Uses this fragment's store, so the instance is cleared with the fragment instead of
        // being shared with other screens.
        val owner: ViewModelStoreOwner = this
        val viewModelStore = owner.viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(
            BnplBlockerViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    // Scoped to the host activity.
    val mapScreenStateHolder: ScreenStateHolder by lazy(LazyThreadSafetyMode.NONE) {
        val owner: ViewModelStoreOwner = requireActivity()
        val viewModelStore = owner.viewModelStore
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
        resolveViewModel(
            ScreenStateHolder::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    // Scoped to the host activity.
    val mapStateManager: MapStateManagerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner: ViewModelStoreOwner = requireActivity()
        val viewModelStore = owner.viewModelStore
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
        resolveViewModel(
            MapStateManagerViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Read on every resume, so a subclass override decides whether map gestures work while this
     * screen is shown.
     */
    open val mapTouchEnabled = true

    /**
     * Holds the last padding given to setPadding; it starts at zero and is not reset on resume.
     */
    var currentMapPadding = Padding(0, 0, 0, 0)
        private set

    override val applyTopMargin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-pushing on every resume restores this screen's map state after another screen changed
        // the shared, activity-scoped holder.
        mapScreenStateHolder.updateScreen(initialMapState)
        // The label makes the fragment's own mapTouchEnabled the value read inside the map lambda.
        mapStateManager.applyOnMap { setMapTouchEnabled(this@OldAbstractRequestRideScreen.mapTouchEnabled) }
    }

    override fun onResultProvided(request: Any, result: Any): Boolean {
        return super.onResultProvided(request, result)
    }

    fun setPadding(mapPadding: Padding) {
        setPadding(mapPadding.left, mapPadding.top, mapPadding.right, mapPadding.bottom)
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // For example, setPadding(Padding(0, 120, 0, 300)) stores top 120 and bottom 300 here,
        // then sends those same values to the map.
        currentMapPadding = Padding(left, top, right, bottom)
        mapStateManager.applyOnMap { setPadding(left, top, right, bottom) }
    }
}
