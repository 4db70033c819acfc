package app.notification

import org.junit.Before
import taxi.tap30.passenger.launcher.Device
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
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
}
