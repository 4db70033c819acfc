/*
 * Turns nullable title flows into a LiveData of hint states for a map pin. setTitleFlows passes an
 * internal state flow plus the given flows to TitleFlowCombiner. It collects the first non-null
 * title while the fragment's view is started. Each value is published through titleLiveData.
 */
package app.home.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import taxi.tap30.core.ui.view.MapPinView

class MapPinTitleObserver(
    private val fragment: Fragment,
    private val nearbyPinTitleContainer: TitleFlowCombiner,
) : LifecycleObserver {
    private val titleState = MutableLiveData<MapPinView.HintState>()
    /**
     * Passed first to the combiner, so a non-null value here takes priority over every flow given
     * to setTitleFlows.
     */
    private val titleStateFlow = MutableStateFlow<String?>(null)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun created() {
        refresh()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun destroyed() {
    }

    fun refresh() {
    }

    fun setTitleFlows(vararg titleFlow: Flow<String?>) {
        val combinedTitleFlow = nearbyPinTitleContainer.generateTitleFlow(titleStateFlow, *titleFlow)
        // Collection pauses while the view is below STARTED. Each call to setTitleFlows launches
        // another collector.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            combinedTitleFlow.collect {
                if (fragment.isAdded)
                    // A title of "Home" becomes HintText("Home"); null, when every flow is null,
                    // becomes Hidden.
                    titleState.value = if (it == null) MapPinView.HintState.Hidden else MapPinView.HintState.HintText(it)
            }
        }
    }

    fun titleLiveData(): LiveData<MapPinView.HintState> {
        return titleState
    }
}
