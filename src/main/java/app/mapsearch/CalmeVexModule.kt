package app.mapsearch

import androidx.lifecycle.SavedStateHandle
import calmevex.CalmeVexViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val calmeVexModule = module {
    // Registered with viewModel so each owner gets one instance that survives configuration
    // changes.
    viewModel {
        CalmeVexViewModel(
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
