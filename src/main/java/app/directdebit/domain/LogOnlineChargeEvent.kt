/*
 * Logs an online-charge analytics event built from the value getUserIdUseCase returns and the
 * charged amount.
 */
package app.directdebit.domain

import analytics4.log
import app.analytics.events.DirectDebitEvents
import task.IntTask

internal class LogOnlineChargeEvent(
    private val getUserIdUseCase: IntTask,
) {
    fun execute(amount: Int) {
        log(DirectDebitEvents.onlineChargeEvent(getUserIdUseCase.execute(), amount))
    }
}
