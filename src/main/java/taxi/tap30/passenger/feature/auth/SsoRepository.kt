/*
 * Runs a step-based phone sign-in against an auth server and turns the final authenticated step
 * into a stored user. A session is opened or fast-forwarded with a phone number, the one-time code
 * is validated, and a profile may be registered. Once the server reports the authenticated step,
 * the user is fetched, the tokens go to the account and cookie stores, and a persisted registered
 * flag is set. The calls share sessionId, selectedOtpOption and tacUrl. login or preLogin must run
 * before confirm or signUp, because sessionId is lateinit and reading it unset throws.
 */
package taxi.tap30.passenger.feature.auth

import app.auth.AuthRepository
import app.auth.ExistingSessionsIsNullException
import app.auth.LoginResponse
import app.auth.PreLoginResponse
import app.auth.SsoApi
import app.auth.SsoUrlApi
import app.auth.SsoUserApi
import app.auth.mapToTacInfo
import app.auth.mapToUser
import app.auth.migrationExistingSessionIsNullEvent
import app.auth.startSsoEvent
import app.auth.AuthStepMappers
import app.state3.CookieStore
import app.state3.SsoLogoutSource
import app.state4.DeviceInfoStore
import app.token.TokenRepository
import auth.registration.AddAccountUseCase
import auth.status.UserDataStore
import org.koin.core.component.KoinComponent
import refreshtoken.cookie.SetCookieHeaderHandler
import taxi.tap30.passenger.data.preferences.booleanPref
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.TacInfo
import taxi.tap30.passenger.domain.entity.User

class SsoRepository internal constructor(
  private val api: SsoApi,
  private val preAuthApi: SsoUrlApi,
  private val userApi: SsoUserApi,
  private val responseTokenParser: SetCookieHeaderHandler,
  private val deviceInfoRepository: DeviceInfoStore,
  private val userDataStore: UserDataStore,
  private val addToAccountManagerUseCase: AddAccountUseCase,
  private val setHttpAccessTokenCookiesUseCase: CookieStore
) : AuthRepository,
  KoinComponent,
  SsoLogoutSource {

  /**
   * Persisted flag behind isUserRegistered: fetchUser sets it to true and logout sets it to false.
   */
  private var isRegistered by booleanPref("user_registered", false)

  /**
   * Filled only by startSession, from the terms-and-conditions url of the start response.
   */
  override var tacUrl: TacInfo? = null
    private set
  /**
   * Defaults to SMS until login sets it, so preLogin called before any login picks the SMS prompt
   * step for its captcha check.
   */
  private var selectedOtpOption: OTPOption = OTPOption.SMS
  /**
   * Set by startSession or login; confirm and signUp throw if neither has run yet.
   */
  private lateinit var sessionId: String

  override suspend fun login(phoneNumber: String, otpOption: OTPOption, captchaToken: String): LoginResponse {
    // Must be assigned before fastPromptForPhoneNumber, which reads it to pick the fast-forward
    // step.
    selectedOtpOption = otpOption
    return fastPromptForPhoneNumber(
      phoneNumber = phoneNumber,
      captchaToken = captchaToken
    ).map {
      // Later calls use this session, so confirm and signUp continue the fast-forwarded session
      // and not one from preLogin.
      sessionId = it.sessionId
      // The resend delay follows the chosen channel; a null value falls back to 60 seconds, which
      // is passed to toMillis.
      val secCode = if (otpOption == OTPOption.SMS) {
        it.smsCodeResendAllowedAfterSeconds
      } else {
        it.robocallCodeResendAllowedAfterSeconds
      } ?: 60
      // The captcha url is kept only when the matching validate step is listed as needing a
      // captcha.
      LoginResponse(
        OTPOptions = it.allowedNextStepKeys.toOtpOptions(),
        countDown = AuthStepMappers.toMillis(secCode),
        captchaUrl = it.getCaptchaUrlForStep(
          if (selectedOtpOption == OTPOption.SMS) AuthenticationStepKeyDto.VALIDATE_SMS_CODE
          else AuthenticationStepKeyDto.VALIDATE_ROBOCALL_CODE
        )
      )
    }.getOrThrow()
  }

  /**
   * A failed request is rethrown by getOrThrow. Null means the code was accepted but the server
   * wants a further step, such as registration.
   */
  override suspend fun confirm(confirmation: TokenRepository.Confirmation): User? {
    val confirmResult = validateCode(
      sessionId = sessionId,
      confirmationCode = confirmation.confirmationCode,
      captchaCode = confirmation.captchaCode
    ).getOrThrow()

    if (confirmResult.currentStepKey == AuthenticationStepKeyDto.AUTHENTICATED) {
      return fetchUser(confirmResult.redirectUrl, false)
    }
    return null
  }

  override fun logout() {
    isRegistered = false
  }

  /**
   * Missing first or last names are sent as empty strings. Any step other than authenticated ends
   * in the exception below.
   */
  override suspend fun signUp(profile: Profile): User {
    val signUpResult = register(
      sessionId = sessionId,
      firstName = profile.firstName.orEmpty(),
      lastName = profile.lastName.orEmpty(),
      email = profile.email
    ).getOrThrow()

    if (signUpResult.currentStepKey == AuthenticationStepKeyDto.AUTHENTICATED) {
      return fetchUser(signUpResult.redirectUrl, false)
    }
    throw Exception("fill with custom data")
  }

  /**
   * A non-successful response returns a failure right away. The cookie parsing and events after it
   * run only on success.
   */
  override suspend fun preAuth(token: String): Result<Unit> {
    val apiResponse =
      preAuthApi.ssoRequest("v1/sso-user/pre-auth?pat=$token")
        .takeIf { it.isSuccessful }
        ?: return Result.failure(Exception("preAuthFailed ${token.substring(token.length - 4)}"))

    // headers()[...] yields a single set-cookie value, so the success event depends on that one
    // value. The handler below receives every header through toMultimap.
    val authCookie = apiResponse.headers()["set-cookie"]

    if (authCookie != null && authCookie.contains("sollafen_sso_token_v1")) {
      app.auth.getSsoCookieSucceedEvent(app.auth.getUserID(userDataStore.getCurrentUserStatus()))
    } else {
      app.auth.getSsoCookieFailedEvent(app.auth.getUserID(userDataStore.getCurrentUserStatus()))
    }
    responseTokenParser.execute(apiResponse.headers().toMultimap())

    return Result.success(Unit)
  }

  /**
   * A startSession failure is passed on. A failed phone prompt still yields a response, only
   * without a captcha url.
   */
  override suspend fun preLogin(): Result<PreLoginResponse> {
    return startSession().fold(
      onSuccess = {
        // A failed prompt still yields a response, just without a captcha url
        Result.success(
          PreLoginResponse(
            captchaUrl = promptForPhoneNumber(it.sessionId).getOrNull()?.getCaptchaUrlForStep(
              if (selectedOtpOption == OTPOption.SMS) AuthenticationStepKeyDto.PROMPT_FOR_SMS_CODE
              else AuthenticationStepKeyDto.PROMPT_FOR_ROBOCALL_CODE
            )
          )
        )
      },
      onFailure = {
        Result.failure(it)
      }
    )
  }

  override val isUserRegistered: Boolean
    get() = isRegistered

  /**
   * tacUrl and sessionId change only when the start request succeeds.
   */
  private suspend fun startSession(): Result<SsoResponseDto> {
    startSsoEvent(null)
    return api.ssoRequest(StartRequestDto.default).onSuccess {
      tacUrl = mapToTacInfo(it.clientTermsAndConditionsUrl)
      sessionId = it.sessionId
    }
  }

  /**
   * Skips the separate start step by asking the server to jump straight to the code prompt for the
   * chosen channel.
   */
  suspend fun fastPromptForPhoneNumber(phoneNumber: String, captchaToken: String): Result<SsoResponseDto> {
    startSsoEvent(null)
    return api.ssoRequest(
      FastForwardRequestDto(
        fastForward = if (selectedOtpOption == OTPOption.SMS) AuthenticationStepKeyDto.PROMPT_FOR_SMS_CODE
        else AuthenticationStepKeyDto.PROMPT_FOR_ROBOCALL_CODE,
        phoneNumber = phoneNumber,
        captchaCode = captchaToken
      )
    )
  }

  private suspend fun promptForPhoneNumber(sessionId: String): Result<SsoResponseDto> =
    api.ssoRequest(
      PromptForPhoneNumberRequestDto(sessionId)
    )

  /**
   * A blank email is sent as null.
   */
  private suspend fun register(sessionId: String, firstName: String, lastName: String, email: String?): Result<SsoResponseDto> =
    api.ssoRequest(
      RegistrationRequestDto(
        firstName = firstName,
        lastName = lastName,
        email = email?.takeUnless { it.isBlank() },
        sessionId = sessionId
      )
    )

  /**
   * The request type follows selectedOtpOption, so it must match the channel used at login.
   */
  private suspend fun validateCode(
    sessionId: String,
    confirmationCode: String,
    captchaCode: String
  ): Result<SsoResponseDto> =
    api.ssoRequest(
      if (selectedOtpOption == OTPOption.SMS) {
        ConfirmSmsCodeRequestDto(
          captchaCode = captchaCode,
          sessionId = sessionId,
          code = confirmationCode
        )
      } else {
        ConfirmRoboCallCodeRequestDto(
          captchaCode = captchaCode,
          sessionId = sessionId,
          code = confirmationCode
        )
      }
    )

  /**
   * Does nothing if the start fails. A failed prompt throws. With no existing sessions, it logs an
   * event and throws. Otherwise it attaches the new session to the first existing one. A failed
   * attach or a non-authenticated step is ignored, and the fetched user is discarded.
   */
  suspend fun revokeSession() {
    startSession().takeIf { it.isSuccess }?.let { startRes ->
      promptForPhoneNumber(startRes.getOrThrow().sessionId).getOrThrow().let { promptForPhoneNumberRes ->
        if (promptForPhoneNumberRes.existingSessions.isNullOrEmpty()) {
          migrationExistingSessionIsNullEvent(app.auth.getUserID(userDataStore.getCurrentUserStatus()))
          throw ExistingSessionsIsNullException()
        }
        val existingSessionId = promptForPhoneNumberRes.existingSessions.first().sessionId
        useExistingSessions(
          promptForPhoneNumberRes.sessionId,
          existingSessionId
        ).onSuccess {
          if (it.currentStepKey == AuthenticationStepKeyDto.AUTHENTICATED)
            fetchUser(it.redirectUrl, true)
        }
      }
    }
  }

  private suspend fun useExistingSessions(sessionId: String, existingSessionId: String): Result<SsoResponseDto> =
    api.ssoRequest(
      ExistingRequestDto(
        existingSessionId = existingSessionId,
        sessionId = sessionId
      )
    )

  /**
   * Reads the session id from the redirect url, then uses !! on the body, the profile phone number
   * and the refresh token, so a missing one throws before anything is stored. Cookies are set only
   * after the account is added.
   */
  suspend fun fetchUser(redirectUrl: String?, fromRevokeSession: Boolean): User {
    val response =
      userApi.user(
        mapToSsoUserRequestDto(
          sessionId = resolveSessionId(redirectUrl),
          deviceInfo = deviceInfoRepository.getDeviceInfo(),
          referrerCode = ""
        )
      )

    val headers = response.headers()

    response.body()!!.let {
      addToAccountManagerUseCase.execute(
        headers = headers,
        phoneNumber = it.data.user.profile?.phoneNumber!!,
        refreshToken = it.data.refreshToken!!
      )
    }

    setHttpAccessTokenCookiesUseCase.execute("https://app.example")
    // Migration events fire only on the revokeSession path, and the event is chosen by whether the
    // refresh token is empty.
    if (fromRevokeSession)
      if (response.body()?.data?.refreshToken.isNullOrEmpty()) {
        app.auth.migrationFailedRefreshTokenIsNull(app.auth.getUserID(userDataStore.getCurrentUserStatus()))
      } else {
        app.auth.migrationSucceedEvent(app.auth.getUserID(userDataStore.getCurrentUserStatus()))
      }

    isRegistered = true
    return mapToUser(response.body()!!.data.user)
  }

  // Takes the session id from the redirect url's "code" parameter, else the current session id
  private fun resolveSessionId(redirectUrl: String?) =
    redirectUrl?.substringAfter("code=")?.substringBefore("&") ?: sessionId

  /**
   * Delegates straight to the api; no local state such as isRegistered is cleared.
   */
  override suspend fun ssoLogout() =
    api.logoutSso()

  /**
   * Keeps, in enum order, each OTPOption whose mapped step key appears in the allowed next steps.
   */
  private fun List<AuthenticationStepKeyDto>.toOtpOptions() =
    OTPOption.values().filter { contains(AuthStepMappers.toAuthenticationStepKey(it)) }

  /**
   * Returns the response's captcha url only when the given step is among those needing a captcha,
   * else null.
   */
  private fun SsoResponseDto.getCaptchaUrlForStep(step: AuthenticationStepKeyDto) =
    if (nextStepKeysRequiringCaptcha.contains(step)) captchaUrl else null

  companion object
}
