/*
 * Tests TipStatusViewModel with a recording SubmitTipUseCase fake, a fixed error parser and a
 * CancelTipRemote proxy that throws on every call. Each submission is logged as amount, ride id
 * and status flag in submitted. The first two tests wait until the submit state leaves Idle and
 * Loading. The third pins every dispatcher to Dispatchers.Main and keeps the use case suspended,
 * so the second tap arrives while the first call is still waiting.
 */
package app.tip2

import android.os.Looper
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.testing.awaitOnMainLooper
import app.tip.SubmitTipUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.tip.CancelTipRemote
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus

@RunWith(RobolectricTestRunner::class)
class TipStatusViewModelTest {

    private val submitted = mutableListOf<Triple<Int?, RideId, Boolean>>()

    private fun submitTip(answer: () -> SubmittedTipResponse) = object : SubmitTipUseCase {
        override suspend fun execute(tipAmount: Int?, rideId: RideId, shouldGetRideStatus: Boolean): SubmittedTipResponse {
            submitted += Triple(tipAmount, rideId, shouldGetRideStatus)
            return answer()
        }
    }

    /**
     * Prefixes the exception's message, so IllegalStateException("offline") becomes "could not
     * tip: offline".
     */
    private val errorParser = ErrorMessageParser { "could not tip: ${it.message}" }

    /**
     * Every method of this proxy throws, so no path under test may call CancelTipRemote without
     * failing.
     */
    private val cancelTip = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CancelTipRemote::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as CancelTipRemote

    /**
     * Returns once the loadable data holds a result or five seconds pass. The boolean from
     * awaitOnMainLooper is dropped, so a timeout shows up in the assertions that follow.
     */
    private fun TipStatusViewModel.awaitSubmit() {
        awaitOnMainLooper { currentState.submitTipLoadableData.let { it !is Idle && it !is Loading } }
    }

    @Test
    fun submittedTipReachesTheStateForThisRide() {
        val response = SubmittedTipResponse(Tip(5_000, TipStatus.PAID), null)
        val viewModel = TipStatusViewModel("ride-9", errorParser, submitTip { response }, cancelTip, coroutineDispatcherProvider())

        viewModel.submitTip(5_000)
        viewModel.awaitSubmit()

        // The constructor's plain "ride-9" reaches the use case wrapped as RideId. The
        // single-argument submitTip call sends true as the third value.
        assertEquals(listOf(Triple(5_000, RideId("ride-9"), true)), submitted)
        assertEquals(Success(response), viewModel.currentState.submitTipLoadableData)
        // The same Success is also posted to the one-shot event, so the state and the event must
        // agree.
        assertEquals(Success(response), viewModel.submitTipSingleLiveEvent.value)
    }

    @Test
    fun failedTipShowsTheParsedMessage() {
        val viewModel = TipStatusViewModel("ride-9", errorParser, submitTip { throw IllegalStateException("offline") }, cancelTip, coroutineDispatcherProvider())

        viewModel.submitTip(5_000, force = false)
        viewModel.awaitSubmit()

        val state = viewModel.currentState.submitTipLoadableData as Failure
        assertEquals("could not tip: offline", state.title)
    }

    @Test
    fun aSecondTapWhileTheTipIsBeingSentSendsNoSecondTip() {
        // Never completed, so execute stays suspended for the rest of the test.
        val answer = CompletableDeferred<SubmittedTipResponse>()
        val slowSubmit = object : SubmitTipUseCase {
            override suspend fun execute(tipAmount: Int?, rideId: RideId, shouldGetRideStatus: Boolean): SubmittedTipResponse {
                submitted += Triple(tipAmount, rideId, shouldGetRideStatus)
                return answer.await()
            }
        }
        // Every dispatcher the provider returns is Main. Launched work therefore runs only when
        // the main looper is idled below, after both taps.
        val onMain = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoroutineDispatcherProvider::class.java)) { _, _, _ ->
            Dispatchers.Main
        } as CoroutineDispatcherProvider
        val viewModel = TipStatusViewModel("ride-9", errorParser, slowSubmit, cancelTip, onMain)

        viewModel.submitTip(5_000)
        viewModel.submitTip(5_000)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one Triple must be recorded, although submitTip was called twice before any
        // queued work ran.
        assertEquals(listOf(Triple(5_000, RideId("ride-9"), true)), submitted)
    }
}
