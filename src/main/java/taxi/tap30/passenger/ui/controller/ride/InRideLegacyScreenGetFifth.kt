package taxi.tap30.passenger.ui.controller.ride

import injected.InRideFifthDependency
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves again on every call, so whether the instance is shared depends on its Koin definition.
 */
class InRideLegacyScreenGetFifth(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> InRideFifthDependency {
    override fun invoke(): InRideFifthDependency {
        return scope.get(InRideFifthDependency::class, qualifier, parameters)
    }
}
