// RemoteSafetyRepository is internal to the app module; the suppression lets this test use the real one.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package safety.confirmation.ui

import app.config4.GetAppConfigUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Success
import app.safety.api.SafetyContactApi
import app.safety.onboarding.RequestSafetyV3UseCase
import app.safety2.ActiveSafetyStoreImpl
import chat.message.ChatRoomId
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.mapping2.GetRideUseCase
import safety.domain.repository.RemoteSafetyRepository
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.safety.api.dto.SafetyRequestBodyDto

/**
 * Runs the real RequestSafetyV3UseCase and RemoteSafetyRepository over a proxy SafetyContactApi.
 * It then checks the view model state, the request bodies sent and what reached the real
 * ActiveSafetyStoreImpl.
 */
@RunWith(RobolectricTestRunner::class)
class SafetyConfirmationViewModelTest {

    private val requests = mutableListOf<SafetyRequestBodyDto>()
    private val store = ActiveSafetyStoreImpl()

    /**
     * Any call throws UnsupportedOperationException naming the method, so the two constructor
     * slots filled with it must stay untouched on these paths.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    private fun viewModel(answer: () -> ActiveSafety) = run {
        // check rejects any method but requestSafety. The body is recorded before answer runs, so
        // a failing answer still leaves its request logged.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SafetyContactApi::class.java)) { _, method, args ->
            check(method.name == "requestSafety")
            requests += args[0] as SafetyRequestBodyDto
            answer()
        } as SafetyContactApi
        SafetyConfirmationViewModel(
            object : GetAppConfigUseCase {
                override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(null)
            },
            unused(),
            ErrorMessageParser { "safety failed: ${it.message}" },
            RequestSafetyV3UseCase(RemoteSafetyRepository(api), store),
            unused(),
            object : GetRideUseCase {
                // Generics are erased at runtime, so this flow holding null passes where a
                // StateFlow<Ride> is typed.
                @Suppress("UNCHECKED_CAST")
                override fun getRide(): StateFlow<Ride> = MutableStateFlow<Ride?>(null) as StateFlow<Ride>
            },
            coroutineDispatcherProvider(),
        )
    }

    /**
     * Polls every 5 ms for up to 5 s without idling the main looper, and falls through to the
     * assertions on timeout.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(5)
    }

    @Test
    fun pickedSafetyModeIsRequestedAndOpensItsChatRoom() {
        val safety = ActiveSafety(null, "IN_PROGRESS", null, null, chatRoomId = "room-5")
        val viewModel = viewModel { safety }

        viewModel.onRequestSafetyClick("UNSAFE_DRIVING")
        // Waits only until the state leaves Idle; the assertions then expect the finished result.
        awaitUntil { viewModel.currentState.safetyRequest !is Idle }

        assertEquals(listOf(SafetyRequestBodyDto("UNSAFE_DRIVING")), requests)
        assertEquals(Success(ChatRoomId("room-5")), viewModel.currentState.safetyRequest)
        assertNull(viewModel.currentState.loadingSafetyModeKey)
        // The store must hold exactly the object the api returned.
        assertEquals(safety, store.safetyFlow().value)
    }

    @Test
    fun failedRequestShowsTheParsedMessageAndLeavesNoActiveSafety() {
        // IllegalStateException is unchecked, so the proxy rethrows it unchanged and the parser
        // sees the message "offline".
        val viewModel = viewModel { throw IllegalStateException("offline") }

        viewModel.onRequestSafetyClick("UNSAFE_DRIVING")
        awaitUntil { viewModel.currentState.safetyRequest !is Idle }

        assertEquals("safety failed: offline", (viewModel.currentState.safetyRequest as Failure<*>).title)
        assertNull(viewModel.currentState.loadingSafetyModeKey)
        // The failed call must leave the store's flow at null.
        assertNull(store.safetyFlow().value)
    }
}
