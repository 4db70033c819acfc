/*
 * Fetches a RideStatsProvider from the stored Koin scope only when invoked, passing along the
 * saved qualifier and parameter definition.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import providers.RideStatsProvider

/**
 * Resolves [RideStatsProvider] from [scope] when invoked.
 */
internal class RideStatsProviderResolver(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<RideStatsProvider> {
    /**
     * A fresh lookup runs on each call, and Koin throws if nothing matches.
     */
    override fun invoke(): RideStatsProvider = scope.get<RideStatsProvider>(RideStatsProvider::class, qualifier, parameters)
}
