/*
 * Tests national-ID verification in SsnAuthorizationViewModel. Each test passes a `verify` lambda
 * that sets how the fake SsnVerificationApi behaves. On success, VerifySsnUseCase goes through
 * GetProfileInteractor, which fetches the synced user and stores its profile through the
 * ProfileRepository proxy. `sent` holds the API request bodies and `stored` holds the `setProfile`
 * arguments. The offline case throws UnknownHostException, and ShahkarExceptionParser is expected
 * to turn it into the internet-connection message.
 */
package profile.ssn

import account3.ProfileSource
import analytics.AnalyticsUseCase
import app.account.logout.GetProfileInteractor
import app.account.logout.GetUserUseCase
import app.account.logout.SetProfileDataStore
import app.analytics5.CrashReporter
import app.dispatch.coroutineDispatcherProvider
import app.navigation.routes4.UserRepository
import app.profile2.ProfileRepository
import app.resource.Failure
import app.resource.Success
import app.ssn.verify.VerifySsnUseCase
import app.testing.awaitOnMainLooper
import app.ridepreview.api.SsnVerificationApi
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.feature.profile.R
import taxi.tap30.passenger.feature.profile.ssn.ShahkarExceptionParser
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.SsnVerificationRequest
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.SsnVerificationResponse

@RunWith(RobolectricTestRunner::class)
class SsnAuthorizationViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val profile = Profile("Sara", "Ahmadi", null, null, "09121234567", false, false, false)
    private val sent = mutableListOf<SsnVerificationRequest>()
    private val stored = mutableListOf<Any?>()

    /**
     * Builds a proxy for interface T that answers every call by method name. `args` is null for
     * methods that take no arguments.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    /**
     * `verify` runs after the request body is recorded, so a throwing lambda models a request that
     * was sent and then failed.
     */
    private fun viewModel(verify: () -> Unit): SsnAuthorizationViewModel {
        val api = object : SsnVerificationApi {
            override suspend fun verifySsn(requestBody: SsnVerificationRequest): ApiResponse<SsnVerificationResponse> {
                sent += requestBody
                verify()
                @Suppress("UNCHECKED_CAST") // the use case never reads the response body
                return ApiResponse("success", null) as ApiResponse<SsnVerificationResponse>
            }
        }
        // The synced user's profile carries the last declared SsnVerificationStatus, unlike the
        // plain `profile`.
        val verified = profile.copy(ssnVerificationStatus = SsnVerificationStatus.entries.last())
        // Any UserRepository method other than `getSyncedUser` throws, so an unexpected call fails
        // the verification.
        val users = fake<UserRepository> { name, _ -> if (name == "getSyncedUser") User(7, null, verified, true) else throw UnsupportedOperationException(name) }
        // `setProfile` records its first argument, and every method of this ProfileRepository
        // returns null.
        val getProfile = GetProfileInteractor(
            SetProfileDataStore(fake<ProfileRepository> { name, args -> if (name == "setProfile") stored += args!![0]; null }),
            GetUserUseCase(users, AnalyticsUseCase(fake<CrashReporter> { _, _ -> null })),
        )
        // Supplies the unverified profile, whose phone number the view model shows before
        // verification.
        val profiles = object : ProfileSource {
            override suspend fun getRemoteProfileIfNeeded() = Unit
            override fun invoke() = profile
            override fun profileFlow() = flowOf(profile)
        }
        return SsnAuthorizationViewModel(profiles, VerifySsnUseCase(api, getProfile), ShahkarExceptionParser(Gson(), context), coroutineDispatcherProvider())
    }

    private fun awaitUntil(condition: () -> Boolean) = assertTrue(awaitOnMainLooper(condition))

    @Test
    fun enteredNationalIdIsVerifiedAndTheProfileRefreshed() {
        val viewModel = viewModel {}
        // Waits until the phone number has loaded from the profile source.
        awaitUntil { viewModel.currentState.phoneNumber == "09121234567" }

        viewModel.updateSsn("0012345678")
        // The eleven-digit input must not replace the ten-digit one, because the assertion below
        // expects only "0012345678" to be sent.
        viewModel.updateSsn("00123456789")
        viewModel.verifySsn()
        awaitUntil { viewModel.currentState.userVerificationStatus is Success<*> }

        assertEquals(listOf(SsnVerificationRequest("0012345678")), sent)
        // One successful verification stores the refreshed profile exactly once.
        assertEquals(1, stored.size)
    }

    @Test
    fun offlineVerificationShowsTheConnectionMessage() {
        val viewModel = viewModel { throw UnknownHostException("no route") }

        viewModel.updateSsn("0012345678")
        viewModel.verifySsn()
        awaitUntil { viewModel.currentState.userVerificationStatus is Failure<*> }

        // UnknownHostException must map to the internet-connection string as the failure title.
        assertEquals(context.getString(R.string.internet_connection_error), (viewModel.currentState.userVerificationStatus as Failure<*>).title)
        // A failed verification never reaches the profile refresh, so nothing is stored.
        assertEquals(emptyList<Any?>(), stored)
    }
}
