/*
 * Handles a dialog push. The JSON payload is parsed into DialogData once, when the handler is
 * built. On handle, the handler posts a regular notification with the payload's title and content,
 * then sends the same data to the dialog request bus so a dialog can be shown.
 */
package app.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import app.datetime.format.getOpenUrlIntent
import app.intent.getRestartApplicationIntent
import org.json.JSONObject as JsonObjectWrapper
import com.google.gson.Gson
import ride.notification.AppNotifier
import ride.notification.NotificationInfo
import taxi.tap30.api.DialogData
import taxi.tap30.api.ShowDialogRequestBus

class DialogNotificationHandler(
	private val context: Context,
	gson: Gson,
	private var showDialogRequestBus: ShowDialogRequestBus,
	data: JsonObjectWrapper,
	val notificationHandler: AppNotifier
) : NotificationAction {
	/**
	 * Parsing runs in the constructor, so a payload Gson cannot map fails while the handler is
	 * being built, before handle is ever called.
	 */
	private val dialogData: DialogData = gson.fromJson(data.toString(), DialogData::class.java)

	override fun handle(silent: Boolean, builder: NotificationCompat.Builder?): Boolean {
		// The tap intent opens the payload's action link when there is one; otherwise it restarts
		// the application.
		notificationHandler.showRegularNotification(
			info = NotificationInfo(
				title = dialogData.title,
				content = dialogData.content
			),
			intent = dialogData.actionLink?.getOpenUrlIntent() ?: context.getRestartApplicationIntent(),
			// The flag is NotificationAction's isNewNotificationEnabled (the dispatcher passes true);
			// the notifier posts the notification when this argument is true, as for a ride suggestion.
			playSound = silent,
			builder = builder
		)

		showDialogRequestBus.send(dialogData)
		// Always reports the push as handled.
		return true
	}
}
