package taxi.tap30.passenger.ui.controller.ride

import config.InRideConfig

/**
 * Resolves an [InRideConfig] from the given scope when invoked.
 */
internal class KoinInstanceProviderSix(
    private val scope: mp.a_2,
    private val qualifier: kp.a_2?,
    private val parameters: (() -> Any?)?,
) : () -> Any {
    // The parameters are handed on unchanged; their holder type belongs to the library.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = scope.get(InRideConfig::class, qualifier, parameters as (() -> Nothing)?)
}
