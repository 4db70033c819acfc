package app.visibility

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds whether the app is in the foreground, as reported by the activity lifecycle
 * (BackgroundStateTracker). The app starts in the background until its first activity starts.
 */
class AppStateRepository {

    enum class VisibilityState {
        FOREGROUND,
        BACKGROUND,
    }

    private val stateFlow = MutableStateFlow(VisibilityState.BACKGROUND)

    /**
     * Actions waiting for the app to come to the foreground, in the order they were scheduled.
     */
    private val pendingForegroundActions = mutableListOf<() -> Unit>()

    val state: StateFlow<VisibilityState> = stateFlow.asStateFlow()

    fun updateState(state: VisibilityState) {
        stateFlow.value = state
        if (state == VisibilityState.FOREGROUND) {
            val actions = synchronized(pendingForegroundActions) {
                pendingForegroundActions.toList().also { pendingForegroundActions.clear() }
            }
            actions.forEach { it.invoke() }
        }
    }

    /**
     * Runs [action] now when the app is in the foreground, else once it comes to the foreground.
     */
    fun runOnScheduleOnForeground(action: () -> Unit) {
        val runNow = synchronized(pendingForegroundActions) {
            if (stateFlow.value == VisibilityState.FOREGROUND) {
                true
            } else {
                pendingForegroundActions.add(action)
                false
            }
        }
        if (runNow) {
            action.invoke()
        }
    }
}
