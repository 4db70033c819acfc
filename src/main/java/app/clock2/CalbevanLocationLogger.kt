/*
 * Turns named events of the location component into fixed log lines, gated by one switch. Each
 * public method wraps a private helper in logIfEligible, which runs it only while enabled is true.
 * The helpers pick the tag and level, calling loge or logi from AppLogKt. Once disable is called,
 * every later message from this object is dropped, since nothing shown here sets the flag back to
 * true.
 */
package app.clock2

import app.auth2.RideType

internal object CalbevanLocationLogger {
  internal const val CALBEVAN_LOCATION_NETWORK_TAG = "Calbevan Location Network"
  /**
   * Starts true, so messages are written by default; only disable changes it, and logIfEligible
   * reads it on every call.
   */
  private var enabled = true

  fun calbevanLocationNotStartedYet() {
    logIfEligible {
      logNotStartedYet()
    }
  }

  fun locationPermissionNotGrantedYet() {
    logIfEligible {
      logLocationPermissionNotGranted()
    }
  }

  fun calbevanLocationStartedPreviously() {
    logIfEligible {
      logStartedPreviously()
    }
  }

  /**
   * Logs the invalid key error, then the normal-mode info line through appStayInNormalModeLog,
   * which checks the flag again on its own; while disabled, neither line is written.
   */
  fun invalidApiKeyLog() {
    logIfEligible {
      logInvalidApiKey()
    }
    appStayInNormalModeLog()
  }

  fun calbevanLocationStillTryingToSwitchToProModeLog() {
    logIfEligible {
      logStillTryingToSwitchToProMode()
    }
  }

  /**
   * Logged at info level, not error, so the switch to local denoising is reported as a normal
   * transition.
   */
  fun switchToLocalDenoiseAndStartWaitingForReturnToRemoteDenoise() {
    logIfEligible {
      logSwitchToLocalDenoise()
    }
  }

  fun yourLocalAndDefaultDenoiseMethodNotExistAndCalbevanLocationCanNotDenoiseLocally() {
    logIfEligible {
      logLocalAndDefaultDenoiseMissing()
    }
  }

  fun yourLocalDenoiseMethodNotExistAndCalbevanLocationUseDefaultDenoiseMethod() {
    logIfEligible {
      logLocalDenoiseMissing()
    }
  }

  fun appStayInNormalModeLog() {
    logIfEligible {
      logAppStayInNormalMode()
    }
  }

  fun backToRemoteDenoise() {
    logIfEligible {
      logBackToRemoteDenoise()
    }
  }

  /**
   * The message interpolates appMode through its string form, so the text that appears depends on
   * how RideType prints.
   */
  fun changeAppMode(appMode: RideType) {
    logIfEligible {
      logAppModeChange(appMode)
    }
  }

  /**
   * A null interval is not rejected; the string template prints it as the text null, giving
   * "change to null".
   */
  fun changeSystemFetchingInterval(interval: Long?) {
    logIfEligible {
      logFetchingIntervalChange(interval)
    }
  }

  fun yourRemoteAndDefaultDenoiseMethodNotExistAndCalbevanLocationRemoteDenoisingWorkWithoutDenoiseMethod() {
    logIfEligible {
      logRemoteAndDefaultDenoiseMissing()
    }
  }

  fun yourRemoteDenoiseMethodNotExistAndCalbevanLocationUseDefaultDenoiseMethod() {
    logIfEligible {
      logRemoteDenoiseMissing()
    }
  }

  /**
   * One-way: after this call, logIfEligible skips every action, including ones passed by outside
   * callers, since that method is public.
   */
  fun disable() {
    enabled = false
  }

  /**
   * Shared gate for all wrappers; the lambda runs synchronously and at most once, and not at all
   * while disabled.
   */
  fun logIfEligible(action: () -> Unit) {
    if (enabled) action()
  }

  /**
   * Errors use the "Calbevan Location Error" tag at error level. Info messages use "Calbevan Location
   * Info" at info level.
   */
  private inline fun logNotStartedYet() {
    loge(
      "Calbevan Location Error",
      "Calbevan Location not started yet, So we can not log anything"
    )
  }

  private inline fun logLocationPermissionNotGranted() {
    loge(
      "Calbevan Location Error",
      "Location permission not granted yet"
    )
  }

  private inline fun logStartedPreviously() {
    loge(
      "Calbevan Location Error",
      "Calbevan Location started previously"
    )
  }

  private inline fun logInvalidApiKey() {
    loge(
      "Calbevan Location Error",
      "Your API key is invalid"
    )
  }

  private inline fun logStillTryingToSwitchToProMode() {
    logi(
      "Calbevan Location Info",
      "Calbevan Location still trying to switch to pro mode"
    )
  }

  private inline fun logSwitchToLocalDenoise() {
    logi(
      "Calbevan Location Info",
      "Switch to local denoise and start waiting for return to remote denoise"
    )
  }

  private inline fun logLocalAndDefaultDenoiseMissing() {
    loge(
      "Calbevan Location Error",
      "Your local and default denoise method not exist and calbevan location can not denoise locally"
    )
  }

  private inline fun logLocalDenoiseMissing() {
    loge(
      "Calbevan Location Error",
      "Your local denoise method not exist and calbevan location use default denoise method"
    )
  }

  private inline fun logAppStayInNormalMode() {
    logi(
      "Calbevan Location Info",
      "App stay in normal mode"
    )
  }

  private inline fun logBackToRemoteDenoise() {
    logi(
      "Calbevan Location Info",
      "Back to remote denoise"
    )
  }

  private inline fun logAppModeChange(appMode: RideType) {
    logi(
      "Calbevan Location Info",
      "Calbevan Location application mode change to $appMode"
    )
  }

  private inline fun logFetchingIntervalChange(interval: Long?) {
    logi(
      "Calbevan Location Info",
      "Calbevan Location system fetching interval change to $interval"
    )
  }

  private inline fun logRemoteAndDefaultDenoiseMissing() {
    loge(
      "Calbevan Location Error",
      "Your remote and default denoise method not exist and calbevan location remote denoising work without denoise method"
    )
  }

  private inline fun logRemoteDenoiseMissing() {
    loge(
      "Calbevan Location Error",
      "Your remote denoise method not exist and calbevan location use default denoise method"
    )
  }
}
