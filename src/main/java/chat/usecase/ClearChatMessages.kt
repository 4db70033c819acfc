/*
 * Empties the repository's recent messages first, then its preview messages.
 */
package chat.usecase

import app.stickers.ChatRepository

class ClearChatMessages(private val chatRepository: ChatRepository) {

    fun execute() {
        chatRepository.clearRecentMessages()
        chatRepository.clearPreviewMessages()
    }
}
