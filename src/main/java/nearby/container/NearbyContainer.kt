/*
 * Connects a fragment to a nearby view model and passes each state update to registered
 * controllers and callback observers. As a lifecycle observer, on create it notifies controllers,
 * subscribes to state through the fragment's view lifecycle, and forwards idle camera positions to
 * the view model while that view is started. On destroy it clears callback observers and notifies
 * controllers. Controllers added after the create event miss onCreate but still receive later
 * states.
 */
package nearby.container

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.location7.AbstractNearbyViewModel
import app.model.CameraTarget
import app.architecture.StatefulContainer

import com.zalrerex.cartographer.CameraPosition

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import app.nearby.NearbyController

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

@Deprecated("Please use VenueEntranceController")
internal class NearbyContainer(
    private val fragment: Fragment,
    private val cameraIdledFlow: Flow<CameraPosition>,
) : StatefulContainer<AbstractNearbyViewModel.NearbyState>(), LifecycleObserver {

    // Resolved through Koin with the hosting activity as the view model store owner.
    private val viewModel: AbstractNearbyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Using the activity's view model store means fragments of the same activity can share
        // this view model instance, and it outlives this fragment.
        val owner: ViewModelStoreOwner = fragment.requireActivity()
        // Falls back to the fragment's creation extras when the activity is not a
        // ComponentActivity.
        val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        resolveViewModel(
            AbstractNearbyViewModel::class,
            owner.viewModelStore,
            extras = extras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null,
        )
    }

    /**
     * A set, so a controller added twice is registered once, while observers in the list are
     * called once per add.
     */
    private val nearbyControllers = mutableSetOf<NearbyController>()
    private val stateObservers = mutableListOf<(AbstractNearbyViewModel.NearbyState) -> Unit>()

    override fun stateLiveData(): LiveData<AbstractNearbyViewModel.NearbyState> = viewModel.stateLiveData

    override fun currentState(): AbstractNearbyViewModel.NearbyState = viewModel.currentState

    fun addController(nearbyController: NearbyController) {
        nearbyControllers.add(nearbyController)
    }

    fun removeController(nearbyController: NearbyController) {
        nearbyControllers.remove(nearbyController)
    }

    fun addObserver(observer: (AbstractNearbyViewModel.NearbyState) -> Unit) {
        stateObservers.add(observer)
    }

    fun removeObserver(observer: (AbstractNearbyViewModel.NearbyState) -> Unit) {
        stateObservers.remove(observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun created() {
        nearbyControllers.forEach {
            it.onCreate()
        }

        // dispatchState reads both collections on every update, so additions after creation still
        // receive later states.
        observeState { dispatchState(it) }

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting below STARTED and restarts on return, and
                // collectLatest cancels unfinished handling when a newer position arrives.
                cameraIdledFlow.collectLatest {
                    viewModel.cameraIdledTo(CameraTarget(it.target, it.zoom))
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun stopped() {
        // Only the observers are cleared, so controllers stay registered after destroy.
        stateObservers.clear()
        nearbyControllers.forEach {
            it.onDestroy()
        }
    }

    fun observeState(function: (AbstractNearbyViewModel.NearbyState) -> Unit) {
        viewModel.observe(fragment.viewLifecycleOwner, Observer(function))
    }

    private fun dispatchState(currentState: AbstractNearbyViewModel.NearbyState) {
        // Controllers get each state before the callback observers.
        nearbyControllers.forEach { it.nearbyReceived(currentState) }
        stateObservers.forEach { it(currentState) }
    }
}
