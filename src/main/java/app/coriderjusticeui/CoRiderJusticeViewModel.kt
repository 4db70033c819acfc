package app.coriderjusticeui

import androidx.lifecycle.viewModelScope
import app.corider.rating2.CoRiderRatingQuestion
import app.config4.GetAppConfigUseCase
import app.rides.RideStatusChecks as CoRiderJusticeUtils
import app.coriderjustice.usecase.DismissCoRiderRatingQuestionUseCase
import app.coriderjustice.usecase.GetCoRiderJusticeQuestionForRideUseCase
import app.coriderjustice.usecase.RefreshCoRiderRatingQuestionUseCase
import app.coriderjustice.usecase.SubmitCoRiderRatingAnswerUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetSafetyStatusUseCase
import editride.SafetyState
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles

class CoRiderJusticeViewModel(
    private val getRideUseCase: GetRideUseCase,
    private val getSafetyStatusUseCase: GetSafetyStatusUseCase,
    private val refreshCoRiderRatingQuestionUseCase: RefreshCoRiderRatingQuestionUseCase,
    private val getCoRiderJusticeQuestionForRideUseCase: GetCoRiderJusticeQuestionForRideUseCase,
    private val submitCoRiderRatingAnswerUseCase: SubmitCoRiderRatingAnswerUseCase,
    private val dismissCoRiderRatingQuestionUseCase: DismissCoRiderRatingQuestionUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<CoRiderJusticeViewModel.State>(State(), coroutineDispatcherProvider) {

    data class State(
        val question: CoRiderRatingQuestion? = null,
        val selectedRateKey: Int? = null,
        val selectedReasonKeys: Set<String> = setOf(),
        val isExpanded: Boolean = false,
        val showSubmitSuccess: Boolean = false
    )

    companion object {}

    init {
        observeCoRiderRatingRefresh()
        observeCoRiderJusticeQuestion()
    }

    private fun observeCoRiderJusticeQuestion() {
        val questionFlow = getCoRiderJusticeQuestionForRideUseCase.execute()
        viewModelScope.launch(ioDispatcher()) {
            // catch only sees upstream errors; after one, the flow completes and the last question
            // stays in state.
            questionFlow
                .catch { it.printStackTrace() }
                .collect { question ->
                    applyState { copy(question = question) }
                }
        }
    }

    private fun observeCoRiderRatingRefresh() {
        viewModelScope.launch(ioDispatcher()) {
            // Any exception from the combined flow ends this observation for the life of the
            // ViewModel; a failed refresh is only logged.
            runCatching {
                // combine emits only after all three sources have emitted at least once, then
                // again whenever any one of them changes.
                combine(
                    getRideUseCase.getRide(),
                    getSafetyStatusUseCase.execute(),
                    getAppConfigUseCase.execute()
                ) { ride, safetyState, appConfig ->
                    CoRiderJusticeRefreshKey(
                        rideId = ride?.id?.id,
                        isOnBoard = CoRiderJusticeUtils.isPassengerOnBoardedForCoRiderJustice(ride),
                        safetyInProgress = safetyState is SafetyState.InProgress,
                        coRiderJusticeEnabledInAppConfig = appConfig?.renvaTra?.enable == true
                    )
                }
                    .distinctUntilChanged()
                    .collectLatest { refreshKey ->
                        if (!FeatureToggles.isFeatureEnabled(FeatureToggle.RenvaTra)
                            || !refreshKey.coRiderJusticeEnabledInAppConfig
                        ) return@collectLatest

                        // A refresh needs a known ride id, the passenger on board and no safety
                        // flow in progress; otherwise nothing is done.
                        when {
                            refreshKey.rideId == null -> Unit
                            !refreshKey.isOnBoard -> Unit
                            refreshKey.safetyInProgress -> Unit
                            else -> {
                                runCatching {
                                    refreshCoRiderRatingQuestionUseCase.execute(refreshKey.rideId)
                                }.onFailure { it.printStackTrace() }
                            }
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun submitRating(rateKey: Int, reasonKeys: List<String>) {
        val question = currentState.question ?: return
        // The ride id is read at call time; with no question or no ride, the call is silently
        // ignored.
        val rideId = getRideUseCase.getRide().value?.id?.id ?: return
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // This runs in its own coroutine, so the success state is applied without waiting
                // for the request, and it does not depend on whether the request succeeds.
                showSuccess()
                submitCoRiderRatingAnswerUseCase.execute(
                    rideUId = rideId,
                    questionId = question.rateeRideUId,
                    answer = rateKey,
                    options = reasonKeys
                )
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun showSuccess() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                applyState {
                    copy(
                        selectedRateKey = null,
                        selectedReasonKeys = setOf(),
                        isExpanded = false,
                        showSubmitSuccess = true
                    )
                }
                // The success banner stays visible for 3,000 ms, then only that flag is cleared;
                // the other fields are left as they were.
                delay(3_000)
                applyState {
                    copy(showSubmitSuccess = false)
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun onDismiss() {
        val question = currentState.question ?: return
        val rideId = getRideUseCase.getRide().value?.id?.id ?: return
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                dismissCoRiderRatingQuestionUseCase.execute(rideId, question.rateeRideUId)
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Picking a rate, even the same one again, clears the chosen reasons and expands the panel.
     */
    fun onRateKeySelected(rateKey: Int) {
        applyState {
            copy(
                selectedRateKey = rateKey,
                selectedReasonKeys = setOf(),
                isExpanded = true
            )
        }
    }

    fun onReasonKeyClicked(key: String) {
        applyState {
            copy(
                selectedReasonKeys = if (selectedReasonKeys.contains(key)) {
                    selectedReasonKeys - key
                } else {
                    selectedReasonKeys + key
                }
            )
        }
    }

    /**
     * Does nothing until a rate is selected.
     */
    fun onSubmitRatingWithReasons() {
        currentState.selectedRateKey?.let { rateKey ->
            submitRating(rateKey, currentState.selectedReasonKeys.toList())
        }
    }

    /**
     * Keeps the question and any success banner that is showing.
     */
    fun reset() {
        applyState {
            copy(
                selectedRateKey = null,
                selectedReasonKeys = setOf(),
                isExpanded = false
            )
        }
    }
}
