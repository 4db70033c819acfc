package taxi.tap30.passenger.ui.controller.ride

import dependencies.InRideSecondDependency
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves again on every call, so whether the instance is shared depends on its Koin definition.
 */
class InRideLegacyScreenGetSecond(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> InRideSecondDependency {
    override fun invoke(): InRideSecondDependency {
        return scope.get(InRideSecondDependency::class, qualifier, parameters)
    }
}
