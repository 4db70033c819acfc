/*
 * Checks that a failed SOS request ends in a Failure state titled by the error parser and leaves
 * no active safety stored. requestOldSafety always throws, the parser prefixes the exception
 * message, and the location provider and phone holder throw if they are touched.
 */
package app.safety

import app.callcenter.PhoneNumberHolder
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.safety2.ActiveSafetyStoreImpl
import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import location4.LocationProvider2
import oldsafety.SafetyRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import safety.state.RequestOldSafetyUseCase
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Coordinates

@RunWith(RobolectricTestRunner::class)
class SafetyRequestViewModelTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    private val failingSafety = object : SafetyRepository {
        override suspend fun requestOldSafety(): ActiveSafety = throw IllegalStateException("no agent available")
        override suspend fun sendUserLocation(coordinates: Coordinates, accuracy: Float) = throw UnsupportedOperationException()
    }

    @Test
    fun failedSosRequestShowsTheParsedMessageAndStoresNoActiveSafety() {
        val store = ActiveSafetyStoreImpl()
        val viewModel = SafetyRequestViewModel(
            RequestOldSafetyUseCase(failingSafety, store),
            ErrorMessageParser { "SOS failed: ${it.message}" },
            unused<LocationProvider2>(),
            unused<PhoneNumberHolder>(),
            coroutineDispatcherProvider(),
        )

        viewModel.requestSafety()
        // Waits until safetyRequest is neither Idle nor Loading, meaning the request has settled.
        awaitOnMainLooper { viewModel.currentState.safetyRequest.let { it !is Idle && it !is Loading } }

        // "SOS failed: " comes from the parser and "no agent available" from the thrown exception,
        // so the title must have passed through ErrorMessageParser.
        assertEquals("SOS failed: no agent available", (viewModel.currentState.safetyRequest as Failure).title)
        // The real ActiveSafetyStoreImpl must still hold null, because no ActiveSafety was ever
        // returned.
        assertNull(store.safetyFlow().value)
    }
}
