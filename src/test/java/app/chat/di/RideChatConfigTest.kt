/*
 * Starts ChatNotificationMicroService over a ride StateFlow that the test sets by hand, and reads
 * the chat config back from an in-memory chat repository. UpdateChatConfig is registered as a
 * factory in the global Koin context over that same repository, so any resolved instance writes
 * where GetChatConfig reads. The test moves the ride from DRIVER_ASSIGNED with chat enabled to
 * FINISHED with chat disabled. It waits for the stored enabled flag to follow each step. The
 * @After hook stops Koin so the global context does not carry over to other tests.
 */
package app.chat.di

import android.content.Intent
import app.chat.support.SupportChatApi
import app.dispatch.coroutineDispatcherProvider
import app.stickers.InMemoryChatRepository
import app.testing.awaitOnMainLooper
import app.visibility.AppStateRepository
import chat.usecase.GetChatConfig
import chat.usecase.GetUnreadMessages
import chat.usecase.UpdateChatConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.data.preferences.PreferencesCase
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType
import chat.message.ChatRoomId

/** The chat's Send follows the ride's chat config, which the service following the ride hands on. */
class RideChatConfigTest : PreferencesCase() {

    /**
     * Ride r-1 in chat room room-1, where only the status and the chat-enabled flag vary.
     */
    private fun ride(status: RideStatus, chatEnabled: Boolean) = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), status, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(chatEnabled, "room-1", false),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.Chat(ChatRoomId("room-1")), DriverCallType.Secure, null, null, null,
        )
    }

    @After
    fun koin() = stopKoin()

    @Test
    fun theRidesChatConfigTurnsSendingOnAndOff() {
        // Any call to the support chat API fails with an error naming the method.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportChatApi::class.java)) { _, m, _ -> error("no call: ${m.name}") } as SupportChatApi
        val repository = InMemoryChatRepository(api)
        startKoin { modules(module { factory { UpdateChatConfig(repository) } }) }
        // Starts as null. The unchecked cast below presents this nullable flow as StateFlow<Ride>,
        // so the service first sees no ride.
        val rides = MutableStateFlow<Ride?>(null)
        @Suppress("UNCHECKED_CAST")
        val getRide = object : GetRideUseCase { override fun getRide(): StateFlow<Ride> = rides as StateFlow<Ride> }
        val service = ChatNotificationMicroService(
            GetUnreadMessages(repository), getRide, ChatNotifier(app, RideIntentFactory { Intent() }), AppStateRepository(), coroutineDispatcherProvider(),
        )
        // Reads the current enabled flag from the same repository the service updates, blocking
        // until it has it.
        val enabled = { runBlocking { GetChatConfig(repository).execute().value.enabled } }
        // The service is created before any ride is set, and destroyed at the end of the test.
        service.create()

        rides.value = ride(RideStatus.DRIVER_ASSIGNED, chatEnabled = true)
        // Waits until the service has passed on the enabled config of the assigned ride.
        awaitUntil { enabled() }
        assertEquals(true, enabled())

        // A finished ride with chat disabled should turn the stored flag back off.
        rides.value = ride(RideStatus.FINISHED, chatEnabled = false)
        awaitUntil { !enabled() }
        assertEquals(false, enabled())
        service.destroy()
    }

    private fun awaitUntil(done: () -> Boolean) { awaitOnMainLooper(done) }
}
