package galdanex

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.garrevel.InMemoryRidePreviewCacheRepository
import app.fenbenix.StatefulFlowViewModel
import app.fenbenix.UiEffect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ridepreview.usecase.ShouldShowGaldaNexUseCase

class ShouldShowGaldaNexViewModel(
    private val inMemoryRidePreviewCacheRepository: InMemoryRidePreviewCacheRepository,
    private val shouldShowGaldaNexUseCase: ShouldShowGaldaNexUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * Runs once on creation. The public function can trigger it again later.
     */
    init {
        checkShouldShowGaldaNex()
    }

    fun checkShouldShowGaldaNex() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Suspends until the cache holds non-null params and uses only the first such
                // value. Later updates are ignored.
                val ridePreviewData = inMemoryRidePreviewCacheRepository
                    .ridePreviewParams
                    .filterNotNull()
                    .first()

                // A null needTrunk counts as false.
                val shouldShowGaldaNexUseCaseParams = shouldShowGaldaNexUseCase.execute(
                    origin = ridePreviewData.origin,
                    destinations = ridePreviewData.destinations,
                    needsTrunk = ridePreviewData.needTrunk == true
                )

                shouldShowGaldaNexUseCaseParams
            }.onSuccess { shouldShowTrunk ->
                if (shouldShowTrunk) {
                    sendEffect(
                        UiEffect.ApplyOnNavController {
                            navigateToGaldaNexDialog()
                        }
                    )
                }
            }.onFailure {
                // Any failure in the lookup or the use case is only printed. No effect is sent and
                // the check is not retried.
                it.printStackTrace()
            }
        }

    }
}
