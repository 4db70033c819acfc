/*
 * Registers with Koin the suggested-map-pins use case and the view model for selecting a location
 * on map pins.
 */
@file:JvmName("MapPinsModule")

package di.mappins

import app.mappins.SelectLocationMapPinsViewModel
import app.locationsuggestion.GetSuggestedMapPinsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun suggestedMapPinsModule() = module {
    // A factory builds a new use case each time one is resolved, including for the view model
    // below.
    factory {
        GetSuggestedMapPinsUseCase(
            suggestionRepository = get()
        )
    }

    viewModel {
        // Each get() resolves its argument by type when the view model is created, failing if no
        // definition matches.
        SelectLocationMapPinsViewModel(
            getSuggestedMapPinsUseCase = get(),
            getSelectorPinContentUseCase = get(),
            getNearestSuggestedLocationUseCase = get(),
            updateLastStuckLocationUseCase = get(),
            rideRequestLocationSuggestionRepository = get(),
            dispatcherProvider = get(),
        )
    }
}
