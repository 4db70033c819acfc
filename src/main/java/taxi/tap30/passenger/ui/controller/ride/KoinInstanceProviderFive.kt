package taxi.tap30.passenger.ui.controller.ride

import analytics.InRideAnalytics

/**
 * Resolves an [InRideAnalytics] from the given scope when invoked.
 */
internal class KoinInstanceProviderFive(
    private val scope: mp.a_2,
    private val qualifier: kp.a_2?,
    private val parameters: (() -> Any?)?,
) : () -> Any {
    // The parameters are handed on unchanged; their holder type belongs to the library.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = scope.get(InRideAnalytics::class, qualifier, parameters as (() -> Nothing)?)
}
