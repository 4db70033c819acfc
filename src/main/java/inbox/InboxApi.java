package inbox;

import java.util.List;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.feature.inbox.InboxMessage;
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail;

/**
 * Inbox messaging API specs.
 */
public interface InboxApi {

    /**
     * Fetches list of inbox messages.
     *
     * @param $completion continuation callback.
     */
    Object getInbox(Continuation<? super List<InboxMessage>> $completion);

    /**
     * Fetches details of a inbox message.
     *
     * @param messageId    id of message to get details of.
     * @param $completion continuation callback.
     */
    Object getInboxDetails(String messageId, Continuation<? super InboxMessageDetail> $completion);
}
