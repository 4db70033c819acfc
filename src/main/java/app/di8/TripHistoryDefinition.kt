/*
 * Builds an UpdateRideSuggestionUseCase for Koin from the super-app ride suggestion config use
 * case, the user location store, the event logger and the ride suggestion repository, all resolved
 * from the scope.
 */
package app.di8

import app.ridesuggestionusecase.UpdateRideSuggestionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TripHistoryDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(

        scope: Scope,

        it: ParametersHolder,

    ): Any =

        UpdateRideSuggestionUseCase(

            getSuperAppRideSuggestionConfigUseCase = scope.get(),

            userLocationDataStore = scope.get(),

            mainEventActionLogger = scope.get(),

            rideSuggestionRepository = scope.get(),
        )
}
