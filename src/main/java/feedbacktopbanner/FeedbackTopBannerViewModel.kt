/*
 * Keeps an optional in-ride top banner in state, fed by the feedback use case's stream, with each
 * emission mapped to a UI model or to null. Collection runs on the IO dispatcher in
 * viewModelScope, so it ends with the view model. Dismissal goes straight to the dismiss use case
 * and does not change state here.
 */
package feedbacktopbanner

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.feedback.asInRideTopBanner
import app.architecture.StatefulFlowViewModel
import app.inridetopbanner.usecase.DismissFeedbackUseCase
import app.inridetopbanner.usecase.GetFeedbackUseCase
import kotlinx.coroutines.launch
import ride.topbanner.InRideTopBannerType
import wa1.mapToUiModel

class FeedbackTopBannerViewModel(
    private val getFeedbackUseCase: GetFeedbackUseCase,
    private val updateShowUpDismissStateUseCase: DismissFeedbackUseCase,
    dispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<FeedbackTopBannerViewModel.State>(State(), dispatcherProvider) {

    init {
        listenToFeedbackUpcoming()
    }

    /**
     * Public, so calling it again launches a second collector next to the one started in init.
     */
    fun listenToFeedbackUpcoming() {
        viewModelScope.launch(ioDispatcher()) {
            try {
                getFeedbackUseCase.execute().collect { bannerModel ->
                    applyState {
                        // A null model clears the banner instead of keeping the previous one.
                        copy(
                            banner = bannerModel?.asInRideTopBanner()?.mapToUiModel()
                        )
                    }
                }
            } catch (throwable: Throwable) {
                // Failures are only printed; the stream stops and state keeps its last banner.
                throwable.printStackTrace()
            }
        }
    }

    fun onBannerDismissed() {
        updateShowUpDismissStateUseCase()
    }

    data class State(
        val banner: InRideTopBannerType? = null
    )
}
