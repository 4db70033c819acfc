/*
 * Keeps the profile in view-model state and runs requests to resend the email verification. On
 * creation it subscribes to the profile flow, storing each profile and recomputing whether the
 * email needs verification. resendEmailVerification reads that stored profile, so nothing is sent
 * until a profile with an email has arrived. Request progress is exposed as a Resource, which
 * clearEmailVerificationState resets to Idle.
 */
package editemail

import account3.ProfileSource
import app.account.logout.ResendEmailVerificationUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.Profile

class ResendEmailVerificationViewModel(
    private val resendEmailVerification: ResendEmailVerificationUseCase,
    private val getUserProfileUseCase: ProfileSource,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<ResendEmailVerificationViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {
    /**
     * emailVerificationData starts as Idle and moves through Loading to Success or Failure during
     * a resend.
     */
    data class State(
        val profile: Profile? = null,
        val isEmailNeedsVerification: Boolean = false,
        val emailVerificationData: Resource<Unit> = Idle
    )

    init {
        observeProfileData()
    }

    private fun observeProfileData() {
        launch {
            val profileFlow = getUserProfileUseCase.profileFlow()
            profileFlow.collectSafely { profile ->
                applyState { copy(profile = profile) }
                // The flag is set in a separate applyState so that it reads currentState after the
                // profile update above.
                applyState { copy(isEmailNeedsVerification = this@ResendEmailVerificationViewModel.isEmailNeedsVerification()) }
            }
        }
    }

    fun clearEmailVerificationState() {
        applyState {
            copy(
                emailVerificationData = Idle
            )
        }
    }

    /**
     * True only for a non-blank email marked unverified; a null profile or a null emailVerified
     * gives false.
     */
    fun isEmailNeedsVerification(): Boolean {
        val profile = currentState.profile
        return profile?.email?.isNotBlank() == true &&
                profile?.emailVerified == false
    }

    fun resendEmailVerification() {
        launch {
            execute {
                // With a blank or missing email, no Loading state is set and no request is made.
                if (!currentState.profile?.email.isNullOrBlank()) {
                    applyState {
                        copy(
                            emailVerificationData = Loading
                        )
                    }
                    // The !! calls rely on the check above and on the profile not changing between
                    // that check and this read.
                    resendEmailVerification.execute(currentState.profile!!.email!!)
                }
            }.onFailure { error ->
                applyState {
                    copy(
                        emailVerificationData = Failure(
                            error,
                            errorParser.parse(error)
                        )
                    )
                }
            }.onSuccess {
                applyState {
                    copy(
                        emailVerificationData = Success(Unit)
                    )
                }
            }
        }
    }

}
