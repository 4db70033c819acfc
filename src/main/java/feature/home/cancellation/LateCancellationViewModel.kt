package feature.home.cancellation

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.CancellationNotice
import app.cancellation.notice.GetCancellationNoticeUseCase

/**
 * Holds the latest late-cancellation notice as state.
 */
class LateCancellationViewModel(
    private val getCancellationNoticeUseCase: GetCancellationNoticeUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<CancellationNotice?>(null, coroutineDispatcherProvider) {

    /**
     * State stays null until the first notice arrives.
     */
    init {
        observeLateCancellationNotice()
    }

    fun observeLateCancellationNotice() {
        getCancellationNoticeUseCase.execute().apply {
            // Inside apply, catch and collect act on the use case's flow; an error is only
            // printed, which ends collection and keeps the last state.
            viewModelScope.launch(ioDispatcher()) {
                catch { exception -> exception.printStackTrace() }.collect { cancellationFee ->
                    applyState { cancellationFee }
                }
            }
        }
    }
}
