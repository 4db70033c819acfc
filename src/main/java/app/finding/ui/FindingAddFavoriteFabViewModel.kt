/*
 * Holds the current favorite-origin candidate as UI state and starts watching for it as soon as it
 * is built. It collects the use case's stream on the IO dispatcher and copies each emitted
 * location into State, which begins with no origin.
 */
package app.finding.ui

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import finding.guide.FavoriteOriginCandidateUseCase

class FindingAddFavoriteFabViewModel(
    private val getFindingFavoriteOriginCandidateUseCase: FavoriteOriginCandidateUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<FindingAddFavoriteFabViewModel.State>(
    FindingAddFavoriteFabViewModel.State(),
    coroutineDispatcherProvider
) {

    /**
     * Collection starts at construction, so state updates without the UI having to trigger
     * anything.
     */
    init {
        observeAddFavoriteFab()
    }

    fun observeAddFavoriteFab() {
        launch(context = coroutineDispatcherProvider.ioDispatcher()) {
            // Each emission overwrites favoriteOrigin, so the state always holds only the latest
            // candidate.
            getFindingFavoriteOriginCandidateUseCase.execute().collectSafely { favoriteOrigin ->
                applyState { copy(favoriteOrigin = favoriteOrigin) }
            }
        }
    }

    /**
     * Stays null until the first candidate is emitted.
     */
    data class State(val favoriteOrigin: LatLng? = null)
}
