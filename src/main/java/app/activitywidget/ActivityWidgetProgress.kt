package app.activitywidget

import kotlinx.coroutines.flow.StateFlow

/**
 * Where the activity widget keeps the start of its progress timer and the ride it belongs to.
 */
interface ActivityWidgetProgress {

    fun progressStartState(): StateFlow<ActivityWidgetProgressStartState>

    fun updateProgressStartState(activityWidgetProgressStartState: ActivityWidgetProgressStartState)
}
