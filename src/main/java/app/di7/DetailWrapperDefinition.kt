/*
 * Koin definition producing a GetMultiRequestBatchUseCase whose only constructor argument is
 * looked up in the scope by its declared type.
 */
package app.di7

import app.ride8.GetMultiRequestBatchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DetailWrapperDefinition : Function2<Scope, ParametersHolder, GetMultiRequestBatchUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetMultiRequestBatchUseCase = GetMultiRequestBatchUseCase(
            p1.get(),
        )
}
