/*
 * WorkManager job that marks one chat room as seen: createData packs the room id into input data,
 * and doWork reads it back and runs the injected use case.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import chat.message.ChatRoomId
import chatusecase.MarkRoomAsSeenUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MarkRoomAsSeenWorker(context: Context, val params: WorkerParameters): CoroutineWorker(context, params), KoinComponent {

    companion object {
        /**
         * Shared input key; createData and doWork must both use it.
         */
        private const val KEY_ROOM_ID = "chatRoomId"

        fun createData(roomId: ChatRoomId): Data {
            return Data.Builder()
                .putString(KEY_ROOM_ID, roomId.value)
                .build()
        }
    }

    val useCase by inject<MarkRoomAsSeenUseCase>()

    override suspend fun doWork(): ListenableWorker.Result {
        // Exceptions from the use case yield failure(), which WorkManager does not retry.
        val result = runCatching {
            val roomId = ChatRoomId(params.inputData.getString(KEY_ROOM_ID) ?: "")
            useCase.execute(roomId)
        }

        return if (result.isSuccess) {
            ListenableWorker.Result.success()
        } else {
            ListenableWorker.Result.failure()
        }
    }
}
