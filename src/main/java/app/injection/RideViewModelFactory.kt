/*
 * Builds the in-ride screen's view model by pulling eight collaborators from the dependency scope
 * and passing them by name to InRideViewModel. Each lookup is keyed only by class, with null for
 * the other two arguments, so whatever single binding the scope holds for each type is what the
 * view model receives. The RideStateHandler fetched here is built in RideStateHandlerFactory from
 * the same NewPreviewActionsContentKt type that is passed here as rideStateModel.
 */
package app.injection

import activeride.GetActiveRideUseCase
import androidx.lifecycle.ViewModel
import app.dispatch.DispatcherProvider
import kotlin.Function2 as TwoArgFunction
import inride.InRideViewModel
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import promotion.PromotionHandler
import passenger.repository.RideSuggestionRepository
import ride.RideRequestHandler
import ride.RideStateHandler
import org.koin.core.scope.Scope as KoinScope
import tracking.RideTrackingHandler
import unnamed.NewPreviewActionsContentKt

class RideViewModelFactory : TwoArgFunction<KoinScope, InjectionParameters, ViewModel> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): ViewModel {
        return InRideViewModel(
            rideStateModel = scope.get(
                NewPreviewActionsContentKt::class, null, null),
            rideRequestHandler = scope.get(
                RideRequestHandler::class, null, null),
            rideTrackingHandler = scope.get(
                RideTrackingHandler::class, null, null),
            promotionHandler = scope.get(
                PromotionHandler::class, null, null),
            stateHandler = scope.get(
                RideStateHandler::class, null, null),
            rideSuggestionRepository = scope.get(
                RideSuggestionRepository::class, null, null),
            getActiveRideUseCase = scope.get(
                GetActiveRideUseCase::class, null, null),
            dispatcherProvider = scope.get(
                DispatcherProvider::class, null, null)
        )
    }
}
