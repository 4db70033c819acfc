/*
 * Holds the SSN screen's state. At creation it loads the phone number from the profile and then
 * accepts SSN edits. verifySsn sends the current SSN to the verification use case and moves
 * userVerificationStatus from Loading to either Success or a Failure built from the parsed error.
 * resetVerificationResult puts the status back to Idle so that a new attempt starts clean.
 */
package profile.ssn

import app.dispatch.CoroutineDispatcherProvider
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.ssn.state.SsnState
import app.ssn.verify.VerifySsnUseCase
import app.architecture.StatefulViewModel
import app.compose.component.digitsOnly
import account3.ProfileSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.ShahkarThrowable
import taxi.tap30.passenger.feature.profile.ssn.ShahkarExceptionParser

class SsnAuthorizationViewModel(
  private val getUserProfile: ProfileSource,
  private val verifySsnUseCase: VerifySsnUseCase,
  private val shahkarExceptionParser: ShahkarExceptionParser,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<SsnState>(initialState = SsnState(), dispatcherProvider = coroutineDispatcherProvider) {

  init {
    observeProfileData()
  }

  fun getTACLink() = "https://rides.example/terms/intercity"

  fun observeProfileData() {
    launch {
      withContext(ioDispatcher()) {
        applyState {
          // A missing profile or phone number leaves an empty string.
          copy(phoneNumber = getUserProfile.invoke()?.phoneNumber.orEmpty())
        }
      }
    }
  }

  fun resetVerificationResult() {
    applyState { copy(userVerificationStatus = Idle) }
  }

  fun updateSsn(ssn: String) {
    // The length is checked on the raw input before digitsOnly runs, so any input longer than 10
    // characters is ignored entirely and the previous SSN stays.
    if (ssn.length <= 10) {
      applyState { copy(ssn = ssn.digitsOnly()) }
    }
  }

  fun verifySsn() {
    // Set before the coroutine starts, so the status stays Loading for the whole verification
    // call.
    applyState { copy(userVerificationStatus = Loading) }
    launch {
      withContext(ioDispatcher()) {
        runCatching {
          val ssn = currentState.ssn
          verifySsnUseCase.execute(ssn)
        }.onSuccess {
          applyState {
            copy(userVerificationStatus = Success(Unit))
          }
        }.onFailure { throwable ->
          val shahkarThrowable = ShahkarThrowable(shahkarExceptionParser.execute(throwable))
          applyState {
            copy(
              userVerificationStatus = Failure(
                throwable = shahkarThrowable,
                title = shahkarThrowable.shahkarExceptionType.message
              )
            )
          }
        }
      }
    }
  }
}
