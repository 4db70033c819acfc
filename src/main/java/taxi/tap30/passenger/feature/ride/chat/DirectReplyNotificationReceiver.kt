/*
 * Handles a notification's inline reply: reads the typed text from the RemoteInput results and
 * passes it to the injected chat handler.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.RemoteInput

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DirectReplyNotificationReceiver : BroadcastReceiver(), KoinComponent {

    val chatHandler by inject<ChatMessageHandler>()

    override fun onReceive(context: Context, intent: Intent) {
        RemoteInput.getResultsFromIntent(intent)?.let {
            // Must match the RemoteInput result key; a missing or non-string value skips the
            // reply.
            val messageReplyText = it.getString("key_text_reply")
            messageReplyText?.let {
                chatHandler.replyMessage(it)
            }
        }
    }
}
