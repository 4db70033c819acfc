/*
 * Works like ProgressEstimator, but spans two absolute server-synced timestamps and aims at a
 * higher ceiling.
 */
package activitywidget

import app.device.TimeAssistant

class ServerProgressEstimator(private val timeAssistant: TimeAssistant) {
    // Moves the progress linearly from the start value toward 0.92 between startTime and endTime.
    fun execute(endTime: Long, startTime: Long, progressStartValue: Float): Float {
        val remaining = remainingToMax(progressStartValue)
        val elapsedMillis = timeInMillis(startTime)
        val timeRemainingMillis = timeToMillis(endTime, startTime)
        // Example: start 0.2 and a 10000 ms window with 5000 ms since startTime gives 0.2 + 0.72 ×
        // 5000 / 10000 = 0.56; elapsed time is counted from startTime, the same point the window
        // starts from.
        val id = remaining * elapsedMillis
        return (progressStartValue + id / timeRemainingMillis)
    }

    fun timeToMillis(endtime: Long, startvalue: Long): Long {
        return endtime - startvalue
    }

    fun remainingToMax(progressStartValue: Float): Float {
        return 0.92f - progressStartValue
    }

    fun timeInMillis(progressStartTime: Long): Long {
        return timeAssistant.getServerSyncNowMillis() - progressStartTime
    }
}
