/*
 * Failure callback for a parcel post. It logs the error with the parcel's message count and cause,
 * then asks the task to retry, and it removes no messages from the store.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.task.TaskResult

class ParcelSendFailure(private val dispatcher: ParcelDispatcher,
                        private val parcel: StampedParcel,
                        private val taskResult: TaskResult) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Mlog.warn("Messaging",
            "Parcel sending failed, scheduling a retry",
            e,
            "Event Count" to parcel.messages.size,
            "Cause" to e.localizedMessage)
        taskResult.retry()
    }

}
