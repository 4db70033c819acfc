/*
 * Tests code confirmation on sign-in using dynamic-proxy fakes. The auth repository records each
 * confirmation and answers through a per-test lambda, and the user repository records each saved
 * user. Each test builds a view model for one phone number, sends a code, and waits until the
 * confirmation state leaves Idle and Loading. It then checks that state and the recorded calls.
 */
package app.auth5

import app.account.logout.SaveUser
import app.account.logout.SetProfileDataStore
import app.auth.AuthRepository
import app.dispatch.coroutineDispatcherProvider
import app.location2.ContextProvider
import app.model.PhoneNumber
import app.navigation.routes4.UserRepository
import app.profile2.ProfileRepository
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.state4.DeviceInfoStore
import app.testing.awaitOnMainLooper
import app.token.TokenRepository
import auth.registration.ConfirmCodeLogger
import auth.registration.GetOtpOptionsUseCase
import auth.registration.LoginUseCase
import auth.registration.OtpOptionDataStore
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import taxi.tap30.passenger.data.preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.feature.auth.AuthErrorParser

@RunWith(RobolectricTestRunner::class)
class ConfirmationViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val device = DeviceInfo(osVersion = "15", deviceVendor = "g", deviceModel = "pixel", operator = "op",
        appVersion = "5.0", deviceToken = null, deviceId = "dev-1")
    init {
        PrefDelegate.init(context)
    }

    private val sentConfirmations = mutableListOf<TokenRepository.Confirmation>()
    private val savedUsers = mutableListOf<User>()

    /**
     * Returns a proxy for interface T that passes each call's method name and arguments to answer
     * and returns its result, so the answer must fit the method's return type.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private fun viewModel(confirm: (TokenRepository.Confirmation) -> User?): ConfirmationViewModel {
        // Any method other than confirm fails the test through check.
        val authRepository = answering<AuthRepository> { name, args ->
            check(name == "confirm") { "unexpected $name" }
            val confirmation = args!![0] as TokenRepository.Confirmation
            sentConfirmations += confirmation
            // The lambda's user, or the exception it throws, is confirm's result; an unchecked
            // HttpException passes through the proxy unchanged.
            confirm(confirmation)
        }
        val userRepository = answering<UserRepository> { name, args ->
            check(name == "saveUser") { "unexpected $name" }
            savedUsers += args!![0] as User
            true
        }
        // Any profile repository call throws with the method's name.
        val saveUser = SaveUser(userRepository, SetProfileDataStore(answering<ProfileRepository> { n, _ -> error(n) }))
        // Only getDeviceInfo is answered, with the fixed device that reappears in the expected
        // Confirmation.
        val deviceInfo = answering<DeviceInfoStore> { name, _ -> if (name == "getDeviceInfo") device else error(name) }
        return ConfirmationViewModel(
            LoginUseCase(authRepository), deviceInfo, ContextProvider(context), TokenRepository(authRepository, saveUser),
            ConfirmCodeLogger(), AuthErrorParser(context), GetOtpOptionsUseCase(OtpOptionDataStore()),
            coroutineDispatcherProvider()
        ).apply { applyConfirmationData(PhoneNumber("09120000000"), 60_000, openedFromMagic = false) }
    }

    private fun ConfirmationViewModel.awaitConfirmation() {
        // Any state other than Idle or Loading ends the wait.
        awaitOnMainLooper { currentState.confirmationCodeState.let { it !is Idle && it !is Loading } }
    }

    @Test
    fun validCodeIsConfirmedAndTheSignedInUserIsStored() {
        val user = User(id = 7, referralCode = null, profile = null, registered = true)
        val viewModel = viewModel { user }

        // The code is typed in Persian digits, and the expected Confirmation holds 1234 in ASCII
        // digits.
        viewModel.sendConfirmationCode("۱۲۳۴", isCallResponse = false)
        viewModel.awaitConfirmation()

        assertEquals(Success(user), viewModel.currentState.confirmationCodeState)
        assertEquals(listOf(TokenRepository.Confirmation(PhoneNumber("09120000000"), "1234", device, context.packageName, "")),
            sentConfirmations)
        // The signed-in user is saved exactly once.
        assertEquals(listOf(user), savedUsers)
    }

    @Test
    fun wrongCodeShowsTheServerMessageAndItsCaptcha() {
        val body = """{"error_messages":{"code":"Wrong code"},"captcha_url":"https://captcha/1",
            "next_step_keys_requiring_captcha":["VALIDATE_SMS_CODE"]}"""
        // A 400 response carries that JSON body, from which the code message and captcha URL are
        // expected to be read.
        val rejected = HttpException(Response.error<Any>(400, body.toResponseBody("application/json".toMediaType())))
        val viewModel = viewModel { throw rejected }

        viewModel.sendConfirmationCode("0000", isCallResponse = false)
        viewModel.awaitConfirmation()

        // Failure keeps the original exception together with the message from the body's code
        // entry.
        assertEquals(Failure<User?>(rejected, "Wrong code"), viewModel.currentState.confirmationCodeState)
        assertEquals("https://captcha/1", viewModel.currentState.captchaUrl)
        // Nothing is saved when the code is refused.
        assertEquals(emptyList<User>(), savedUsers)
    }
}
