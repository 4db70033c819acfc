/*
 * Base view model for the safety screen, with the safety settings in State and a separate status
 * LiveData of untyped values. status gives observers read-only access, and statusLiveData hands
 * out the same backing object so it can be written. Subclasses supply the flow that says whether
 * to show the activate-safety card.
 */
package passenger.safety.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.CoroutineDispatcherProvider
import app.basevm.BaseViewModel2
import kotlinx.coroutines.flow.StateFlow as y0_2

abstract class SafetyViewModel2(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel2<SafetyViewModel2.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    private val mutableStatus = MutableLiveData<Any>()
    val status: LiveData<Any> = mutableStatus

    /**
     * Returns the same instance that status wraps, so any value set here reaches status observers.
     */
    val statusLiveData: MutableLiveData<Any>
        get() = mutableStatus

    abstract val showActivateSafetyCard: y0_2<Boolean>

    data class State(
        val tips: List<String> = emptyList(),
        val enable: Boolean = false,
        val frequency: Int = 0,
        val isSafetyAvailableForService: Boolean = false,
        val isSafetyV3Enabled: Boolean = true,
        val showSafetyButton: Boolean = false,
        val penaltyState: PenaltyState = PenaltyState.Disabled
    ) {
        // Both flags default to false, so the initial state reports false.
        fun isEnableAndAvailable() = enable && isSafetyAvailableForService
    }

    /**
     * Disabled is the default, and only Enabled carries a text to show.
     */
    sealed class PenaltyState{
        data class Enabled(val text: String) : PenaltyState()
        object Disabled : PenaltyState()
    }
}
