/*
 * Holds the state of the phone sign-in and profile sign-up screens and runs the calls that fill
 * it. The init block loads terms info and locale, and the input handlers copy user text into the
 * immutable State through applyState. signIn sends the phone number and captcha code to the login
 * use case and stores Success or Failure in login. signUp checks the email, registers a profile
 * and logs completion once it loads. Button states and the phone error flag are recomputed each
 * time a new State copy is built.
 */
package app.auth5

import analytics4.log
import app.android.ext.toEnglishDigits
import app.auth.changeDigitPhoneNumberEvent
import app.auth.LoginResponse
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.locale.GetCurrentLocaleUseCase
import app.model.Email
import app.model.PhoneNumber
import app.architecture.StringResource
import app.basevm.BaseViewModel2
import auth.registration.GetTacUrlUseCase
import auth.registration.LoginUseCase
import auth.registration.RegistrationCompletedLogger
import auth.registration.SetOtpOptionsUseCase
import auth.signup.OtpRepository
import designsystem.button.ButtonState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.TacInfo
import taxi.tap30.passenger.feature.auth.AuthErrorParser
import taxi.tap30.passenger.feature.auth.AuthenticationStepKeyDto
import taxi.tap30.passenger.feature.auth.R

class AuthViewModel(
    private val loginRegisterUseCase: LoginUseCase,
    private val signUp: OtpRepository,
    private val getTacUrlInfoUseCase: GetTacUrlUseCase,
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val setOTPOptionsUseCase: SetOtpOptionsUseCase,
    private val errorParser: ErrorMessageParser,
    private val completeRegistrationEventLoggerUseCase: RegistrationCompletedLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel2<AuthViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Keeps the running sign-in so a new request cancels the earlier one, and only the latest
     * result writes login.
     */
    private var signInJob: Job? = null

    data class State(
        val phoneNumber: String = "",
        val locale: Resource<String> = Idle,
        val captchaUrl: Resource<String?> = Loading,
        val tacInfo: TacInfo? = null,
        val captchaCode: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val invitationCode: String = "",
        val mailError: StringResource? = null,
        val login: Resource<LoginResponse> = Idle,
        val register: Resource<Unit> = Idle,
        val captchaUrlIfNextPageNeeded: String? = null,
    ) {
        /**
         * Loading while register is Loading, otherwise enabled only when both trimmed names have
         * text; firstName " " with lastName "A" gives Disabled.
         */
        var submitButtonState: ButtonState = when {
            register is Loading -> ButtonState.Loading
            firstName.trim().isNotEmpty() && lastName.trim().isNotEmpty() -> ButtonState.Enabled
            else -> ButtonState.Disabled
        }

        val getCodeButtonState: ButtonState = when {
            login is Loading -> ButtonState.Loading
            // Loading wins over validity, so the button shows progress even while the number is
            // valid.
            PhoneNumber(phoneNumber.toEnglishDigits()).match() -> ButtonState.Enabled
            else -> ButtonState.Disabled
        }

        /**
         * && binds tighter than ||, so this is true when the first digit isn't '0', or when a
         * second digit exists and isn't '9': "1" and "08" are errors, "09" and "" are not.
         */
        val hasPhoneNumberError: Boolean =
            phoneNumber.toEnglishDigits().let { it.isNotEmpty() && it[0] != '0' || it.length > 1 && it[1] != '9' }
    }

    init {
        loadTacInfo()
        loadLocale()
    }

    fun loadLocale() {
        executeLoadable(
            currentState.locale,
            task = { getCurrentLocale.execute() },
            onAction = { applyState { copy(locale = it) } },
        )
    }

    fun clearLoginState() {
        applyState { copy(login = Idle) }
    }

    fun loadTacInfo() {
        // Runs synchronously inside applyState, so tacInfo is set before the init block calls
        // loadLocale.
        applyState { copy(tacInfo = getTacUrlInfoUseCase.execute()) }
    }

    fun onCaptchaChange(code: String) {
        applyState { copy(captchaCode = code) }
    }

    fun onCaptchaDoneClick() {
        signIn()
    }

    fun onDoneClick() {
        // An invalid non-empty email does nothing here, so no mailError is shown from this path;
        // only empty or matching emails reach signUp.
        with(currentState.email.trim()) {
            if (Email(this).match() || isEmpty()) {
                signUp()
            }
        }
    }

    fun onFirstNameChange(name: String) {
        applyState { copy(firstName = name) }
    }

    fun onInvitationCodeChanged(code: String) {
        applyState { copy(invitationCode = code.trim()) }
    }

    fun onLastNameChange(lastName: String) {
        applyState { copy(lastName = lastName) }
    }

    fun onMailChange(mail: String) {
        applyState { copy(email = mail.trim()) }
    }

    @Suppress("MagicNumber")
    fun onPhoneNumberChange(phoneNumber: String) {
        // Input longer than 11 characters is dropped before logging, so state keeps the last
        // accepted value.
        if (phoneNumber.length > 11) return
        log(changeDigitPhoneNumberEvent)
        applyState { copy(phoneNumber = phoneNumber) }
    }

    fun signIn() {
        // Do not move to State.Loading if phone number is invalid
        val phoneNumber = PhoneNumber(currentState.phoneNumber.trim().toEnglishDigits())
        // Returning here leaves login untouched, so the UI never enters Loading for a malformed
        // number.
        if (!phoneNumber.match()) return

        signInJob?.cancel()
        signInJob = launch {
            applyState { copy(login = Loading) }
            // Exceptions from the use case become a Result, and onSuccess and onFailure then run
            // back in the launched coroutine.
            withContext(ioDispatcher()) {
                runCatching {
                    loginRegisterUseCase.execute(phoneNumber, OTPOption.SMS, currentState.captchaCode)
                }
            }.onSuccess {
                // OTP options are saved before login becomes Success, so screens reacting to
                // Success can read them.
                setOTPOptionsUseCase.execute(it.OTPOptions)
                applyState { copy(login = Success(it), captchaUrlIfNextPageNeeded = it.captchaUrl) }
            }.onFailure {
                it.printStackTrace()
                // Only an AuthErrorParser yields a pair: first is the message, cast to String, and
                // second goes into captchaUrl for a captcha challenge.
                if (errorParser is AuthErrorParser) {
                    val parseSsoError = errorParser.parseSsoError(
                        it,
                        AuthenticationStepKeyDto.PROMPT_FOR_SMS_CODE,
                        AuthenticationStepKeyDto.PROMPT_FOR_ROBOCALL_CODE,
                    )
                    applyState {
                        copy(
                            captchaUrl = Success(parseSsoError.second),
                            login = Failure(it, parseSsoError.first as String),
                        )
                    }
                } else {
                    applyState { copy(login = Failure(it, errorParser.parse(it))) }
                }
            }
        }
    }

    fun signUp() {
        val firstName = currentState.firstName.trim()
        val lastName = currentState.lastName.trim()
        val email = currentState.email.trim()

        // An empty email is allowed; a non-empty invalid one sets mailError and leaves register
        // unchanged.
        if (email.isNotEmpty() && !Email(email).match()) {
            applyState { copy(mailError = StringResource.Resource(R.string.signup_invalidinput)) }
            return
        }

        // Clears an earlier email error before the request starts.
        applyState { copy(mailError = null) }

        val newProfile = Profile(firstName, lastName, email, null, null, false, false, false)

        // Each Resource emitted is written to register; on load, completion is logged with the
        // trimmed names captured before the request.
        executeLoadable(
            currentState.register,
            task = { signUp.coroutine(newProfile) },
            onAction = { register ->
                applyState { copy(register = register) }
                register.onLoad { completeRegistrationEventLoggerUseCase.execute(firstName, lastName) }
            },
            errorDecoder = errorParser,
        )
    }
}
