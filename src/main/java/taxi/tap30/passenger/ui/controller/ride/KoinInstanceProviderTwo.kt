package taxi.tap30.passenger.ui.controller.ride

import app.repository.RideRequestNavigator

/**
 * Resolves a [RideRequestNavigator] from the given scope when invoked.
 */
internal class KoinInstanceProviderTwo(
    private val scope: org.koin.core.scope.Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> Any?)?,
) : () -> Any {
    // The parameters are handed on unchanged; their holder type belongs to the library.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = scope.get(RideRequestNavigator::class, qualifier, parameters as (() -> Nothing)?)
}
