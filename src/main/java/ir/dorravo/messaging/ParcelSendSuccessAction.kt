/*
 * Works like ParcelSendSuccess for callers that pass no result: it clears the parcel's messages
 * through the dispatcher, then marks the task successful.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.task.TaskResult

class ParcelSendSuccessAction(private val dispatcher: ParcelDispatcher,
                              private val parcel: StampedParcel,
                              private val taskResult: TaskResult): () -> Unit {
    override fun invoke() {
        dispatcher.onParcelSent(parcel.messages)
        taskResult.success()
    }

}
