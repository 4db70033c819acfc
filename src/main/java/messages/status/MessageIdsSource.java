/*
 * Supplies a stream of message ID sets that observers can collect.
 */
package messages.status;

import kotlinx.coroutines.flow.Flow;

import java.util.Set;

public interface MessageIdsSource {
    Flow<Set<String>> readMessageIds();
}
