/*
 * Koin definition that wraps a single scope-resolved dependency into a MultiRequestBatchClearer;
 * no injection parameters are used.
 */
package app.di7

import app.ride8.MultiRequestBatchClearer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CounterWrapperDefinition : Function2<Scope, ParametersHolder, MultiRequestBatchClearer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MultiRequestBatchClearer =
        MultiRequestBatchClearer(
            p1.get(),
        )
}
