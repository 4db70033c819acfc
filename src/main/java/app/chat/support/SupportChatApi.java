/*
 * Declares continuation-passing calls for one support chat room, each keyed by roomId. The calls
 * fetch support messages, page through messages by cursor and limit, get recent messages, load
 * stickers, mark the room seen, and post a message either as a NewChatMessageDto or as plain text.
 * Each call takes a Continuation typed to its result and returns Object.
 */
package app.chat.support;

import core.Unit;

import ir.sollafen.chat.domain.remote.NewChatMessageDto;
import ir.sollafen.chat.domain.remote.StickersResponseDto;
import ir.sollafen.chat.remote.SupportChatMessageDto;

import java.util.List;

import coroutines.Continuation;

import chat.message.MessagePage;
import chat.message.Message2;

public interface SupportChatApi {
    Object fetchAndUpdateSupportMessages_VMPKB24(String roomId, Continuation<? super List<SupportChatMessageDto>> continuation);

    Object fetchPaginatedMessages_ggTOEa4(String roomId, String cursor, int limit, Continuation<? super MessagePage> continuation);

    Object fetchRecentMessages_VMPKB24(String roomId, Continuation<? super MessagePage> continuation);

    Object fetchStickers_VMPKB24(String roomId, Continuation<? super StickersResponseDto> continuation);

    Object markRoomAsSeen_VMPKB24(String roomId, Continuation<? super Unit> continuation);

    Object postMessage_iHj0TUc(String roomId, NewChatMessageDto newChatMessageDto, Continuation<? super Message2> continuation);

    Object postSupportMessage_iHj0TUc(String roomId, String text, Continuation<? super SupportChatMessageDto> continuation);
}
