/*
 * Routes an incoming push JSON object to one handler and returns that handler's handle(true)
 * result, or false for an unknown type. A push whose "action" marks it as an in-ride notification
 * is checked first; all other pushes are matched on "type". A new handler is built for each push,
 * each getting its payload from "data" and the shared notifier. Only the pop-up handler gets the
 * dialog bus, and only the in-ride handlers get a ShowUpTimeNotificationSaver over the cache.
 */
package app.notification

import android.content.Context
import app.ride.cache.ShowUpTimeNotificationsCache
import com.google.gson.Gson
import org.json.JSONObject as JsonObjectWrapper
import com.google.gson.JsonParseException
import ride.notification.AppNotifier
import taxi.tap30.api.PriceChangeData
import taxi.tap30.api.ShowDialogRequestBus
import taxi.tap30.passenger.service.PushMessageType

class PushMessageDispatcher(
    private val context: Context,
    private val gson: Gson,
    private var showDialogRequestBus: ShowDialogRequestBus,
    private val notificationHandler: AppNotifier,
    private val notificationInRideDataStore: ShowUpTimeNotificationsCache
) :
    PushDataHandler {
    @Throws(JsonParseException::class)
    override fun dispatch(data: JsonObjectWrapper): Boolean {
        // An in-ride push is recognised by its "action" key and carries its payload under
        // "gallaRoNotification". This check runs before the "type" lookup.
        if (data.opt("action") == PushMessageType.IN_RIDE_NOTIFICATION.toString()) {
            // The cast throws ClassCastException if "gallaRoNotification" holds something other
            // than a JSON object.
            return ShowUpTimeReductionNotificationHandler(
                context,
                gson,
                data.get("gallaRoNotification") as JsonObjectWrapper,
                notificationHandler,
                rideNotificationUpdate = ShowUpTimeNotificationSaver(notificationInRideDataStore)
            ).handle(true)
        }

        // JSONObject.get throws JSONException when "type" is absent, so a push with neither a
        // matching action nor a type fails here instead of returning false.
        return when (data.get("type")) {
            // Gson parses the string form of "data"; malformed JSON surfaces as a
            // JsonParseException subtype, matching the declared @Throws.
            PushMessageType.PRICE_DROP.toString() -> PriceDropNotificationAction(
                context,
                gson.fromJson(data.get("data").toString(), PriceChangeData::class.java),
                notificationHandler
            )
                .handle(true)
            PushMessageType.RIDE_SUGGESTION.toString() -> RideSuggestionNotificationAction(
                context,
                data.optString("text"),
                gson,
                data.get("data") as JsonObjectWrapper,
                notificationHandler
            )
                .handle(true)
            PushMessageType.POP_UP.toString() -> DialogNotificationHandler(
                context,
                gson,
                showDialogRequestBus,
                data.get("data") as JsonObjectWrapper,
                notificationHandler
            )
                .handle(true)
            // The same in-ride handler is reached by type too, but reads its payload from "data"
            // instead of "gallaRoNotification".
            PushMessageType.IN_RIDE_NOTIFICATION.toString() -> ShowUpTimeReductionNotificationHandler(
                context,
                gson,
                data.get("data") as JsonObjectWrapper,
                notificationHandler,
                rideNotificationUpdate = ShowUpTimeNotificationSaver(notificationInRideDataStore)
            )
                .handle(true)
            PushMessageType.LINK.toString() -> LinkNotificationHandler(
                context,
                gson,
                data.get("data") as JsonObjectWrapper,
                notificationHandler
            )
                .handle(true)
            else -> false
        }
    }
}
