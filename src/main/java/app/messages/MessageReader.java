package app.messages;

import messaging.readstate.MessageIdStore;

import kotlinx.coroutines.flow.Flow;

public interface MessageReader extends MessageIdStore {
    /**
     * Mark message as read.
     */
    void readMessage(String messageId);

    /**
     * Redeclares readMessageIds from MessageIdStore with return type i.
     */
    @Override
    i readMessageIds();
}
