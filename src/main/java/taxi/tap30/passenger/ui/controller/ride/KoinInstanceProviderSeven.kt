package taxi.tap30.passenger.ui.controller.ride

import featuretoggle.InRideFeatureToggle

/**
 * Resolves an [InRideFeatureToggle] from the given scope when invoked.
 */
internal class KoinInstanceProviderSeven(
    private val scope: mp.a_2,
    private val qualifier: kp.a_2?,
    private val parameters: (() -> Any?)?,
) : () -> Any {
    // The parameters are handed on unchanged; their holder type belongs to the library.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = scope.get(InRideFeatureToggle::class, qualifier, parameters as (() -> Nothing)?)
}
