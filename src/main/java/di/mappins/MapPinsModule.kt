@file:JvmName("MapPinsModule")

package di.mappins

import app.daldabex.SelectLocationMapPinsViewModel
import app.torrinix.GetSuggestedMapPinsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun suggestedMapPinsModule() = module {
    // factory builds a new use case on every injection.
    factory {
        GetSuggestedMapPinsUseCase(
            rideRequestSuggestionsRepository = get()
        )
    }

    // All six dependencies are resolved from Koin by type.
    viewModel {
        SelectLocationMapPinsViewModel(
            locationMapPins = get(),
            suggestedTitle = get(),
            nearestSuggestion = get(),
            stuckLocationUpdater = get(),
            daldaBexUseCases = get(),
            coroutineDispatcherProvider = get(),
        )
    }
}
