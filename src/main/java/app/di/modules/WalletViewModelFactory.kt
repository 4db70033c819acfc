/*
 * Creates an InAppAlertViewModel from a getter use case, a setter use case and a dispatcher
 * provider. All three are resolved by type from the Koin scope, and the result is returned as a
 * plain ViewModel.
 */
package app.di.modules

import androidx.lifecycle.ViewModel
import app.dispatch.CoroutineDispatcherProvider
import inappalert.GetInAppAlertUseCase
import inappalert.InAppAlertViewModel
import inappalert.SetInAppAlertUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WalletViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        val getInAppAlertUseCase = p1.get<GetInAppAlertUseCase>(GetInAppAlertUseCase::class, null, null)
        val setInAppAlertUseCase = p1.get<SetInAppAlertUseCase>(SetInAppAlertUseCase::class, null, null)
        val coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        // Positional arguments follow resolution order; a missing definition for any of the three
        // stops creation before this line.
        return InAppAlertViewModel(getInAppAlertUseCase, setInAppAlertUseCase, coroutineDispatcherProvider)
    }
}
