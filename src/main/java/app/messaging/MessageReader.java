/*
 * Accepts a message to read and re-declares the message ID flow.
 */
package app.messaging;

import kotlinx.coroutines.flow.Flow;

import messages.status.MessageIdsSource;

public interface MessageReader extends MessageIdsSource {
    void readMessage(String t);

    @Override
    Flow readMessageIds();
}
