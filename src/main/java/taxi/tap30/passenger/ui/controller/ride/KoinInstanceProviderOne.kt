package taxi.tap30.passenger.ui.controller.ride

import navigation.InRideNavigator

/**
 * Resolves an [InRideNavigator] from the given scope when invoked.
 */
internal class KoinInstanceProviderOne(
    private val scope: mp.a_2,
    private val qualifier: kp.a_2?,
    private val parameters: (() -> Any?)?,
) : () -> Any {
    // The parameters are handed on unchanged; their holder type belongs to the library.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = scope.get(InRideNavigator::class, qualifier, parameters as (() -> Nothing)?)
}
