package chat.usecase

import android.content.Context
import chat.message.ChatRoomId

/**
 * Schedules marking a chat room as seen, off the calling screen.
 */
interface ChatRoomSeenScheduler {
    fun execute(context: Context, roomId: ChatRoomId)
}
