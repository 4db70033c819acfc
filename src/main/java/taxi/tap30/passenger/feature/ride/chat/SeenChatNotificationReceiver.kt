/*
 * Broadcast receiver that ignores the intent's contents and calls the injected chat handler's
 * seenMessage on every broadcast.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeenChatNotificationReceiver : BroadcastReceiver(),
    KoinComponent {
    private val chatHandler by inject<ChatMessageHandler>()
    override fun onReceive(context: Context, intent: Intent) {
        chatHandler.seenMessage()
    }
}
