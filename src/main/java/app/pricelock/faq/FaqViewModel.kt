/*
 * Loads the price-lock FAQ list as soon as the view model is created and tracks which single FAQ,
 * if any, is expanded. loadFaqs runs on the IO dispatcher: it sets the loading flag, calls the use
 * case, then stores result.faq and clears the error, or stores the exception's message. toggleFaq
 * expands or collapses one item through applyState.
 */
package app.pricelock.faq

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.subscription.Faq
import app.subscription.GetPriceLockUseCase
import kotlinx.coroutines.launch

class FaqViewModel(
    private val getPriceLockUseCase: GetPriceLockUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<FaqViewModel.State>(initialState = FaqViewModel.State(), coroutineDispatcherProvider = coroutineDispatcherProvider) {

    data class State(
        val faqs: List<Faq> = emptyList(),
        val expandedFaqIndex: Int? = null,
        val isLoading: Boolean = false,
        val error: String? = null,
    )

    init {
        /**
         * A new instance starts fetching at once; loadFaqs can still be called again later.
         */
        loadFaqs()
    }

    fun loadFaqs() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Set before the use case call so the loading flag stays up while the fetch is
                // pending.
                applyState { copy(isLoading = true) }
                getPriceLockUseCase.execute()
            }
                .onSuccess { result ->
                    applyState {
                        copy(
                            faqs = result.faq,
                            isLoading = false,
                            error = null,
                        )
                    }
                }
                .onFailure { exception ->
                    exception.printStackTrace()
                    // The error field stays null if the exception has no message.
                    applyState { copy(isLoading = false, error = exception.message) }
                }

        }
    }

    fun toggleFaq(index: Int) {
        applyState { updateExpandedFaqIndex(index = index, state = this) }
    }

    // Collapses the item if it is already expanded, otherwise expands it.
    private fun updateExpandedFaqIndex(index: Int, state: State): State {
        // With item 2 expanded, toggling 2 gives null, while toggling 3 gives 3.
        val newIndex = if (state.expandedFaqIndex == index) null else index
        return state.copy(expandedFaqIndex = newIndex)
    }
}
