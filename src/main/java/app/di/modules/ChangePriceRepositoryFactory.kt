/*
 * A Koin definition that resolves the MainEventLogger from the given scope and hands it to a new
 * CoroutineMapMovementManager on each call.
 */
package app.di.modules

import actionlogger.MainEventLogger
import home.map.marker.CoroutineMapMovementManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChangePriceRepositoryFactory : Function2<Scope, ParametersHolder, CoroutineMapMovementManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CoroutineMapMovementManager {
        val mainEventLogger = p1.get<MainEventLogger>(MainEventLogger::class, null, null)
        return CoroutineMapMovementManager(mainEventLogger)
    }
}
