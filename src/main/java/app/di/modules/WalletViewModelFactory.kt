package app.di.modules

import androidx.lifecycle.ViewModel
import app.dispatch.CoroutineDispatcherProvider
import renvator.GetRenvaTorUseCase
import renvator.RenvaTorViewModel
import renvator.SetRenvaTorUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns an RenvaTorViewModel typed as ViewModel. The alert get and set use cases and the
 * dispatcher provider come from default bindings; p2 is unused.
 */
class WalletViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        val getRenvaTorUseCase = p1.get<GetRenvaTorUseCase>(GetRenvaTorUseCase::class, null, null)
        val setRenvaTorUseCase = p1.get<SetRenvaTorUseCase>(SetRenvaTorUseCase::class, null, null)
        val coroutineDispatcherProvider = p1.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        return RenvaTorViewModel(getRenvaTorUseCase, setRenvaTorUseCase, coroutineDispatcherProvider)
    }
}
