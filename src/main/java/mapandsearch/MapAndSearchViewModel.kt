/*
 * Holds small callable objects that each carry out one step of the map-and-search screen against a
 * shared viewmodel: search text changes, bottom sheet expansion, start-up, reverse geocoding and
 * logging of favorite edits. State changes are handed to applyState as reducers of type (State2)
 * -> State2 that return a copy of the given state, while one-off signals are sent with emit on
 * keyboard focus flows. SearchTextFlow and CombineSearchTextFlow derive the search box text from
 * the stream of states. ReverseGeocodeJob writes its outcome into searchQueryState and then reads
 * isInteractive to decide on collapsing the bottom sheet.
 */
package mapandsearch

import favorite.FavoriteAction
import favorite.FavoriteActionData
import d1.AnalyticsLocationMapper
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import p5.Favorite2
import p5.FavoriteTypeDataMapper
import app.flags.Location
import y5.FavoriteTypeMapper
import y5.FavoriteTypeUiModel
import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.ClientSideData2
import z6.MapAndSearchType

/**
 * ViewModel for MapAndSearch screen
 */
class MapAndSearchViewModel {

    /**
     * Passes each text to searchItems unchanged, including an empty one.
     */
    private class SearchTextChangeHandler(private val viewModel: MapAndSearchViewModel) {
        operator fun invoke(text: String) {
            viewModel.searchItems(text)
        }
    }

    private class SearchTextChangeAction(private val viewModel: MapAndSearchViewModel) {
        operator fun invoke(text: String) {
            // The text itself is ignored; every change only switches the state to
            // SearchLoadingState.
            viewModel.applyState(
                SearchLoadingState
            )
        }
    }

    private class BottomSheetExpandedJob(private val viewModel: MapAndSearchViewModel) {
        suspend operator fun invoke() {
            // Emits Unit as a signal on keyboardFocusEvents, carrying no data.
            viewModel.keyboardFocusEvents.emit(Unit)
        }
    }

    private class StartedJob(private val viewModel: MapAndSearchViewModel) {
        suspend operator fun invoke() {
            // For DestinationPick the bottom sheet is left as it is; every other type asks for it
            // to expand before the favorite is seeded.
            if (viewModel.mapAndSearchType != MapAndSearchType.DestinationPick) {
                viewModel.applyAction(
                    Action2.ExpandBottomSheet
                )
            }

            // A stored initial favorite takes precedence; the type from calmeVexNto is used
            // only when there is none.
            val favorite = viewModel.getInitialFavorite()
            val favoriteType = viewModel.calmeVexNto.type
            if (favorite != null) {
                // The map is moved before the state is updated, and only the favorite's type
                // reaches the state through ApplyLocationState.
                viewModel.moveMapToLocation(
                    location = favorite.location
                )

                viewModel.applyState(
                    ApplyLocationState(favorite = favorite)
                )
            } else if (favoriteType != null) {
                // If the mapper returns null for this type, no state is applied and the state
                // keeps its previous favorite.
                FavoriteTypeMapper.getFavoriteTypeUiModel(
                    favoriteType = favoriteType
                )?.let { favoriteTypeUiModel ->
                    viewModel.applyState(
                        ApplyFavoriteTypeState(favorite = favoriteTypeUiModel)
                    )
                }
            }
        }
    }

    private class BottomSheetNotExpandedJob(private val viewModel: MapAndSearchViewModel) {
        suspend operator fun invoke() {
            viewModel.clearKeyboardFocusEvents.emit(Unit)
        }
    }

    /** Maps each state to the text of its search box. */
    private class SearchTextFlow(
        private val flow: Flow<State2>
    ) : Flow<String> {

        /**
         * Each collection collects the upstream flow anew and forwards one text per upstream
         * state.
         */
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(
                SearchTextFlowCollector(
                    collector = collector
                )
            )
        }

        private class SearchTextFlowCollector(
            private val collector: FlowCollector<String>
        ) : FlowCollector<State2> {

            /**
             * Every state produces an emission, so repeated identical texts are passed on as well.
             */
            override suspend fun emit(value: State2) {
                collector.emit(
                    value = value.searchBoxUiModel.text
                )
            }
        }
    }

    /** Yields an empty text while the flag is set, otherwise the text itself. */
    private class CombineSearchTextFlow {

        /**
         * For example, ("abc", true) gives "" and ("abc", false) gives "abc".
         */
        operator fun invoke(
            text: String,
            clearRequested: Boolean
        ): String =
            if (clearRequested)
                ""
            else
                text
    }

    private class LogFavoriteEditJob(
        private val viewModel: MapAndSearchViewModel,
        private val favorite: Favorite2
    ) {

        suspend operator fun invoke() {
            // When canLogFavoriteAction is false, nothing is logged and the job ends.
            if (viewModel.canLogFavoriteAction()) {
                viewModel.logAction(
                    data = ClientSideData2(
                        actionLogType = ActionLogType2.TYPE_FAVORITE_ACTION,
                        favoriteAction = FavoriteActionData(
                            favoriteAction = FavoriteAction.FAVORITE_ACTION_EDIT,
                            tripId = viewModel.getActiveTripId(),
                            id = favorite.id,
                            location = AnalyticsLocationMapper.toAnalyticsLocation(
                                location = favorite.location
                            ),
                            title = favorite.title,
                            address = favorite.address,
                            type = FavoriteTypeDataMapper.toFavoriteTypeData(
                                type = favorite.type
                            )
                        )
                    )
                )
            }
        }
    }

    private class ApplyLocationState(
        private val favorite: Favorite2
    ) : (State2) -> State2 {

        /**
         * Only the favorite field is replaced; the favorite's location, title and address are not
         * kept in the state.
         */
        override fun invoke(state: State2): State2 =
            state.copy(
                favorite = FavoriteTypeMapper.toFavoriteTypeUiModel(
                    type = favorite.type
                )
            )
    }

    private class ApplyFavoriteTypeState(
        private val favorite: FavoriteTypeUiModel
    ) : (State2) -> State2 {

        override fun invoke(state: State2): State2 =
            state.copy(
                favorite = favorite
            )
    }

    private class UpdateBottomSheetStateJob(
        private val viewModel: MapAndSearchViewModel,
        private val value: Boolean
    ) {

        operator fun invoke() {
            // The current value is ignored, so the flag is simply set to value.
            viewModel.isInteractive.update { this.value }
        }
    }

    private object SearchLoadingState : (State2) -> State2 {

        /**
         * Loading is passed as the first constructor argument of State2, by position rather than
         * by name.
         */
        override fun invoke(state: State2): State2 =
            state.copy(Loading)
    }

    private class ReverseGeocodeJob(
        private val viewModel: MapAndSearchViewModel,
        private val location: Location
    ) {

        suspend operator fun invoke() {
            // The call's result is handled with onSuccess and onFailure, so a failure of execute
            // is dealt with here rather than passed to the caller.
            viewModel.getReverseUseCase
                .execute(
                    input = location
                )
                .onSuccess { reverse ->
                    viewModel.searchQueryState.updateAndGet { _ -> Loaded(reverse.text) }
                }
                .onFailure { error ->
                    // Cancellation is not reported as a failure
                    if (error !is CancellationException) {
                        // For any other error, searchQueryState becomes Failed carrying that
                        // error; after a CancellationException it keeps its previous value.
                        viewModel.searchQueryState.updateAndGet {
                            Failed(throwable = error)
                        }
                    }
                }

            // Runs after success and failure alike, reading isInteractive only once the geocoding
            // call has returned.
            if (viewModel.isInteractive.value) {
                viewModel.collapseBottomSheetIfNeeded()
            }
        }
    }
}
