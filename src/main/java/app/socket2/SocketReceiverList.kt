/*
 * Starts every receiver it holds, in list order.
 */
package app.socket2

class SocketReceiverList(
    private val socketListeners: List<SocketChannelReceiver<*>>
) {
    fun start() {
        socketListeners.forEach { it.start() }
    }
}
