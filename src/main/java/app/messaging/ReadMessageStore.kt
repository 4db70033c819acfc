/*
 * Keeps an in-memory set of read message ids that grows as messages are read and is observed as a
 * flow.
 */
package app.messaging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ReadMessageStore : MessageReader {
    private val readIds = MutableStateFlow<Set<String>>(emptySet())
    val counter = MutableStateFlow(0)

    override fun readMessage(messageId: String) {
        // Assigns a new set containing the id; re-reading an id yields an equal set, so collectors
        // get nothing new.
        readIds.value += messageId
    }

    override fun readMessageIds(): Flow<Set<String>> {
        return readIds
    }
}
