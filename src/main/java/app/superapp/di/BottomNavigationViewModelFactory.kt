/*
 * Supplies the bottom navigation screen's view model with six collaborators taken from the Koin
 * scope: badge lookup, analytics, profile reader and interactor, config selector and dispatcher
 * provider. The result is returned typed as ViewModel, as the Function2 signature requires.
 */
package app.superapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.superapp.navigation.BottomNavigationViewModel
import superapp.bottomnav.GetComponentBadgeUseCase
import superapp.bottomnav.BottomNavigationAnalytics
import app.profile2.ProfileReader
import app.account.logout.GetProfileInteractor
import app.config4.AppConfigSelectorUseCase
import app.dispatch.CoroutineDispatcherProvider

/** Koin viewModel definition. */
class BottomNavigationViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Arguments are resolved left to right before the constructor runs. If any type has no
        // definition in the scope, Koin's get throws and no view model is created.
        return BottomNavigationViewModel(
            scope.get(clazz = GetComponentBadgeUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = BottomNavigationAnalytics::class, qualifier = null, parameters = null),
            scope.get(clazz = ProfileReader::class, qualifier = null, parameters = null),
            scope.get(clazz = GetProfileInteractor::class, qualifier = null, parameters = null),
            scope.get(clazz = AppConfigSelectorUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = CoroutineDispatcherProvider::class, qualifier = null, parameters = null)
        )
    }
}
