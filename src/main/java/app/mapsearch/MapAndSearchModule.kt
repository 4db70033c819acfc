/*
 * Registers a Koin module that builds MapAndSearchViewModel, resolving its use-case, location,
 * logging and dispatcher dependencies from the Koin graph when the view model is created.
 */
package app.mapsearch

import androidx.lifecycle.SavedStateHandle
import mapandsearch.MapAndSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mapAndSearchModule = module {
    // The viewModel definition ties each instance to its owner, and get<SavedStateHandle>()
    // resolves that owner's saved state.
    viewModel {
        MapAndSearchViewModel(
            searchUseCase = get(),
            getReverseUseCase = get(),
            getSavedFavoritesFlowUseCase = get(),
            editFavoriteUseCase = get(),
            setRoutingDestinationUseCase = get(),
            getLastAppLogsConfigUseCase = get(),
            addLogActionLoggerUseCase = get(),
            getActiveTripIdUseCase = get(),
            setRoutingOriginUseCase = get(),
            getGpsStatusUseCase = get(),
            getUserLocationFlowUseCase = get(),
            savedStateHandle = get<SavedStateHandle>(),
            coroutineDispatcherProvider = get()
        )
    }
}
