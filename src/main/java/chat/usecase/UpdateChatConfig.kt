/*
 * Stores a new chat messaging configuration through the repository, suspending until that call
 * finishes.
 */
package chat.usecase

import app.stickers.ChatRepository
import chat.message.ChatMessagingConfig

class UpdateChatConfig(
    private val repository: ChatRepository
) {
    suspend fun execute(config: ChatMessagingConfig) = repository.updateConfig(config)
}
