/*
 * Exposes the supplied Double flow unchanged as deltaTimeFlow; the class is open for subclassing.
 */
package rates

import app.game.physics.CarSimulationParams
import kotlinx.coroutines.flow.Flow

open class DeltaTimeProvider(
    simulationParams: CarSimulationParams,
    flow: Flow<Double>
) {
    val deltaTimeFlow: Flow<Double> = flow
}
