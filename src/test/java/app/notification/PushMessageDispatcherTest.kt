package app.notification

import taxi.tap30.passenger.launcher.ApplicationCase
import org.json.JSONObject
import android.app.Notification
import android.app.NotificationManager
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

        assertTrue(dispatcher.dispatch(link))
        assertFalse(dispatcher.dispatch(JSONObject("""{"type":"UNKNOWN"}""")))
    }

    @Test
    fun popUpPushPostsItsNotification() {
        val dispatcher = GlobalContext.get().get<PushDataHandler>()
        val popUp = JSONObject("""{"type":"POP_UP","data":{"action":"OPEN","title":"New message","content":"Open your inbox","positiveText":"Open"}}""")

        assertTrue(dispatcher.dispatch(popUp))
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Open your inbox", posted.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
