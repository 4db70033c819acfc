/*
 * Schedules a one-time WorkManager job that runs MarkRoomAsSeenWorker with the room id as its
 * input data.
 */
package taxi.tap30.passenger.ui.chat

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import chat.usecase.ChatRoomSeenScheduler
import chat.message.ChatRoomId as RoomId

class MarkRoomAsSeenScheduler : ChatRoomSeenScheduler {
    override fun execute(context: Context, roomId: RoomId) {
        // The request is queued with plain enqueue, so repeated calls queue separate jobs.
        OneTimeWorkRequestBuilder<MarkRoomAsSeenWorker>()
            .setInputData(MarkRoomAsSeenWorker.createData(roomId))
            .build()
            .also(WorkManager.getInstance(context)::enqueue)
    }
}
