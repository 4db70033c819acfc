/*
 * Success callback for a parcel post that ignores the response, clears the sent messages from the
 * dispatcher's bookkeeping, then marks the task successful.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.task.TaskResult

class ParcelSendSuccess(private val dispatcher: ParcelDispatcher,
                        private val parcel: StampedParcel,
                        private val taskResult: TaskResult) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        dispatcher.onParcelSent(parcel.messages)
        taskResult.success()
    }

}
