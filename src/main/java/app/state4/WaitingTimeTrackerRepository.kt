package app.state4

/**
 * Remembers how the rider has treated the add-waiting-time suggestion during this process: when it
 * was last dismissed and whether its visibility threshold has already passed (after which it is
 * not offered again).
 */
interface WaitingTimeTrackerRepository {

    /**
     * The add-waiting-time sheet was opened; the suggestion has served its purpose and is not offered again.
     */
    fun onOpened()

    fun onDismissed()

    fun onDismissThresholdPassed()

    fun getDismissThresholdPassed(): Boolean

    /**
     * Server-synced time of the last dismiss, or null if the suggestion was never dismissed.
     */
    fun getLastDismissedTimeInMillis(): Long?
}
