package app.state4

/**
 * Remembers how the rider has treated the add-waiting-time suggestion during this process: when it
 * was last dismissed and whether its visibility threshold has already passed (after which it is
 * not offered again).
 */
interface WaitingTimeTrackerRepository {

    fun onDismissed()

    fun onDismissThresholdPassed()

    fun getDismissThresholdPassed(): Boolean

    /**
     * Server-synced time of the last dismiss, or null if the suggestion was never dismissed.
     */
    fun getLastDismissedTimeInMillis(): Long?
}
