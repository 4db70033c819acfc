/*
 * Builds a MyLocationComponentViewModel, returned as a plain ViewModel, from five dependencies,
 * each resolved from the scope by constructor parameter type; nothing passed at lookup reaches the
 * view model.
 */
package app.di8

import androidx.lifecycle.ViewModel
import app.mylocation.MyLocationComponentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactoryY : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return MyLocationComponentViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
