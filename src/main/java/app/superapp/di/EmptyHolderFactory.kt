/*
 * Returns a newly constructed StatusStore. It takes no dependencies, so nothing is looked up in
 * the scope.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.repository.StatusStore

/** Koin single definition. */
class EmptyHolderFactory : Function2<Scope, ParametersHolder, StatusStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): StatusStore {
        return StatusStore()
    }
}
