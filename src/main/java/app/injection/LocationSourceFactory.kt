/*
 * Builds a LocationSource from the Android Context and the active-ride use case. The Context is
 * looked up by class like any other dependency, so it must be bound in the scope.
 */
package app.injection

import activeride.GetActiveRideUseCase
import android.content.Context
import kotlin.Function2 as TwoArgFunction
import location.LocationSource
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope

class LocationSourceFactory : TwoArgFunction<KoinScope, InjectionParameters, LocationSource> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): LocationSource {
        return LocationSource(
            context = scope.get(
                Context::class, null, null),
            getActiveRideUseCase = scope.get(
                GetActiveRideUseCase::class, null, null)
        )
    }
}
