/*
 * Puts off fetching a RideLocationProvider from the given Koin scope until invoked, keeping the
 * qualifier and parameter definition for that call.
 */
package taxi.tap30.passenger.ui.controller.ride

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import providers.RideLocationProvider

/**
 * Resolves [RideLocationProvider] from [scope] when invoked.
 */
internal class RideLocationProviderResolver(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<RideLocationProvider> {
    /**
     * The lookup runs on every call, and Koin throws when the scope has no definition for the type
     * and qualifier.
     */
    override fun invoke(): RideLocationProvider = scope.get<RideLocationProvider>(RideLocationProvider::class, qualifier, parameters)
}
