/*
 * Returns the chat configuration by suspending on the repository's config lookup.
 */
package chat.usecase

import app.stickers.ChatRepository

class GetChatConfig(
    private val repository: ChatRepository
) {
    suspend fun execute() = repository.config()
}
