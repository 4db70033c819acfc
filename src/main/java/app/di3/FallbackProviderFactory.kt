/*
 * Returns a new SegmentAnnotatorStore on every invocation and reads nothing from the scope or the
 * parameters, so the store gets no injected dependencies.
 */
package app.di3

import app.route.annotator.SegmentAnnotatorStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FallbackProviderFactory :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): Any = SegmentAnnotatorStore()
}
