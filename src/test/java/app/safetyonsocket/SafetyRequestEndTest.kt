/*
 * Checks that a CLOSED safety event from the socket updates the shared active-safety store and
 * calls stop on the channel config. The store starts with an IN_PROGRESS safety and a fake socket
 * hands the channel one JSON event. The test then polls until the channel touches the config and
 * asserts both effects.
 */
package app.safetyonsocket

import app.config4.ChannelConfig
import app.dispatch.coroutineDispatcherProvider
import app.safety2.ActiveSafetyStoreImpl
import app.socket.SocketMessaging
import app.socket2.GsonSocketDataParser
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passenger.safety.UpdateActiveSafetyUseCase
import safety.state.GetSafetyStatusUseCase
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.TimeEpoch
import editride.SafetyState

/** The end of a safety request (44): the safety team closes it on the socket's safety channel and the ride's safety leaves "in progress". */
@RunWith(RobolectricTestRunner::class)
class SafetyRequestEndTest {

    @Test
    fun closedSafetyOnTheSocketEndsTheRequest() {
        val store = ActiveSafetyStoreImpl()
        store.updateSafety(ActiveSafety(1_900_000_000_000, "IN_PROGRESS", "Following your ride", null, "safety-r-1"))
        // Records the start and stop calls the channel makes on the config, in order. The wait
        // loop below ends as soon as this list is non-empty.
        val calls = mutableListOf<String>()
        val locationSending = object : ChannelConfig {
            override fun startIfNotRunning() { calls += "start" }
            override fun stop() { calls += "stop" }
        }
        val event = JSONObject("""{"params":{"safety":{"timestamp":1800000000000,"safety":{"expiredAt":1900000000000,"status":"CLOSED",
            "statusMessage":"Following your ride","lastLocation":null,"chatRoomId":"safety-r-1","agent":null}}}}""")
        // Every method of this proxy returns the same one-event flow, so the channel gets the
        // closed event once through whichever socket call it subscribes to.
        val socket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SocketMessaging::class.java)) { _, _, _ -> flowOf(event) } as SocketMessaging
        // Taken before the channel starts, so the later assertion reads the status after the event
        // has passed through the store.
        val status = GetSafetyStatusUseCase(store).execute()

        SafetyOnSocketChannel(UpdateActiveSafetyUseCase(store), locationSending, socket, GsonSocketDataParser(Gson()), coroutineDispatcherProvider()).start()
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 5 ms for up to 5 s. If nothing arrives, the list stays empty and the last
        // assertion fails instead of the test hanging.
        while (calls.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(5)

        // The expected state carries the event's expiredAt, 1_900_000_000_000, not its timestamp.
        assertEquals(SafetyState.Enabled(TimeEpoch(1_900_000_000_000)), status.value)
        assertEquals(listOf("stop"), calls)
    }
}
