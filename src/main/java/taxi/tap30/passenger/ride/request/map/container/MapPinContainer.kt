/*
 * Turns caller-supplied nullable title flows into a LiveData of map pin titles. The flows,
 * preceded by an internal state flow, go to the nearby-pin title container, and the flow it
 * returns is collected on the fragment's view lifecycle. Each collected title becomes a Text pin
 * title, or Empty when null.
 */
package taxi.tap30.passenger.ride.request.map.container

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import nearbypin.NearbyPinTitleContainer
import taxi.tap30.core.ui.view.MapPinView

class MapPinContainer(
        private val fragment: Fragment,
        private val nearbyPinTitleContainer: NearbyPinTitleContainer,
) : LifecycleObserver {

    private val titleState = MutableLiveData<MapPinView.PinTitle>()
    /**
     * Starts at null and is passed ahead of the caller's flows to the title generator.
     */
    private val pinTitleFlow = MutableStateFlow<String?>(null)


    fun setTitleFlows(vararg titleFlow: Flow<String?>) {
        val generatedTitleFlow = nearbyPinTitleContainer.generateTitleFlow(pinTitleFlow, *titleFlow)
        // Needs the fragment's view to exist when called. Collection pauses while the view is
        // below STARTED and ends when the view is destroyed. Each call launches another collector
        // writing to the same LiveData.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            generatedTitleFlow.collect { title ->
                // Only publish while the fragment is still attached
                if (fragment.isAdded) {
                    // A null title clears the pin to Empty instead of leaving the last text shown.
                    titleState.value = if (title == null) MapPinView.PinTitle.Empty else MapPinView.PinTitle.Text(title, null)
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun created() {
        refresh()
    }

    private fun refresh() = Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun destroyed() {
    }

    fun titleLiveData(): LiveData<MapPinView.PinTitle> = titleState
}
