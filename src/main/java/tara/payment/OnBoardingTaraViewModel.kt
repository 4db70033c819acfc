/*
 * Drives a one-time onboarding screen. On creation it starts collecting the education hint stored
 * under the registration education key. Each non-null hint is published in State as a successful
 * education resource with the onboarding flag raised, and then its key is passed to the
 * mark-as-seen action in a separate coroutine. Both coroutines run on the IO dispatcher, and
 * errors are only printed, so State keeps its defaults (Idle, false) if no hint arrives.
 */
package tara.payment

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import coroutine.SuspendArgAction
import feature.education.FeatureEducationHintSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

class OnBoardingTaraViewModel(
    private val getTaraIpgEducationHintUseCase: FeatureEducationHintSource,
    private val markHintAsSeenUseCase: SuspendArgAction<HintKey>,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<OnBoardingTaraViewModel.State>(State(), coroutineDispatcherProvider) {

    init {
        observeOnboardingData()
    }

    private fun markAsSeen(key: HintKey) {
        viewModelScope.launch(ioDispatcher()) {
            try {
                // A failure to mark the hint as seen is ignored.
                runCatching { markHintAsSeenUseCase.execute(key) }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun observeOnboardingData() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getTaraIpgEducationHintUseCase.execute(Hint.taraRegistrationEducationKey)
                    .filterNotNull()
                    .collect { hint ->
                        applyState {
                            // State is updated before marking, so the hint is shown even if
                            // recording it fails later.
                            copy(
                                education = Success(hint),
                                shouldShowOnboarding = true
                            )
                        }
                        // This uses the key carried by the emitted hint, so what gets marked
                        // always matches what was just shown.
                        markAsSeen(hint.key)
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    data class State(
        val education: Resource<Hint.FeatureEducationHint> = Idle,
        val shouldShowOnboarding: Boolean = false,
    )
}
