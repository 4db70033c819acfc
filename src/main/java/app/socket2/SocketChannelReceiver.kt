/*
 * Base for receivers that listen on one socket channel and pass each message's payload, parsed to
 * Dto, to a subclass. Subclasses name the channel through event and handle data in
 * onEventReceived. start collects the channel on a background scope, and stop cancels that
 * collection but keeps the scope usable, so start can be called again.
 */
package app.socket2

import analytics4.AnalyticsEventLogger
import app.dispatch.CoroutineDispatcherProvider
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import taxi.sollafen.socket.core.SocketEvent
import org.koin.java.KoinJavaComponent as c_2

abstract class SocketChannelReceiver<Dto>(
    private val dtoClass: Class<Dto>,
    private val socketDataParser: SocketDataParser,
    private val socketMessaging: SocketMessaging,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    private val scope = CoroutineScope(coroutineDispatcherProvider.bgDispatcher())
    private val analytics: AnalyticsEventLogger by c_2.inject(AnalyticsEventLogger::class.java)

    abstract val event: SocketEvent

    abstract fun onEventReceived(dto: Dto?)

    /**
     * For an event name "v2/ride" the payload key is "ride". Subclasses may override it.
     */
    open val parameterName: String
        get() = stripVersionPrefix(event.eventName)

    open fun start() {
        scope.launch {
            socketMessaging.getChannelEvents(event).collect {
                // A parse or handler failure is caught per message and logged to analytics with
                // the channel name, so collection goes on with the next message.
                try {
                    onEventReceived(socketDataParser.parseOptional(it, parameterName, dtoClass))
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    analytics.execute(
                        "parsing_failed", mapOf(
                            "channel" to event.eventName,
                            "message" to throwable.toString()
                        )
                    )
                }
            }
        }
    }

    fun stop() {
        scope.coroutineContext.job.cancelChildren()
    }
}
