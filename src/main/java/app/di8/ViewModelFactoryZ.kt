/*
 * Builds a FullPageAnnouncementViewModel, returned as a plain ViewModel, from three dependencies
 * resolved from the scope by type; the parameters holder is ignored.
 */
package app.di8

import androidx.lifecycle.ViewModel
import app.navigation.routes4.FullPageAnnouncementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactoryZ : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return FullPageAnnouncementViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
