/*
 * Runs DriverReferralViewModel over the real use cases and a RemoteDriverReferralRepository built
 * on a proxied ReferralApi. That API records each referDriver request and answers VoidDto("ok");
 * any other API method, and any call to the referral-info use case, throws
 * UnsupportedOperationException. Each test submits, lets main-looper work run, then checks both
 * the requests the API received and the final submit state.
 */
package taxi.tap30.passenger.feature.pdreferral

import android.os.Looper
import announcement.RemoteDriverReferralRepository
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.testing.awaitOnMainLooper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import passenger.referral.GetReferralInfoUseCase
import referral.di2.DriverReferralUseCase
import referral.di2.ReferralFailureException
import referral.di2.ReferredUsersUseCase
import taxi.tap30.api.ReferDriverRequestDto
import taxi.tap30.api.ReferralApi
import taxi.tap30.api.VoidDto

@RunWith(RobolectricTestRunner::class)
class DriverReferralViewModelTest {

    /**
     * Requests in the order the API got them; JUnit makes a new instance per test, so the list
     * starts empty in each test.
     */
    private val sent = mutableListOf<ReferDriverRequestDto>()

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReferralApi::class.java)) { _, method, args ->
        if (method.name == "referDriver") {
            // The first argument of referDriver is its request body.
            sent += args[0] as ReferDriverRequestDto
            VoidDto("ok")
        } else throw UnsupportedOperationException(method.name)
    } as ReferralApi

    private val referralInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GetReferralInfoUseCase::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as GetReferralInfoUseCase

    /**
     * Both use cases share one repository, so all traffic goes through the same recording API.
     */
    private fun viewModel(): DriverReferralViewModel {
        val repository = RemoteDriverReferralRepository(api)
        return DriverReferralViewModel(
            DriverReferralUseCase(repository), referralInfo, ReferredUsersUseCase(repository),
            ErrorMessageParser { "could not refer: ${it.message}" }, RuntimeEnvironment.getApplication().resources,
            coroutineDispatcherProvider(),
        )
    }

    @Test
    fun referredDriverReachesTheServerWithPhoneAndNameInPlace() {
        val viewModel = viewModel()

        viewModel.referDriver("09121234567", "Sara")
        // The predicate waits for the submit state to leave Loading, that is, until the referral
        // has finished one way or the other.
        awaitOnMainLooper { viewModel.submitStateLiveData().value !is Loading }

        assertEquals(listOf(ReferDriverRequestDto(phoneNumber = "09121234567", name = "Sara")), sent)
        // The success value carries the submitted phone number.
        assertEquals(Success("09121234567"), viewModel.submitStateLiveData().value)
    }

    @Test
    fun aBlankSubmitWhileAReferralIsInFlightDoesNotLetASecondOneThrough() {
        val viewModel = viewModel()

        viewModel.referDriver("09121234567", "Sara")
        // The second call has a blank name and comes while the first is still in flight. The third
        // repeats the first. One recorded request means neither later call reached the API.
        viewModel.referDriver("09121234567", "  ")
        viewModel.referDriver("09121234567", "Sara")
        awaitOnMainLooper { viewModel.submitStateLiveData().value !is Loading }

        assertEquals(listOf(ReferDriverRequestDto(phoneNumber = "09121234567", name = "Sara")), sent)
    }

    @Test
    fun blankNameIsRejectedBeforeTheNumberAndNothingIsSent() {
        val viewModel = viewModel()

        viewModel.referDriver("12345", "  ")
        // This test only drains queued main-looper work, with no wait on Loading, so the rejection
        // has to happen without a network call.
        shadowOf(Looper.getMainLooper()).idle()

        val failure = viewModel.submitStateLiveData().value as Failure
        assertTrue(failure.throwable is ReferralFailureException)
        // An empty list shows validation stopped the referral before any request was sent.
        assertEquals(emptyList<ReferDriverRequestDto>(), sent)
    }
}
