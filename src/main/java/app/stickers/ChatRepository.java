/*
 * Chat contract covering the messaging config, posting user and support messages, marking rooms
 * and messages seen, per-chat message, preview and unread flows, recent and paginated history
 * fetches, sticker search and message acks. Each method taking a Continuation suspends and resumes
 * with Unit, a Message2, a MessagePage or a list.
 */
package app.stickers;

import kotlin.Unit;

import ir.sollafen.chat.domain.remote.NewMessage;
import ir.sollafen.chat.remote.SupportChatMessageDto;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import chat.message.ChatMessagingConfig;
import chat.message.MessageId;
import chat.message.MessagePage;
import chat.message.Message2;
import chat.message.Sticker;

public interface ChatRepository {
    /**
     * Being a StateFlow, the current config can be read at any time; updateConfig is the only
     * setter declared here.
     */
    StateFlow<ChatMessagingConfig> config();

    void updateConfig(ChatMessagingConfig config);

    Object postMessage_iHj0TUc(String chatId, NewMessage message, Continuation<? super Message2> continuation);

    Object postSupportMessage_xNRDWTI(String content, String category, String chatId, Continuation<? super Message2> continuation);

    Object markRoomAsSeen_VMPKB24(String chatId, Continuation<? super Unit> continuation);

    Object markMessagesAsSeen_iHj0TUc(String chatId, List<MessageId> messageIds, Continuation<? super Unit> continuation);

    Flow<List<Message2>> messages_nF_Yfq4(String chatId);

    Object fetchRecentMessages_VMPKB24(String chatId, Continuation<? super MessagePage> continuation);

    /**
     * Takes lastMessage_Id and a pageSize and resumes with a MessagePage, the same result type
     * that fetchRecentMessages_VMPKB24 gives.
     */
    Object fetchPaginatedMessages_ggTOEa4(String chatId, String lastMessage_Id, int pageSize, Continuation<? super MessagePage> continuation);

    void clearRecentMessages();

    Object fetchAndUpdateSupportMessages_VMPKB24(String chatId, Continuation<? super List<SupportChatMessageDto>> continuation);

    Object fetchStickers_VMPKB24(String q, Continuation<? super List<Sticker>> continuation);

    Object sendAckForMessage_7xs1OsI(String messageId, Continuation<? super Unit> continuation);

    Flow<List<Message2>> getPreviewMessages_nF_Yfq4(String chatId);

    Flow<List<Message2>> getUnreadMessages_nF_Yfq4(String chatId);

    /**
     * Unlike getUnreadMessages_nF_Yfq4 it takes no chat id, and as a StateFlow it always holds a
     * current list.
     */
    StateFlow<List<Message2>> unreadMessages();

    void clearPreviewMessages();

    /**
     * The wildcard lets callers pass a list of any Message2 subtype.
     */
    void newMessagesReceived(List<? extends Message2> messages);
}
