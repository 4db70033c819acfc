package activitywidget

/**
 * Keeps the widget's last (progress, start time) pair; null clears it.
 */
class SetLastProgressedStateUseCase(private val lastProgressedState: ActivityWidgetLastProgressedState) {
    fun set(value: Pair<Float, Long>?) {
        lastProgressedState.value = value
    }
}
