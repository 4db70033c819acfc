package app.socket

/**
 * Remembers the socket channels the current connection subscribed to, so ride polling can tell
 * whether the socket already delivers ride updates.
 */
class PollingFlagStore {
    @Volatile
    private var subscribedChannels: List<String> = emptyList()

    fun updateSubscribedChannels(channels: List<String>) {
        subscribedChannels = channels
    }

    fun hasSubscribedToChannel(channel: String): Boolean = channel in subscribedChannels
}
