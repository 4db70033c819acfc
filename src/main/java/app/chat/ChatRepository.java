/*
 * Declares the data layer for chat rooms. Incoming messages are pushed in through
 * newMessagesReceived, unread messages and config are exposed as StateFlows, and per-room message
 * lists are exposed as Flows keyed by roomId. Suspend methods, seen from Java as taking a
 * Continuation, fetch support messages, stickers and message pages, post messages, and mark rooms
 * or messages as seen or acknowledged. The clear and update methods change the held state without
 * suspending.
 */
package app.chat;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import app.chat.model.ChatConfig;
import app.chat.model.ChatMessage;
import app.chat.model.MessagesPage;
import app.chat.model.PackageType;
import app.chat.model.StickerItem;

import ir.sollafen.chat.domain.remote.NewMessage;
import ir.sollafen.chat.remote.SupportChatMessageDto;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChatRepository {
	void newMessagesReceived(List<? extends ChatMessage> messages);

    StateFlow<List<ChatMessage>> unreadMessages();

    StateFlow<ChatConfig> config();

    Flow<List<ChatMessage>> getPreviewMessages_nF_Yfq4(String roomId);

    Flow<List<ChatMessage>> getUnreadMessages_nF_Yfq4(String roomId);

    Flow<List<ChatMessage>> messages_nF_Yfq4(String roomId);

    Object fetchAndUpdateSupportMessages_VMPKB24(String roomId, Continuation<? super List<SupportChatMessageDto>> continuation);

    Object fetchStickers_VMPKB24(String roomId, Continuation<? super List<StickerItem>> continuation);

    /**
     * Pages through a room by cursor and limit, while fetchRecentMessages takes only the room id.
     */
    Object fetchPaginatedMessages_ggTOEa4(String roomId, String cursor, int limit, Continuation<? super MessagesPage> continuation);

    Object fetchRecentMessages_VMPKB24(String roomId, Continuation<? super MessagesPage> continuation);

    /**
     * Unlike postMessage, this takes raw text plus a caller-supplied localId instead of a
     * NewMessage.
     */
    Object postSupportMessage_xNRDWTI(String roomId, String text, String localId, Continuation<? super ChatMessage> continuation);

    Object postMessage_iHj0TUc(String roomId, NewMessage message, Continuation<? super ChatMessage> continuation);

    Object markRoomAsSeen_VMPKB24(String roomId, Continuation<? super Unit> continuation);

    /**
     * Acknowledges a single message by its id alone, with no room id.
     */
    Object sendAckForMessage_7xs1OsI(String messageId, Continuation<? super Unit> continuation);

    Object markMessagesAsSeen_iHj0TUc(String roomId, List<PackageType> messages, Continuation<? super Unit> continuation);

	void clearRecentMessages();

	void clearPreviewMessages();

	void updateConfig(ChatConfig config);
}
