/*
 * Holds the state for the rules screen. The state starts with the given canAppeal and empty
 * strings. While the view model is being built, it copies the title, text and button label of the
 * configured cancellation rule whose key and subKey both match. If the config, its rule list or a
 * matching rule is missing, the strings stay empty.
 */
package app.latecancellation.rules

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import taxi.tap30.passenger.domain.entity.CancellationRule

class CancellationRulesViewModel(
    private val key: String,
    private val subKey: String,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    canAppeal: Boolean,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulFlowViewModel<CancellationRulesViewModel.State>(
        initialState = State(canAppeal = canAppeal),
        coroutineDispatcherProvider = coroutineDispatcherProvider
    ) {

    data class State(
        val canAppeal: Boolean,
        val title: String = "",
        val description: String = "",
        val buttonLabel: String = ""
    )

    init {
        /**
         * This runs once, at construction, so the state reflects the config value read at that
         * moment.
         */
        applyMatchingRule()
    }

    fun findRule(): CancellationRule? {
        return getAppConfigUseCase.execute().value
            ?.cancellationRules?.data
            ?.firstOrNull { it.key == key && it.subKey == subKey }
    }

    fun applyMatchingRule() {
        findRule()?.let { rule ->
            applyState {
                // copy leaves canAppeal untouched, so it keeps the constructor value whatever the
                // rule says.
                copy(
                    title = rule.title,
                    description = rule.text,
                    buttonLabel = rule.referenceButton.text,
                )
            }
        }
    }
}
