/*
 * Builds ExitRoutingConfirmationViewModel from the SetRoutingStateUseCase that RepositoryFactory
 * constructs, together with an ActionExecutor, a ValueLoader, a TextProvider and a
 * DispatcherProvider, each fetched from the scope by class.
 */
package app.di3

import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import wb.ExitRoutingConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.navigation.format.SetRoutingStateUseCase
import app.text4.TextProvider

internal class ViewModelProviderFactory :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Declaring ViewModel rather than Any lets callers of this concrete class get a ViewModel
     * without a cast, while Koin still sees it through the Any? result of Function2.
     */
    override fun invoke(
        p1: Scope,
        _p2: ParametersHolder,
    ): ViewModel {
        val setRoutingStateUseCase = p1.get<Any>(SetRoutingStateUseCase::class, null, null) as SetRoutingStateUseCase
        val actionExecutor = p1.get<Any>(ActionExecutor::class, null, null) as ActionExecutor
        val valueLoader = p1.get<Any>(ValueLoader::class, null, null) as ValueLoader
        val textProvider = p1.get<Any>(TextProvider::class, null, null) as TextProvider
        val dispatcherProvider = p1.get<Any>(DispatcherProvider::class, null, null) as DispatcherProvider
        return ExitRoutingConfirmationViewModel(setRoutingStateUseCase, actionExecutor, valueLoader, textProvider, dispatcherProvider)
    }
}
