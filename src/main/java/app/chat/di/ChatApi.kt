package app.chat.di

import ir.sollafen.chat.domain.remote.GetMessagesResponseDto
import ir.sollafen.chat.domain.remote.NewChatMessageDto
import ir.sollafen.chat.domain.remote.StickersResponseDto
import ir.sollafen.chat.remote.SupportChatMessageDto
import ir.sollafen.chat.remote.SupportNewMessageBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.ui.chat.PostChatMessageResponseDto

/**
 * Retrofit suspend endpoints. Each takes the continuation last, and roomId is substituted into the
 * URL path.
 */
interface ChatApi {
    /**
     * The page size is fixed at 10 in the URL and cannot be passed by callers.
     */
    @GET("v3/chat/{roomId}/recent/?limit=10")
    suspend fun fetchRecentMessages(@Path("roomId") roomId: String): GetMessagesResponseDto

    /**
     * Paging is driven by a message ID and an offset, both sent as query parameters.
     */
    @GET("v3/chat/{roomId}/history")
    suspend fun fetchPagedMessages(@Path("roomId") roomId: String, @Query("id") lastMessageId: String, @Query("offset") offset: Int): GetMessagesResponseDto

    @POST("v3/chat/{roomId}")
    suspend fun postMessage(@Path("roomId") roomId: String, @Body body: NewChatMessageDto): PostChatMessageResponseDto

    @PUT("v3/chat/{roomId}/markAsSeen")
    suspend fun markRoomAsSeen(@Path("roomId") roomId: String): PostChatMessageResponseDto

    @GET("v3/chat/{roomId}/stickers")
    suspend fun fetchStickers(@Path("roomId") roomId: String): StickersResponseDto

    /**
     * Chatbot calls use a separate path and wrap their results in ApiResponse, unlike the room
     * calls above.
     */
    @POST("v3/chatbot/room/{roomId}/message")
    suspend fun postSupportMessage(@Path("roomId") roomId: String, @Body body: SupportNewMessageBody): ApiResponse<SupportChatMessageDto>

    /**
     * The direction is fixed to UPWARD in the URL, and no paging parameters are sent.
     */
    @GET("v3/chatbot/room/{roomId}/messages?direction=UPWARD")
    suspend fun fetchAndUpdateSupportMessages(@Path("roomId") roomId: String): ApiResponse<List<SupportChatMessageDto>>
}
