package activitywidget

/**
 * The widget's last kept (progress, start time) pair, or null when none is kept.
 */
class GetActivityWidgetLastProgressedStateUseCase(private val lastProgressedState: ActivityWidgetLastProgressedState) {
    fun get(): Pair<Float, Long>? = lastProgressedState.value
}
