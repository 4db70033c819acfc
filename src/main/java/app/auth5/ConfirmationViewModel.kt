/*
 * Drives the phone-number confirmation screen. It requests a one-time code through the login use
 * case, counts down the wait before another request, and submits the entered code for
 * confirmation, publishing every outcome into one immutable State. applyConfirmationData should
 * run first, because both requests read phoneNumber with !! inside runCatching, so a missing
 * number turns into a Failure instead of a request. A successful code request starts the timer and
 * refreshes the waiting time, OTP options and captcha URL. Failures are described either by
 * AuthErrorParser, which also yields a captcha URL, or by the generic error message.
 */
package app.auth5

import app.state4.DeviceInfoStore
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.android.ext.toEnglishDigits
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.PhoneNumber
import app.location2.ContextProvider
import auth.registration.ConfirmCodeLogger
import auth.registration.GetOtpOptionsUseCase
import auth.registration.LoginUseCase
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import resource.NoSendState
import resource.OtpSendState
import app.resource.Resource
import app.resource.Success
import resource.TimerCountdownState
import resource.TimerFinishedState
import app.architecture.StatefulViewModel
import taxi.tap30.passenger.data.extensions.error
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.feature.auth.AuthErrorParser
import taxi.tap30.passenger.feature.auth.AuthenticationStepKeyDto
import app.token.TokenRepository

/**
 * The initial OTP options are read once, when the object is built, from the use case's current
 * value; a null value becomes an empty list.
 */
class ConfirmationViewModel(
    private val loginRegisterUseCase: LoginUseCase,
    private val deviceInfoRepository: DeviceInfoStore,
    private val androidRepository: ContextProvider,
    private val confirmUser: TokenRepository,
    private val confirmCodeEventLoggerUseCase: ConfirmCodeLogger,
    private val errorParser: ErrorMessageParser,
    getOTPOptionsUseCase: GetOtpOptionsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<ConfirmationViewModel.State>(
    initialState = ConfirmationViewModel.State(
        oTPOptions = getOTPOptionsUseCase.execute().value.orEmpty()
    ), dispatcherProvider = coroutineDispatcherProvider
) {


    /**
     * Holds the running countdown so that startTimer and clearConfirmation can cancel it, which
     * keeps at most one countdown writing timer state.
     */
    private var timerJob: Job? = null


    fun applyConfirmationData(phoneNumber: PhoneNumber, waitingTime: Int, openedFromMagic: Boolean) {
        applyState {
            copy(
                waitingTime = waitingTime,
                phoneNumber = phoneNumber
            )
        }
        // The state copy above must happen first, because signIn reads phoneNumber from
        // currentState when it builds the request.
        if (openedFromMagic)
            signIn(OTPOption.SMS)
    }

    fun captchaChanged(newValue: String) {
        applyState {
            copy(captchaCode = newValue)
        }
    }

    fun clearConfirmation() {
        applyState { copy(confirmationCodeState = Idle) }
        applyState { copy(resendState = Idle) }
        // The countdown is cancelled before the timer state is reset, so it writes no further
        // TimerCountdownState over NoSendState.
        timerJob?.cancel()
        applyState { copy(timerCounterState = NoSendState) }
    }

    fun resendVerificationCode(otpOption: OTPOption) {
        // The method is recorded even when signIn then returns early because a request is already
        // Loading.
        applyState { copy(lastSelectedOTPMethod = otpOption) }
        signIn(otpOption)
    }

    fun sendConfirmationCode(
        confirmationCode: String,
        isCallResponse: Boolean
    ): Job = launch {
        val currentConfirmationState = currentState.confirmationCodeState

        // Ignores a second submission while one is in flight; Loading is the only state that
        // blocks it.
        if (currentConfirmationState is Loading) return@launch

        applyState {
            copy(confirmationCodeState = Loading)
        }

        withContext(ioDispatcher()) {
            runCatching {
                // Localized digits are normalized by toEnglishDigits. captchaCode is whatever
                // captchaChanged last stored, an empty string by default.
                confirmUser.execute(
                    TokenRepository.Confirmation(
                        phoneNumber = currentState.phoneNumber!!,
                        confirmationCode = confirmationCode.toEnglishDigits(),
                        deviceInfo = deviceInfoRepository.deviceInfo,
                        id = androidRepository.packageName,
                        captchaCode = currentState.captchaCode
                    ),
                    isCallResponse
                )
            }
        }.onSuccess {
            // The logger receives the confirmed result before the Success state is published.
            confirmCodeEventLoggerUseCase.execute(it)
            applyState {
                copy(
                    confirmationCodeState = Success(
                        data = it
                    )
                )
            }
        }.onFailure {
            if (errorParser is AuthErrorParser) {
                // Given the validate-step keys for SMS and robocall, parseSsoError returns a pair:
                // first the message for the Failure, second the captcha URL to show.
                val parseSsoError = errorParser.parseSsoError(
                    it,
                    AuthenticationStepKeyDto.VALIDATE_SMS_CODE,
                    AuthenticationStepKeyDto.VALIDATE_ROBOCALL_CODE
                )
                applyState {
                    copy(
                        confirmationCodeState = Failure(
                            it,
                            parseSsoError.first
                        ),
                        captchaUrl = parseSsoError.second
                    )
                }
            } else
                applyState {
                    // This branch leaves captchaUrl unchanged and uses only the message extracted
                    // by error().
                    copy(
                        confirmationCodeState = Failure(
                            it,
                            it.error()?.message
                        )
                    )
                }

        }
    }

    fun setCaptchaUrl(catchaUrl: String?) {
        applyState {
            copy(captchaUrl = catchaUrl)
        }
    }

    fun startTimer(timerTime: Int) {
        timerJob?.cancel()
        timerJob = launch {
            // timerTime is in milliseconds; the countdown ticks once per second down to zero
            for (timerCount in timerTime / 1000 downTo 0) {

                applyState {
                    copy(
                        timerCounterState = TimerCountdownState(timerCount)
                    )
                }

                withContext(ioDispatcher()) {
                    // The delay is where cancellation of timerJob takes effect, ending the loop
                    // without reaching TimerFinishedState.
                    delay(1000)
                }
            }
            applyState {
                copy(
                    timerCounterState = TimerFinishedState
                )
            }
        }
    }


    /**
     * Shared by the automatic SMS request and by manual resends. The resendState Loading check
     * prevents overlapping code requests.
     */
    private fun signIn(confirmationMethod: OTPOption) {
        if (currentState.resendState is Loading) return

        applyState {
            copy(resendState = Loading)
        }

        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    loginRegisterUseCase.execute(
                        phoneNumber = currentState.phoneNumber!!,
                        confirmationMethod
                    )
                }
            }
                .onSuccess {
                    // The same countDown is treated as milliseconds by startTimer and is also
                    // stored as waitingTime below.
                    startTimer(it.countDown)
                    applyState {
                        copy(
                            resendState = Success(Unit)
                        )
                    }

                    applyState {
                        copy(
                            waitingTime = it.countDown,
                            oTPOptions = it.OTPOptions,
                            captchaUrl  = it.captchaUrl
                        )
                    }
                }
                .onFailure {
                    if (errorParser is AuthErrorParser) {
                        // Here the keys are the prompt steps, not the validate steps used when a
                        // code is submitted.
                        val parseSsoError = errorParser.parseSsoError(
                            it,
                            AuthenticationStepKeyDto.PROMPT_FOR_SMS_CODE,
                            AuthenticationStepKeyDto.PROMPT_FOR_ROBOCALL_CODE
                        )
                        applyState {
                            copy(
                                resendState = Failure(
                                    it,
                                    parseSsoError.first
                                ), captchaUrl = parseSsoError.second
                            )
                        }
                    } else
                        applyState {
                            copy(
                                resendState = Failure(
                                    it,
                                    it.error()?.message
                                )
                            )
                        }
                    // Runs after either failure branch, so every failed code request is printed.
                    it.printStackTrace()
                }
        }
    }

    /**
     * Every request-related state starts as Idle and the timer starts as NoSendState. oTPOptions
     * has no default and is supplied by the constructor.
     */
    data class State(
        val resendState: Resource<Unit> = Idle,
        val confirmationCodeState: Resource<User?> = Idle,
        val waitingTime: Int? = null,
        val timerCounterState: OtpSendState<Int> = NoSendState,
        val confirmCode: String? = null,
        val phoneNumber: PhoneNumber? = null,
        val lastSelectedOTPMethod: OTPOption = OTPOption.SMS,
        val oTPOptions: List<OTPOption>,
        val captchaCode: String = "",
        var captchaUrl: String? = null,
    )
}
