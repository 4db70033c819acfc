/*
 * Contract exposing message ids as a Flow whose emissions are whole sets, so duplicate ids
 * collapse.
 */
package messaging.readstate;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

public interface MessageIdStore {
    Flow<Set<String>> readMessageIds();
}
