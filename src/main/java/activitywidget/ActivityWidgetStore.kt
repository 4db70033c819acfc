/*
 * Passes ride progress start state straight through to the injected ActivityWidgetProgress: reads
 * come back as its StateFlow and writes go to its update call, with no caching or change made
 * here.
 */
package activitywidget

import app.activitywidget.ActivityWidgetProgressStartState
import app.activitywidget.ActivityWidgetProgress
import kotlinx.coroutines.flow.StateFlow

class ActivityWidgetStore(private val activityWidgetRepository: ActivityWidgetProgress) {

    fun progressStartState(): StateFlow<ActivityWidgetProgressStartState> =
        activityWidgetRepository.progressStartState()

    fun updateProgressStartState(activityWidgetProgressStartState: ActivityWidgetProgressStartState) =
        activityWidgetRepository.updateProgressStartState(activityWidgetProgressStartState)
}
