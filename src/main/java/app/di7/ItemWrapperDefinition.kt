/*
 * Koin definition constructing a MultiRequestBatchFetcher with its single dependency taken from
 * the scope; the parameters holder goes unread.
 */
package app.di7

import app.ride8.MultiRequestBatchFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ItemWrapperDefinition : Function2<Scope, ParametersHolder, MultiRequestBatchFetcher> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MultiRequestBatchFetcher =
        MultiRequestBatchFetcher(
            p1.get(),
        )
}
