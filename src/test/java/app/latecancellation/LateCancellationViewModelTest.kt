/*
 * Covers late-cancellation penalties end to end: storing and clearing a notice, receiving one over
 * the socket, and sending an appeal. Each repository is built fresh over persistent storage on the
 * same Robolectric application, so a new repository shows what was truly persisted. The API is a
 * recording proxy and the socket a proxy replaying one event, so no network is used.
 */
package app.latecancellation

import app.config4.GetAppConfigUseCase
import app.latecancellation.api.LateCancellationApi
import app.socket.SocketMessaging
import app.socket2.GsonSocketDataParser
import app.dispatch.coroutineDispatcherProvider
import cancellation.LateCancellationRepositoryImpl
import cancellation.socket.LateCancellationSocketHandler
import cancellation2.AppealPenaltyUseCase
import cancellation2.CancellationNoticeProvider
import com.google.gson.Gson
import ir.sollafen.latecancellation.api.model.AppealPenaltyNotificationResponseDto
import ir.sollafen.latecancellation.api.model.AppealPenaltyRequestDto
import ir.sollafen.latecancellation.api.model.AppealPenaltyResponseButtonDto
import ir.sollafen.latecancellation.api.model.AppealPenaltyResponseDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PersistentStorageImpl
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.CancellationNotice
import taxi.tap30.passenger.domain.entity.RideId

@RunWith(RobolectricTestRunner::class)
class LateCancellationViewModelTest {

    /**
     * Every API call appends its first two arguments here, in call order.
     */
    private val sentAppeals = mutableListOf<Pair<String, AppealPenaltyRequestDto>>()

    /**
     * The proxy ignores which method is called and treats the first two arguments as the penalty
     * id and the request body.
     */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LateCancellationApi::class.java)) { _, _, args ->
        sentAppeals += (args[0] as String) to (args[1] as AppealPenaltyRequestDto)
        // Fixed reply: the second notification text becomes the description, and the single button
        // gives the label.
        AppealPenaltyResponseDto(
            AppealPenaltyNotificationResponseDto("Received", "We will review it", listOf(AppealPenaltyResponseButtonDto("OK")))
        )
    } as LateCancellationApi

    /**
     * A new repository on each call, but over the same storage, so reads through another instance
     * reveal what was persisted.
     */
    private fun repository() =
        LateCancellationRepositoryImpl(PersistentStorageImpl(null, Gson(), RuntimeEnvironment.getApplication()), api)

    @Test
    fun storedPenaltyNoticeIsClearedForGood() = runBlocking {
        val notice = CancellationNotice("late", null, "Penalty", "You cancelled late", "Appeal", null, true, null)
        repository().updateCancellationNotice(notice)
        // A repository built after the write still reads the notice, so it was stored.
        assertEquals(notice, repository().cancellationNotice.first())

        val repository = repository()
        // Clearing goes through the view model, not the repository directly.
        LateCancellationViewModel(repository, coroutineDispatcherProvider()).clearLateCancellation()

        // The notice is gone both from the repository that cleared it and from a freshly built
        // one.
        assertNull(repository.cancellationNotice.first())
        assertNull(repository().cancellationNotice.first())
    }

    @Test
    fun penaltyOnTheSocketIsKeptForTheHomeWhenTheConfigTurnsTheSocketOn() {
        val repository = repository()
        // Config that turns the penalty socket on; the handler only uses socket penalties when
        // this is enabled.
        val config = Gson().fromJson("""{"cancellationPenaltySocket":{"enable":true}}""", AppConfig::class.java)
        // A socket message carrying a penalty under ride/cancellationPenalty, with notification,
        // two buttons, appeal availability and ride id.
        val event = JSONObject("""{"params":{"ride/cancellationPenalty":{"notification":{"key":"LATE_CANCELLATION","subKey":"NO_SHOW",
            "title":"Ride cancelled","text":"A penalty of 15000 was taken","buttons":[{"text":"Rules and appeal"},{"text":"OK"}]},
            "hasAppealAvailability":true,"rideId":"r-1"}}}""")
        // Any socket call returns a flow emitting just this event.
        val socket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SocketMessaging::class.java)) { _, _, _ -> flowOf(event) } as SocketMessaging
        LateCancellationSocketHandler(repository, object : GetAppConfigUseCase {
            override fun execute() = MutableStateFlow<AppConfig?>(config)
        }, socket, GsonSocketDataParser(Gson()), coroutineDispatcherProvider()).start()

        // The home screen's view model, from a different package, reads the stored notice through
        // CancellationNoticeProvider.
        val home = feature.home.cancellation.LateCancellationViewModel(CancellationNoticeProvider(repository), coroutineDispatcherProvider())

        // Polls up to 5 seconds in 5 ms steps, since the socket handler and view model work on
        // other threads; on timeout the state stays null and the assertion fails.
        val deadline = System.currentTimeMillis() + 5_000
        while (home.currentState == null && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertEquals(
            CancellationNotice("LATE_CANCELLATION", "NO_SHOW", "Ride cancelled", "A penalty of 15000 was taken", "Rules and appeal", "OK", true, RideId("r-1")),
            home.currentState,
        )
    }

    @Test
    fun appealSendsReasonAndEmptyNoteAndReturnsTheFirstButton() = runBlocking {
        // The note is null here.
        val success = AppealPenaltyUseCase(repository()).execute("p-7", "driver-late", null)

        // The null note is sent as an empty string, with the penalty id as the path argument.
        assertEquals(listOf("p-7" to AppealPenaltyRequestDto("driver-late", "")), sentAppeals)
        assertEquals("We will review it", success.description)
        assertEquals("OK", success.buttonLabel)
    }
}
