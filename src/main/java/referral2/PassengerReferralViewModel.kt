/*
 * Keeps the referral screen's state: the user's referral code and the stored referral record, each
 * wrapped in a Resource that starts as Idle. Construction launches three coroutines. One mirrors
 * every referral the store emits, one reads the saved user and one fetches a synced user. Both
 * user paths write the code only while no non-empty code is held, so whichever finishes first with
 * a real code wins.
 */
package referral2

import app.account.logout.GetUserUseCase
import app.account.logout.LoadSavedUser
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import datastore.ReferralStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.User

class PassengerReferralViewModel(
    private val referralDataStore: ReferralStore,
    private val loadSavedUser: LoadSavedUser,
    private val errorParser: ErrorMessageParser,
    private val getUserUseCase: GetUserUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<PassengerReferralViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {
    /**
     * These launches run concurrently, so the two user sources can finish in either order.
     */
    init {
        observeReferralDataStore()
        getUser()
        getSyncedUser()
    }

    fun getSyncedUser() {
        launch {
            withContext(ioDispatcher()) {
                // A failure here is dropped silently, leaving whatever code the saved user
                // produced.
                runCatching {
                    getUserUseCase.coroutine(Unit)
                }
            }.onSuccess { user ->
                applyUserReferral(user)
            }
        }
    }

    fun getUser() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    loadSavedUser.execute()
                }
            }.fold(
                onFailure = { error ->
                    error.printStackTrace()
                    if (!hasReferralCode()) {
                        applyState {
                            copy(referralCode = Failure(error, errorParser.parse(error)))
                        }
                    }
                },
                onSuccess = { user ->
                    if (!hasReferralCode()) {
                        applyState {
                            // A null code becomes Success(""), which still counts as no code, so
                            // the synced user can replace it later.
                            copy(referralCode = Success(user.referralCode ?: ""))
                        }
                    }
                }
            )
        }
    }

    fun hasReferralCode(): Boolean {
        val referralCode = currentState.referralCode
        // Success("") returns false, Success("AB12") returns true, and Idle or Failure return
        // false.
        return referralCode is Success && referralCode.data.isNotEmpty()
    }

    fun observeReferralDataStore() {
        launch {
            // Each emission replaces the previous referral, and collection continues for the life
            // of the launched coroutine.
            referralDataStore.observeReferral().collect { referral ->
                applyState {
                    copy(
                        referral = Success(referral)
                    )
                }
            }
        }
    }

    fun applyUserReferral(user: User) {
        if (!hasReferralCode()) {
            applyState { applyReferralCode(user, this) }
        }
    }

    private fun applyReferralCode(
        user: User,
        state: State
    ): State =
        state.copy(
            referralCode = Success(user.referralCode ?: "")
        )


    data class State(
        val referralCode: Resource<String> = Idle,
        val referral: Resource<Referral> = Idle,
    )
}
