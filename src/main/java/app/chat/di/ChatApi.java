/*
 * Retrofit endpoints for a chat room and a chatbot support room, each keyed by a roomId path
 * segment. Every method takes a Kotlin Continuation as its last parameter, so each is a suspend
 * call whose Object return holds either the response or the coroutine-suspended marker. The
 * regular chat calls return bare DTOs, while both support calls wrap their result in ApiResponse.
 */
package app.chat.di;

import ir.sollafen.chat.domain.remote.GetMessagesResponseDto;
import ir.sollafen.chat.domain.remote.NewChatMessageDto;
import ir.sollafen.chat.domain.remote.StickersResponseDto;
import ir.sollafen.chat.remote.SupportChatMessageDto;
import ir.sollafen.chat.remote.SupportNewMessageBody;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.ui.chat.PostChatMessageResponseDto;

public interface ChatApi {
    /**
     * The page size is fixed at 10 in the path, so callers cannot change it.
     */
    @GET("v3/chat/{roomId}/recent/?limit=10")
    Object fetchRecentMessages(
            @Path("roomId") String roomId,
            Continuation<? super GetMessagesResponseDto> continuation);

    /**
     * Paging uses a message id and an integer offset, both sent as query parameters.
     */
    @GET("v3/chat/{roomId}/history")
    Object fetchPagedMessages(
            @Path("roomId") String roomId,
            @Query("id") String lastMessageId,
            @Query("offset") int offset,
            Continuation<? super GetMessagesResponseDto> continuation);

    @POST("v3/chat/{roomId}")
    Object postMessage(
            @Path("roomId") String roomId,
            @Body NewChatMessageDto body,
            Continuation<? super PostChatMessageResponseDto> continuation);

    /**
     * PUT with no request body, so the roomId alone says which room is marked.
     */
    @PUT("v3/chat/{roomId}/markAsSeen")
    Object markRoomAsSeen(
            @Path("roomId") String roomId,
            Continuation<? super PostChatMessageResponseDto> continuation);

    @GET("v3/chat/{roomId}/stickers")
    Object fetchStickers(
            @Path("roomId") String roomId,
            Continuation<? super StickersResponseDto> continuation);

    @POST("v3/chatbot/room/{roomId}/message")
    Object postSupportMessage(
            @Path("roomId") String roomId,
            @Body SupportNewMessageBody body,
            Continuation<? super ApiResponse<SupportChatMessageDto>> continuation);

    /**
     * direction=UPWARD is fixed in the path, so this call takes no paging parameters.
     */
    @GET("v3/chatbot/room/{roomId}/messages?direction=UPWARD")
    Object fetchAndUpdateSupportMessages(
            @Path("roomId") String roomId,
            Continuation<? super ApiResponse<? extends List<SupportChatMessageDto>>> continuation);
}
