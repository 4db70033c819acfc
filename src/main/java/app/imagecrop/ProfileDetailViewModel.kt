/*
 * Holds the profile detail screen's state: the profile mirrored from a profile flow, and a
 * resource tracking the account-deletion request behind logout. Construction triggers a one-off
 * profile sync and starts collecting the flow, so State.profile follows every emission. logout
 * moves restartingData from Loading to Success, or to Failure with a parsed message, and
 * resetRestartingData returns it to Idle.
 */
package app.imagecrop

import app.account.logout.DeleteAccount
import app.account.logout.GetProfileInteractor
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import taxi.tap30.passenger.domain.entity.Profile
import account3.ProfileSource
import app.architecture.StatefulFlowViewModel

class ProfileDetailViewModel(
    private val getProfile: GetProfileInteractor,
    private val getUserProfileUseCase: ProfileSource,
    private val deleteAccount: DeleteAccount,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<ProfileDetailViewModel.State>(
    ProfileDetailViewModel.State(),
    coroutineDispatcherProvider
) {

    init {
        syncProfile()
        observeProfileData()
    }

    data class State(
        val profile: Profile? = null,
        val restartingData: Resource<Unit> = Idle
    )

    private fun observeProfileData() {
        launch {
            getUserProfileUseCase.profileFlow().collectSafely {
                // Each emission replaces profile outright, null included.
                applyState { copy(profile = it) }
            }
        }
    }

    fun syncProfile() {
        launch {
            // runCatching discards both the result and any failure, so the profile shown comes
            // only from the flow in observeProfileData.
            runCatching { getProfile.coroutine(Unit) }
        }
    }

    fun logout() {
        launch {
            val result = execute {
                // Show loading while the account is being deleted
                applyState { copy(restartingData = Loading) }

                deleteAccount.execute(false)
            }

            // On failure, the exception is stored alongside the user-facing message that
            // errorParser builds from it.
            if (result.isSuccess) {
                applyState {
                    copy(restartingData = Success(Unit))
                }
            } else {
                val exception = result.exceptionOrNull()!!

                applyState {
                    copy(
                        restartingData = Failure(
                            exception,
                            errorParser.parse(exception)
                        )
                    )
                }
            }
        }
    }

    /**
     * Call this once a Success or Failure has been handled, so the same outcome is not shown
     * again.
     */
    fun resetRestartingData() {
        applyState { copy(restartingData = Idle) }
    }
}
