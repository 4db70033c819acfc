/*
 * Koin definition that builds a LocalStateStore around one dependency resolved from the scope by
 * type.
 */
package app.di7

import app.state4.LocalStateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocalStateStoreDefinition : Function2<Scope, ParametersHolder, LocalStateStore> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LocalStateStore = LocalStateStore(p1.get())
}
