/*
 * In-memory read state of inbox messages: ids marked read are kept in a set that is observed as a
 * flow (serves both MessageReader and its MessageIdStore view).
 */
package app.messages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MessageReadStore : MessageReader {
    private val readIds = MutableStateFlow<Set<String>>(emptySet())

    override fun readMessage(messageId: String) {
        readIds.value += messageId
    }

    override fun readMessageIds(): Flow<Set<String>> = readIds
}
