/*
 * Builds and posts one chat notification for a ride and can cancel it again.
 * showNotificationForMessages picks the newest text message and chooses a title by message kind.
 * It makes sure the channel exists, attaches a tap intent plus mark-as-seen and inline-reply
 * actions, and shows the text in a custom layout. The notification is posted under id 120, and
 * hideNotifications cancels that same id, so the two must stay in step. The private builders are
 * called only while the notification is being assembled.
 */
package app.chat.di

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import app.events.createNotificationChannel
import chat.message.ChatMessage
import chat.message.ChatMessage.Local as LocalMessage
import chat.message.ChatMessage.Remote as RemoteMessage
import chat.message.ChatMessage.StatusUpdate
import chat.message.MessageContent.TextContent
import app.datetime.format.getNotificationManager
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.ui.chat.DirectReplyNotificationReceiver
import taxi.tap30.passenger.ui.chat.SeenChatNotificationReceiver

class ChatNotifier(
    private val context: Context,
    private val chatNotificationIntentBuilder: RideIntentFactory
){

	/**
	 * When content is null the body view is set to GONE, so the layout shows only the title.
	 * Otherwise the body view is made VISIBLE and filled in.
	 */
	private fun createCustomContentView(title: String, content: String?): RemoteViews {
		val remoteView = RemoteViews(context.packageName, R.layout.notification_chat_new_message)
		remoteView.setTextViewText(R.id.chatNotificationTitle, title)
		if(content != null){
			remoteView.setViewVisibility(R.id.chatNotificationContent, View.VISIBLE)
			remoteView.setTextViewText(R.id.chatNotificationContent, content)
		}else{
			remoteView.setViewVisibility(R.id.chatNotificationContent, View.GONE)

		}
		return remoteView
	}

	private fun createDirectReplyAction(): NotificationCompat.Action {
		val directReplyLabel = context.getString(R.string.direct_reply_hint)
		// The typed reply is returned in the results bundle under EXTRA_REMOTE_REPLY, so any code
		// reading the reply must use this same companion constant.
		val remoteInput: RemoteInput = RemoteInput.Builder(EXTRA_REMOTE_REPLY)
			.setLabel(directReplyLabel)
			.build()

		val replyIntent = Intent(context, DirectReplyNotificationReceiver::class.java)
		// The request code is the hash of the receiver's class, which keeps it apart from the
		// mark-as-seen broadcast using 0. The intent is mutable because the system adds the typed
		// reply to it when the action fires.
		val replyPendingIntent = PendingIntent.getBroadcast(context,
			DirectReplyNotificationReceiver::class.hashCode(), replyIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
		val directReplyActionTitle = context.getString(R.string.direct_reply_title)
		return  NotificationCompat.Action.Builder(null,
			directReplyActionTitle, replyPendingIntent)
			.addRemoteInput(remoteInput)
			.build()
	}

	private fun createMarkAsSeenAction(): NotificationCompat.Action {
		val markAsSeenReceiver = Intent(context, SeenChatNotificationReceiver::class.java)
		// The request code is 0 and FLAG_UPDATE_CURRENT is set, so a repeat call reuses the
		// existing broadcast PendingIntent and replaces its extras.
		val markAsSeenPendingIntent = PendingIntent.getBroadcast(
			context,
			0,
			markAsSeenReceiver,
			PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
		)
		// The mark-as-read semantic plus setShowsUserInterface(false) tell the system that tapping
		// this action runs in the background without opening any screen.
		return NotificationCompat.Action.Builder(
			null,
			context.getString(R.string.mark_as_reqad_title),
			markAsSeenPendingIntent
		)
			.setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ)
			.setShowsUserInterface(false)
			.build()
	}

	fun hideNotifications() {
		val manager = context.getNotificationManager()
		// This uses the same id as notify in showNotificationForMessages, so only the chat
		// notification is removed.
		manager.cancel(120)
	}

	fun showNotificationForMessages(messages: List<ChatMessage>, ride: Ride) {
		// Takes the newest message whose body is TextContent. For example, [text A, non-text, text
		// B] yields B. If no message has text, the method returns without posting or cancelling
		// anything, so an earlier notification stays as it is.
		val lastMessage = messages.lastOrNull { message ->
			message.body is TextContent
		} ?: return


		val extrasIntent = chatNotificationIntentBuilder.buildIntent(ride)
		// The when covers every kind of message: only RemoteMessage gets the driver title, while
		// local messages and status updates share the generic title.
		val title = when (lastMessage) {
			is LocalMessage, is StatusUpdate -> context.getString(R.string.chat_notification_title)
			is RemoteMessage -> context.getString(R.string.chat_notification_driver_title)
		}

		// This runs before the builder references "PassengerChatNotifications", so the channel
		// exists when notify is called.
		createNotificationChannel(
			context = context,
			channelId = "PassengerChatNotifications",
			title = "Ride Chat Notifications"
		)
		// Request code 0 with FLAG_UPDATE_CURRENT means each new notification replaces the extras
		// of the previous tap intent with the current ride's.
		val pendingIntent = PendingIntent.getActivity(
			context,
			0,
			extrasIntent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)

		val notification = NotificationCompat.Builder(context, "PassengerChatNotifications")
			.apply {
				addAction(createMarkAsSeenAction())
				addAction(createDirectReplyAction())
				setPriority(NotificationCompat.PRIORITY_MAX)
				setContentIntent(pendingIntent)
				setDefaults(Notification.DEFAULT_SOUND)
				// Given the filter above, this yields the selected message's text. The nullable
				// cast only satisfies the type checker.
				val content = (lastMessage.body as? TextContent)?.content
				setCustomContentView(createCustomContentView(title, content))
				// The decorated style wraps the custom view in the system header and keeps the two
				// actions visible below it.
				setStyle(NotificationCompat.DecoratedCustomViewStyle())
				setSmallIcon(R.drawable.ic_small_notification)
				setAutoCancel(true)
				setColor(ContextCompat.getColor(context, R.color.old_primary))
			}
			.build()
		// Reusing id 120 replaces any chat notification already shown instead of stacking a new
		// one.
		context.getNotificationManager().notify(120, notification)
	}

	companion object {
		const val EXTRA_REMOTE_REPLY = "key_text_reply"
	}
}
