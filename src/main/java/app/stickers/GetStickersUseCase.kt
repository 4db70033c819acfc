/*
 * Passes a sticker search query straight to the chat repository.
 */
package app.stickers

import chat.message.Sticker

class GetStickersUseCase(private val repository: ChatRepository) {
    suspend fun execute(query: String): List<Sticker> {
        return repository.fetchStickers(query)
    }
}
