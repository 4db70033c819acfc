/*
 * Decides, once ride preview parameters exist, whether to send the user to the trunk suggestion
 * dialog. The check starts from init and runs on the IO dispatcher. It suspends until the cache
 * repository's ridePreviewParams flow yields a non-null value. It then passes origin, destinations
 * and the trunk flag to the use case, and on a true result sends a navigation effect. Failures are
 * only printed, and the Unit state never changes.
 */
package trunksuggestion

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.garrevel.InMemoryRidePreviewCacheRepository
import app.architecture.StatefulFlowViewModel
import app.architecture.UiEffect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ridepreview.usecase.ShouldShowTrunkSuggestionUseCase

class ShouldShowTrunkSuggestionViewModel(
    private val inMemoryRidePreviewCacheRepository: InMemoryRidePreviewCacheRepository,
    private val shouldShowTrunkSuggestionUseCase: ShouldShowTrunkSuggestionUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    init {
        checkShouldShowTrunkSuggestion()
    }

    fun checkShouldShowTrunkSuggestion() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // filterNotNull plus first waits for the first usable value and then stops
                // collecting, so later cache updates do not trigger this check again.
                val ridePreviewData = inMemoryRidePreviewCacheRepository
                    .ridePreviewParams
                    .filterNotNull()
                    .first()

                // needTrunk is nullable, and null counts as false, so only an explicit true passes
                // needsTrunk as true.
                val shouldShowTrunkSuggestionUseCaseParams = shouldShowTrunkSuggestionUseCase.execute(
                    origin = ridePreviewData.origin,
                    destinations = ridePreviewData.destinations,
                    needsTrunk = ridePreviewData.needTrunk == true
                )

                shouldShowTrunkSuggestionUseCaseParams
            }.onSuccess { shouldShowTrunk ->
                if (shouldShowTrunk) {
                    sendEffect(
                        UiEffect.ApplyOnNavController {
                            navigateToTrunkSuggestionDialog()
                        }
                    )
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

    }
}
