/*
 * Produces a SmartSuggestionViewModel for Koin, typed as ViewModel rather than Any. It resolves
 * eight dependencies from the scope, covering origin and ride suggestions, promotion location,
 * favorite changes, ride fetching and coroutine dispatchers.
 */
package app.di8

import androidx.lifecycle.ViewModel
import inride.SmartSuggestionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RideViewModelDefinition :

    Function2<Scope, ParametersHolder, ViewModel> {

    /**
     * Each call constructs a separate view model instance, with its own freshly resolved set of
     * dependencies.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel =

        SmartSuggestionViewModel(

            updateOriginSuggestionsUseCase = scope.get(),

            provideLocationForOriginSuggestionsUseCase = scope.get(),

            updateRideSuggestionUseCase = scope.get(),

            updateSelectedPromotionLocationUseCase = scope.get(),

            updateOriginSuggestionsWithFavoriteChangesUseCase = scope.get(),

            rideSuggestionRepository = scope.get(),

            getRideUseCase = scope.get(),

            coroutineDispatcherProvider = scope.get(),
        )
}
