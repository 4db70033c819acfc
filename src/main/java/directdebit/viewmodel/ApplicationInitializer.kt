package directdebit.viewmodel

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.directdebit.domain.DeleteContractUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.launch

/**
 * Backs the direct debit contract deletion dialog: a confirm click deletes the contract, showing
 * loading meanwhile; success is reported once through deletionCompletedFlow and a failure's parsed
 * message through errorMessageFlow.
 */
internal class ApplicationInitializer(
    private val deleteContractUseCase: DeleteContractUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<ApplicationInitializer.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    private val deletionCompletedEvents = MutableSingleEventFlow<Unit>()
    private val errorMessageEvents = MutableSingleEventFlow<String>()

    val deletionCompletedFlow = deletionCompletedEvents.asSingleEventFlow()
    val errorMessageFlow = errorMessageEvents.asSingleEventFlow()

    @Stable
    internal data class State(
        val isLoading: Boolean = false,
    )

    /**
     * A click while a deletion is already running is ignored.
     */
    fun confirmClicked() {
        if (currentState.isLoading) return
        applyState { copy(isLoading = true) }
        viewModelScope.launch(ioDispatcher()) {
            runCatching { deleteContractUseCase.execute() }
                .onSuccess { deletionCompletedEvents.tryEmit(Unit) }
                .onFailure { throwable ->
                    throwable.printStackTrace()
                    errorParser.parse(throwable)?.let(errorMessageEvents::tryEmit)
                }
            applyState { copy(isLoading = false) }
        }
    }
}
