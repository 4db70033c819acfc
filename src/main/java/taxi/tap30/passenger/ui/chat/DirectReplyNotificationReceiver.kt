package taxi.tap30.passenger.ui.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * [BroadcastReceiver] responsible for getting the direct reply message from the notification and pass it to [ChatOnSocketService]
 */
class DirectReplyNotificationReceiver : BroadcastReceiver(), KoinComponent {

  private val replyHandler: ChatOnSocketService by inject()

  override fun onReceive(
    context: Context,
    intent: Intent,
  ) {
    // Ignores intents lacking RemoteInput results or a key_text_reply entry; that key must match
    // the notification's RemoteInput key.
    RemoteInput.getResultsFromIntent(intent)?.getString("key_text_reply")?.let(replyHandler::replyMessage)
  }
}
