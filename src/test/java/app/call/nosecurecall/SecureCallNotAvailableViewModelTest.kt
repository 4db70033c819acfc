// SecureCallNotAvailableViewModel is internal to the app module; the suppression lets this test reach it directly.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.call.nosecurecall

import app.call.preference.PreferDirectCallUseCase
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Success
import app.testing.awaitOnMainLooper
import ir.sollafen.call.api.dto.CallPreferenceBodyDto
import ir.sollafen.call.api.dto.CallPreferenceResponseDto
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import norvemex.DriverCallApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.mapping2.GetRideUseCase
import taxi.tap30.api.models.numbermask.CallConfigDto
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

@RunWith(RobolectricTestRunner::class)
class SecureCallNotAvailableViewModelTest {

    /**
     * Each (ride id, body) pair sent through the proxied changeCallPreference, in call order.
     */
    private val sent = mutableListOf<Pair<String, CallPreferenceBodyDto>>()

    /**
     * Builds ride r-1, where only the messaging type varies. The driver call type is Secure, chat
     * is disabled, and most other fields are null or zero.
     */
    private fun ride(messaging: RideMessagingType) = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.DRIVER_ASSIGNED, null, 0, PaymentMethod.Cash, null, null, 90_000,
            90_000, 90_000, 0, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            messaging, DriverCallType.Secure, null, null, null,
        )
    }

    /**
     * The api proxy accepts only changeCallPreference; check throws IllegalStateException for any
     * other method. It records the call and returns, or throws, whatever answer gives. The ride
     * source is a StateFlow fixed to the given ride.
     */
    private fun viewModel(ride: Ride, answer: () -> CallPreferenceResponseDto) = run {
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverCallApi::class.java)) { _, method, args ->
            check(method.name == "changeCallPreference")
            // Arguments are read by position: the ride id string first, then the request body.
            sent += (args[0] as String) to (args[1] as CallPreferenceBodyDto)
            answer()
        } as DriverCallApi
        val rides = object : GetRideUseCase {
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(ride)
        }
        // The parser prefixes "call failed: " to the throwable's message, so the failure test can
        // tell that the parser's output became the failure title.
        SecureCallNotAvailableViewModel(rides, PreferDirectCallUseCase(api), ErrorMessageParser { "call failed: ${it.message}" }, coroutineDispatcherProvider())
    }

    private fun awaitUntil(done: () -> Boolean) { awaitOnMainLooper(done) }

    @Test
    fun callWithMyNumberSwitchesTheRideToDirectAndGivesTheDriverNumber() {
        // The fake answers with the DIRECT call type and a phone number as the second response
        // field.
        val viewModel = viewModel(ride(RideMessagingType.None)) { CallPreferenceResponseDto(CallConfigDto("DIRECT", null), "09120000000") }

        viewModel.onCallUsingMyPhoneNumberClick()
        // Waits until both fields have their final values, since the assertions below read both of
        // them.
        awaitUntil { viewModel.currentState.let { it.preferDirectCallResult is Success && !it.isChatEnabled } }

        // One request was made, for ride r-1, with the body's type taken from
        // DriverCallType.Direct.
        assertEquals(listOf("r-1" to CallPreferenceBodyDto(DriverCallType.Direct.type)), sent)
        // The success value is the phone number from the response.
        assertEquals(Success("09120000000"), viewModel.currentState.preferDirectCallResult)
        assertEquals(false, viewModel.currentState.isChatEnabled)
    }

    @Test
    fun failedSwitchShowsTheParsedMessage() {
        // Here the answer throws, so the proxied call fails with IllegalStateException("offline").
        val viewModel = viewModel(ride(RideMessagingType.None)) { throw IllegalStateException("offline") }

        viewModel.onCallUsingMyPhoneNumberClick()
        awaitUntil { viewModel.currentState.preferDirectCallResult is Failure }

        // The title is the parser's output for that exception: "call failed: " followed by
        // "offline".
        assertEquals("call failed: offline", (viewModel.currentState.preferDirectCallResult as Failure<*>).title)
    }
}
