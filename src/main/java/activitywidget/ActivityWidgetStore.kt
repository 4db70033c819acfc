package activitywidget

import app.activitywidget.ActivityWidgetProgressStartState
import app.activitywidget.ActivityWidgetRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * Pass-through with no state of its own. Reads and writes both go to the repository, which holds
 * the progress start state.
 */
class ActivityWidgetStore(private val activityWidgetRepository: ActivityWidgetRepository) {

    fun progressStartState(): StateFlow<ActivityWidgetProgressStartState> =
        activityWidgetRepository.progressStartState()

    fun updateProgressStartState(activityWidgetProgressStartState: ActivityWidgetProgressStartState) =
        activityWidgetRepository.updateProgressStartState(activityWidgetProgressStartState)
}
