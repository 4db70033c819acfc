/*
 * Koin definition constructing a MultiRequestServicesFetcher, resolving its one constructor
 * argument from the scope by the parameter's declared type.
 */
package app.di7

import app.ride8.MultiRequestServicesFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ListWrapperDefinition : Function2<Scope, ParametersHolder, MultiRequestServicesFetcher> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MultiRequestServicesFetcher =
        MultiRequestServicesFetcher(
            p1.get(),
        )
}
