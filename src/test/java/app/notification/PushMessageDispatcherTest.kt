package app.notification

import org.junit.Before
import taxi.tap30.passenger.launcher.Device
import org.json.JSONObject
import org.junit.After
import android.app.Notification
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.passenger.PassengerApplication

/** Pushes reach their handler by "type" through the dispatcher the started graph binds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PassengerApplication::class)
class PushMessageDispatcherTest {

    @Before
    fun device() = Device.prepare()

    @After
    fun tearDown() = stopKoin()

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
