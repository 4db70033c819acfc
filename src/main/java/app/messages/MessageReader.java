package app.messages;

import messaging.readstate.MessageIdStore;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

public interface MessageReader extends MessageIdStore {
    /**
     * Mark message as read.
     */
    void readMessage(String messageId);

    /**
     * Redeclares readMessageIds from MessageIdStore.
     */
    @Override
    Flow<Set<String>> readMessageIds();
}
