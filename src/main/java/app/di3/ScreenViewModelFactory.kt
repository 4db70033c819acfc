/*
 * Produces CsatViewModel from five scope lookups: the routes use case, the CSAT submit use case
 * that ItemStoreFactory constructs, an ActionExecutor, a ValueLoader and a DispatcherProvider.
 */
package app.di3

import androidx.lifecycle.ViewModel
import csat.SubmitCsatUseCase
import csat.CsatViewModel
import dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.navigation.format.GetRoutesUseCase

internal class ScreenViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The override narrows the return type from Any? to ViewModel, which Kotlin allows for a
     * covariant function result, so CsatViewModel is a ViewModel subtype.
     */
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): ViewModel {
        val getRoutesUseCase = p1.get<Any>(GetRoutesUseCase::class, null, null) as GetRoutesUseCase
        val submitCsatUseCase = p1.get<Any>(SubmitCsatUseCase::class, null, null) as SubmitCsatUseCase
        val actionExecutor = p1.get<Any>(ActionExecutor::class, null, null) as ActionExecutor
        val valueLoader = p1.get<Any>(ValueLoader::class, null, null) as ValueLoader
        val dispatcherProvider = p1.get<Any>(DispatcherProvider::class, null, null) as DispatcherProvider
        return CsatViewModel(getRoutesUseCase, submitCsatUseCase, actionExecutor, valueLoader, dispatcherProvider)
    }
}
