/*
 * A RideCombiner that ignores all four inputs and always returns null, so callers never get a
 * combined location from it.
 */
package app.location.denoise2

import app.config.LocalDenoiseConfig
import location3.Location as Location2

open class NoOpLocalDenoiseUseCase : RideCombiner
{
    public override fun execute(
        location: Location2?,
        source: Location2?,
        config: Location2?,
        localDenoiseConfig: LocalDenoiseConfig,
    ): Location2?
    {
        return null
    }
}
