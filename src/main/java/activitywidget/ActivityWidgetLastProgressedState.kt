package activitywidget

/**
 * The widget's last shown progress and the start time it was measured from, kept for the process
 * so a new widget view model resumes where the previous one stopped. Null when nothing is kept.
 */
class ActivityWidgetLastProgressedState {
    @Volatile
    var value: Pair<Float, Long>? = null
}
