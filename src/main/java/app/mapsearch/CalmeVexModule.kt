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
            searchRepository = get(),
            getLocationFlowUseCase = get(),
            getSavedFavoritesFlowUseCase = get(),
            settings = get(),
            setDestinationUseCase = get(),
            searchTracker = get(),
            getLastRouteUseCase = get(),
            textProvider = get(),
            setOriginUseCase = get(),
            getGpsStatusUseCase = get(),
            getUserLocationFlowUseCase = get(),
            savedStateHandle = get<SavedStateHandle>(),
            dispatcherProvider = get()
        )
    }
}
