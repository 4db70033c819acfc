/*
 * Runs under ApplicationCase and takes PushDataHandler and AppNotifier from its started Koin
 * graph. JSON pushes go through dispatch, whose Boolean reports whether a handler took the push's
 * type. Posted notifications are read back through Robolectric's shadow of NotificationManager.
 * Custom layouts are inflated from their RemoteViews so their TextViews can be checked.
 */
package app.notification

import taxi.tap30.passenger.launcher.ApplicationCase
import org.json.JSONObject
import android.app.Notification
import android.app.NotificationManager
import android.widget.TextView
import taxi.tap30.passenger.R
import ride.notification.AppNotifier
import ride.notification.NotificationRideQuestion
import taxi.tap30.passenger.domain.entity.RideStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes reach their handler by "type" through the dispatcher the started graph binds. */
class PushMessageDispatcherTest : ApplicationCase() {

    @Test
    fun pushWithoutActionKeyIsRoutedByItsType() {
        val dispatcher = GlobalContext.get().get<PushDataHandler>()
        val link = JSONObject("""{"type":"LINK","data":{"title":"Offer","text":"Ride for less","url":"https://example.com/"}}""")

        // A known type with no action key returns true. An unrecognized type returns false.
        assertTrue(dispatcher.dispatch(link))
        assertFalse(dispatcher.dispatch(JSONObject("""{"type":"UNKNOWN"}""")))
    }

    @Test
    fun popUpPushPostsItsNotification() {
        val dispatcher = GlobalContext.get().get<PushDataHandler>()
        // The expected notification text is this payload's content field.
        val popUp = JSONObject("""{"type":"POP_UP","data":{"action":"OPEN","title":"New message","content":"Open your inbox","positiveText":"Open"}}""")

        assertTrue(dispatcher.dispatch(popUp))
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        // single() fails unless exactly one notification was posted.
        assertEquals("Open your inbox", posted.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun rideSuggestionPushDrawsItsTitleAndPlaces() {
        val dispatcher = GlobalContext.get().get<PushDataHandler>()
        val place = """{"address":"Vanak","shortAddress":"Vanak","location":{"latitude":35.75,"longitude":51.40}}"""
        // The top-level text holds two lines. The travel-time view is expected to show only the
        // part after the line break.
        val push = JSONObject("""{"type":"RIDE_SUGGESTION","text":"Home\nin 25 min","data":{"origin":{"id":1,"place":$place,"title":"Work","type":"FAVORITE","iconId":1},
            "destination":{"id":2,"place":$place,"title":"Home","type":"FAVORITE","iconId":2},"suggestionTime":0,"expirationTime":9999999999,"title":"Ride home","text":"x"}}""")

        assertTrue(dispatcher.dispatch(push))
        val app = RuntimeEnvironment.getApplication()
        // apply inflates the notification's collapsed RemoteViews into a real view tree, so the
        // text can be read with findViewById.
        val view = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentView.apply(app, null)
        assertEquals("Ride home", view.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        assertEquals("in 25 min", view.findViewById<TextView>(R.id.tvTravelTime)!!.text.toString())
    }

    @Test
    fun rideQuestionNotificationDrawsItsQuestionAndAnswers() {
        // Posts the notification directly through AppNotifier, without going through the
        // dispatcher.
        GlobalContext.get().get<AppNotifier>().showQuestionNotification("1", RideStatus.ON_BOARD, NotificationRideQuestion("Is the driver driving safely?", "Yes", "No"))

        val app = RuntimeEnvironment.getApplication()
        // The question layout is the expanded one, so the test reads bigContentView rather than
        // contentView.
        val view = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().bigContentView.apply(app, null)
        assertEquals("Is the driver driving safely?", view.findViewById<TextView>(R.id.tv_question_title)!!.text.toString())
        // The reject button shows the third NotificationRideQuestion argument.
        assertEquals("No", view.findViewById<TextView>(R.id.tv_reject)!!.text.toString())
    }
}
