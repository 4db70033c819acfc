/*
 * Provides PartnerAppsViewModel, typed as ViewModel, built from the partner apps repository, its
 * analytics, the app config use case and a dispatcher provider, all taken from the Koin scope.
 * ReasonWrapperFactory in this package constructs PartnerAppsAnalytics from a CrashReporter, and
 * ActionFactory passes the same PartnerAppsRepository type to the loader.
 */
package app.superapp.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.state4.PartnerAppsRepository
import partnerapps.PartnerAppsAnalytics
import partnerapps.ui.PartnerAppsViewModel

/** Koin viewModel definition. */
class HomeViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return PartnerAppsViewModel(
            scope.get(clazz = PartnerAppsRepository::class, qualifier = null, parameters = null),
            scope.get(clazz = PartnerAppsAnalytics::class, qualifier = null, parameters = null),
            scope.get(clazz = GetAppConfigUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = CoroutineDispatcherProvider::class, qualifier = null, parameters = null)
        )
    }
}
