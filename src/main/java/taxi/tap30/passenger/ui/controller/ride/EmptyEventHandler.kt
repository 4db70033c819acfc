/*
 * A singleton handler that accepts chat events and ignores every one of them.
 */
package taxi.tap30.passenger.ui.controller.ride

import chat.ChatEvents

/**
 * No-op handler for [ChatEvents.ChatEvent].
 */
internal object EmptyEventHandler : Function1<ChatEvents.ChatEvent, Unit> {
    /**
     * Does nothing, so passing it in turns off event handling.
     */
    override fun invoke(it: ChatEvents.ChatEvent) {
    }
}
