/*
 * Keeps the user's profile in State. Init first launches a remote fetch when one is needed, then
 * starts collecting the profile flow. Each non-null profile it emits is copied into State, and
 * null emissions are skipped, so the last profile stays in place.
 */
package app.di6

import account3.ProfileSource
import androidx.compose.runtime.internal.StabilityInferred
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.Job
import taxi.tap30.passenger.domain.entity.Profile
import app.architecture.StatefulFlowViewModel

@StabilityInferred(0)
class ProfileViewModel(
    private val getUserProfileUseCase: ProfileSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<ProfileViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        loadRemoteProfile()
        observeProfile()
    }

    private fun loadRemoteProfile() {
        launch {
            execute { getUserProfileUseCase.getRemoteProfileIfNeeded() }
        }
    }

    /**
     * This is public and returns its Job. Calling it again starts a second collector alongside the
     * one started in init.
     */
    fun observeProfile(): Job =
        launch {
            execute {
                getUserProfileUseCase.profileFlow().collectSafely {
                    it?.let { profile -> setProfileState(profile) }
                }
            }
        }

    private fun setProfileState(profile: Profile) { applyState { copy(profile = profile) } }

    data class State(val profile: Profile? = null)
}
