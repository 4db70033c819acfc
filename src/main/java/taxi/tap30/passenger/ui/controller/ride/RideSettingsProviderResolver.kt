/*
 * Wraps a delayed Koin lookup of a RideSettingsProvider, using the scope, qualifier and parameters
 * supplied at construction.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import providers.RideSettingsProvider

/**
 * Resolves [RideSettingsProvider] from [scope] when invoked.
 */
internal class RideSettingsProviderResolver(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<RideSettingsProvider> {
    /**
     * Each invocation resolves again, and a missing definition makes Koin throw.
     */
    override fun invoke(): RideSettingsProvider = scope.get<RideSettingsProvider>(RideSettingsProvider::class, qualifier, parameters)
}
