package app.ride8

import app.state4.WaitingTimeTrackerRepository as AddWaitingTimeTrackerRepository

/**
 * Notifies the repository that the add-waiting-time tracker was opened.
 */
class WaitingTimeTrackerOpener(
    private val addWaitingTimeTrackerRepository: AddWaitingTimeTrackerRepository
) {
    /**
     * Takes no arguments, so the repository keeps any per-open state.
     */
    fun execute() {
        addWaitingTimeTrackerRepository.onOpened()
    }
}
