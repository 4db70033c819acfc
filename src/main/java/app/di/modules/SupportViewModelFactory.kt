/*
 * Creates a LateCancellationViewModel from the scope's GetCancellationNoticeUseCase and
 * CoroutineDispatcherProvider. It returns the result typed as ViewModel so it fits a generic
 * view-model definition.
 */
package app.di.modules

import androidx.lifecycle.ViewModel
import app.cancellation.notice.GetCancellationNoticeUseCase
import app.dispatch.CoroutineDispatcherProvider
import feature.home.cancellation.LateCancellationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SupportViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        // Both lookups are unqualified and take no parameters, so each type needs an unqualified
        // definition visible from this scope.
        val getCancellationNoticeUseCase = p1.get<GetCancellationNoticeUseCase>(GetCancellationNoticeUseCase::class, null, null)
        val coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        return LateCancellationViewModel(getCancellationNoticeUseCase, coroutineDispatcherProvider)
    }
}
