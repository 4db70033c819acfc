/*
 * WorkManager job that marks a chat room as seen: createData packs the room id into input data,
 * and doWork reads it back and runs MarkRoomAsSeen.
 */
package taxi.tap30.passenger.ui.chat

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import chat.message.ChatRoomId
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import chat.usecase.MarkRoomAsSeen

class MarkRoomAsSeenWorker(context: Context, val params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {
  private val useCase: MarkRoomAsSeen by inject()

  /**
   * A missing id becomes an empty ChatRoomId, and any exception from the use case gives
   * Result.failure, which WorkManager does not retry.
   */
  override suspend fun doWork(): Result = runCatching { useCase.execute(ChatRoomId(params.inputData.getString(KEY_CHAT_ROOM_ID).orEmpty())) }.map { Result.success() }.getOrElse { Result.failure() }

  companion object {
    fun createData(roomId: ChatRoomId): Data = Data.Builder().putString(KEY_CHAT_ROOM_ID, roomId.id).build()

    /**
     * createData and doWork both use this key, so the id is read from where it was written.
     */
    private const val KEY_CHAT_ROOM_ID = "chatRoomId"
  }
}
