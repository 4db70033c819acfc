/*
 * Records a dismissal of the add-waiting-time sheet in the waiting-time tracker repository.
 */
package ride.waitingtime2

import app.state4.WaitingTimeTrackerRepository

class NotifyAddWaitingTimeDismissedUseCase(
    private val addWaitingTimeTrackerRepository: WaitingTimeTrackerRepository,
) {
    fun execute() {
        addWaitingTimeTrackerRepository.onDismissed()
    }
}
