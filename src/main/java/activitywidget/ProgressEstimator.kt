/*
 * Estimates progress from an ETA in minutes, a start time and a start value, using server-synced
 * time.
 */
package activitywidget

import app.device.TimeAssistant

class ProgressEstimator(private val timeAssistant: TimeAssistant) {
    // Moves the progress linearly from the start value toward 0.46 over the ETA.
    fun execute(etaMinutes: Int, progressStartTime: Long, progressStartValue: Float): Float {
        val remaining = remainingToMax(progressStartValue)
        val elapsedMillis = timeInMillis(progressStartTime)
        val timeRemainingMillis = timeToMillis(etaMinutes)
        // Example: start 0.1 and ETA 5 (300000 ms) with 150000 ms elapsed gives 0.1 + 0.36 ×
        // 150000 / 300000 = 0.28; nothing caps the result once the ETA has passed.
        val id = remaining * elapsedMillis
        return (progressStartValue + id / timeRemainingMillis)
    }

    fun timeToMillis(etaMinutes: Int): Int {
        return etaMinutes * 60 * 1000
    }

    fun remainingToMax(progressStartValue: Float): Float {
        return 0.46f - progressStartValue
    }

    fun timeInMillis(progressStartTime: Long): Long {
        return timeAssistant.getServerSyncNowMillis() - progressStartTime
    }
}
