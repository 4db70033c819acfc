/*
 * Loads the current safety question and submits the chosen answer. From construction it collects
 * the question flow on the IO dispatcher, keeps the raw question in currentQuestion and publishes
 * its mapped UI model as nullable state. On an answer click it finds that answer in
 * currentQuestion, shows any response title as a toast, then submits with up to three attempts.
 */
package safetyquestion

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.safety.model.SafetyQuestion
import app.safety.model.SafetyQuestionAnswer
import app.safety.onboarding.GetSafetyQuestionUseCase
import app.safety.onboarding.SubmitSafetyAnswerUseCase
import app.architecture.StatefulFlowViewModel
import app.architecture.StringResource
import app.architecture.UiEffect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SafetyQuestionViewModel(
    private val getSafetyQuestionUseCase: GetSafetyQuestionUseCase,
    private val submitSafetyQuestionAnswerUseCase: SubmitSafetyAnswerUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<SafetyQuestionViewModel.SafetyQuestionUiModel?>(null, coroutineDispatcherProvider = coroutineDispatcherProvider) {

    /**
     * Holds the latest emitted question. It is null until the first emission and after a null one,
     * and the submit path reads its answers.
     */
    var currentQuestion: SafetyQuestion? = null

    init {
        observeSafetyQuestion()
    }
    fun observeSafetyQuestion() {
        // After an upstream error the stack trace is printed and the flow completes, so no more
        // questions arrive and the state keeps its last value.
        getSafetyQuestionUseCase.execute()
            .catch { t ->
                t.printStackTrace()
            }
            .apply {
                viewModelScope.launch(ioDispatcher()) {
                    collect { safetyQuestion ->
                        currentQuestion = safetyQuestion
                        // A null emission maps to a null model, which resets the state to its
                        // initial null.
                        val uiModel = safetyQuestion?.toUiModel()
                        applyState { uiModel }
                    }
                }
            }
    }

    fun handleActionsResponse(safetyQuestionAnswer: SafetyQuestionAnswer) {
        safetyQuestionAnswer.actionsResponse
            ?.title?.let { actionsResponseTitle ->
                sendEffect(
                    UiEffect.ShowInverseToast(
                        text = StringResource.TextStringResource(actionsResponseTitle)
                    )
                )
            }
    }
    fun onSubmitAnswerClick(answerKey: String) {
        // Copying the mutable property into a local val allows a non-null smart cast. It also
        // fixes which question the coroutine submits, even if a new emission replaces the property
        // meanwhile.
        val currentQuestion = currentQuestion?: return
        // An unknown key returns silently, with no toast and no submit.
        val selectedAnswer = currentQuestion.answers.find { it.key == answerKey }?: return
        // The toast is sent before submitting, so it appears whatever the submit outcome.
        handleActionsResponse(selectedAnswer)

        viewModelScope.launch(ioDispatcher()) {
            // Up to 3 attempts, 200 ms apart; a final failure is only logged
            runCatching {
                val count = 3
                val delayMillis = 200L
                var counter = 0
                var error: Exception? = null
                // With count 3, calls start at about 0, 200 and 400 ms plus call time. The third
                // failure is rethrown to onFailure.
                while (counter < count) {
                    try {
                        submitSafetyQuestionAnswerUseCase.execute(currentQuestion, answerKey)
                        return@runCatching
                    } catch (e: Exception) {
                        error = e
                        counter++
                        if (counter < count) {
                            delay(delayMillis)
                        } else {
                            throw e
                        }
                    }
                }
                throw error!!
            }.onFailure { t ->
                t.printStackTrace()
            }
        }
    }

    typealias SafetyQuestionUiState = SafetyQuestionUiModel

    data class SafetyQuestionUiModel(
        val question: String,
        val questionTitle: String,
        val buttons: ImmutableList<SafetyQuestionButtonUiModel>,
        val priorityTheme: PriorityTheme,
    )
}
