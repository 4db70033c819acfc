/*
 * Loads the passenger's PD referral info once the user's auth status is past init and keeps it as
 * Resource state. onCreate starts watching the auth stream, and each qualifying emission calls
 * getPDReferral. After a fetch has succeeded, later calls return early.
 */
package app.navigation.routes4

import app.architecture.StatefulViewModel
import auth.status.UserDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.referral.GetReferralInfoUseCase
import app.resource.Failure
import app.resource.Idle
import app.resource.Success as Loaded
import app.resource.Resource
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo

class PDReferralViewModel(
    private val getPDReferralInfo: GetReferralInfoUseCase,
    private val userDataStore: UserDataStore,
) : StatefulViewModel<PDReferralViewModel.PDReferralState>(PDReferralState()) {

    /**
     * This is not skipped after a Failure, so the next auth emission or call fetches again.
     */
    fun getPDReferral(): Job {
        return launch {
            if (currentState.pdReferral is Loaded<*>) return@launch

            withContext(ioDispatcher()) {
                // runCatching inside the IO context turns a thrown error into a Result, so the
                // fold runs back on the launching context.
                runCatching {
                    getPDReferralInfo.execute()
                }
            }.fold(
                onSuccess = { referralInfo ->
                    applyState { currentState.copy(pdReferral = Loaded(referralInfo)) }
                },
                onFailure = {
                    applyState { currentState.copy(pdReferral = Failure(it)) }
                    it.printStackTrace()
                },
            )
        }
    }

    private fun observeUserChanges() {
        launch {
            // Every emission past init triggers a call, and the Loaded check in getPDReferral
            // keeps these from repeating a successful fetch.
            userDataStore.userAuthStatusStream.collect {
                if (it.isPastInit()) {
                    getPDReferral()
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeUserChanges()
    }

    data class PDReferralState(
        val pdReferral: Resource<PassengerReferralInfo> = Idle,
    )
}
