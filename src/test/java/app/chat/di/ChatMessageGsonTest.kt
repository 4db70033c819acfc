/*
 * Decodes a one-message ride chat page with the Gson instance provided by the app's Koin module,
 * then maps it with toGetMessageResponse. It checks that the TEXT body becomes TextContent with
 * the same text.
 */
package app.chat.di

import app.di9.daggerModule
import chat.message.ChatMessage
import chat.message.MessageContent.TextContent
import com.google.gson.Gson
import ir.sollafen.chat.domain.remote.GetMessagesResponseDto
import ir.sollafen.chat.domain.remote.toGetMessageResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication

class ChatMessageGsonTest {

    @Test
    fun rideChatPageIsReadByTheAppGson() {
        // A standalone koinApplication is built and never started globally, so nothing needs
        // stopping afterwards.
        val gson = koinApplication { modules(daggerModule()) }.koin.get<Gson>()
        val json = """{"messages":[{"type":"CHAT","id":"m1","roomId":"room-1","suggestedReplies":[],"createdAt":1,
            "originator":{"type":"USER"},"body":{"type":"TEXT","content":"I am at the door"},"shouldNotify":true}],
            "hasNext":false,"hasPrevious":false}"""

        val page = gson.fromJson(json, GetMessagesResponseDto::class.java).toGetMessageResponse()

        val message = page.messages.single() as ChatMessage.Remote
        assertEquals(TextContent("I am at the door"), message.body)
    }
}
