/*
 * Koin definition function that returns a DeepLinkViewModel, typed as ViewModel, built from one
 * scope-resolved dependency; parameters are unused.
 */
package app.di8

import androidx.lifecycle.ViewModel
import deeplink3.DeepLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactoryX : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return DeepLinkViewModel(scope.get())
    }
}
