/*
 * Keeps the suggestion state in two volatile fields: a dismiss stores the server-synced time,
 * while opening the sheet or passing the threshold both set one flag that nothing here clears.
 */
package app.state4

import app.device.TimeAssistant

/**
 * In-memory tracker; its state lives as long as the Koin single that holds it.
 */
class WaitingTimeTrackerRepositoryImpl(
    private val timeAssistant: TimeAssistant,
) : WaitingTimeTrackerRepository {

    @Volatile
    private var lastDismissedTimeInMillis: Long? = null

    @Volatile
    private var dismissThresholdPassed: Boolean = false

    override fun onOpened() {
        dismissThresholdPassed = true
    }

    override fun onDismissed() {
        // Each dismiss overwrites the previous time, so only the latest dismiss is kept.
        lastDismissedTimeInMillis = timeAssistant.getServerSyncNowMillis()
    }

    override fun onDismissThresholdPassed() {
        dismissThresholdPassed = true
    }

    override fun getDismissThresholdPassed(): Boolean = dismissThresholdPassed

    override fun getLastDismissedTimeInMillis(): Long? = lastDismissedTimeInMillis
}
