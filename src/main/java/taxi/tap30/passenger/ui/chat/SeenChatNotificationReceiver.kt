/*
 * Receiver that marks chat as seen when its broadcast arrives, by calling the Koin-injected socket
 * service.
 */
package taxi.tap30.passenger.ui.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeenChatNotificationReceiver : BroadcastReceiver(), KoinComponent {
    private val service by inject<ChatOnSocketService>()

    override fun onReceive(context: Context, intent: Intent) {
        // seenMessage only launches its work, so onReceive returns without waiting for it to
        // finish.
        service.seenMessage()
    }
}
