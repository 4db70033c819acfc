/*
 * Constructs NewPreviewActionsContentKt from the RideLocationRepository in the scope.
 */
package app.injection

import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import passenger.repository.RideLocationRepository
import org.koin.core.scope.Scope as KoinScope
import unnamed.NewPreviewActionsContentKt

class ConnectionFactory : TwoArgFunction<KoinScope, InjectionParameters, NewPreviewActionsContentKt> {
    /**
     * RideViewModelFactory and RideStateHandlerFactory both request this type by class, so
     * whatever instance the scope supplies reaches both of them.
     */
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): NewPreviewActionsContentKt {
        return NewPreviewActionsContentKt(
            rideLocationRepository = scope.get(
                RideLocationRepository::class, null, null)
        )
    }
}
