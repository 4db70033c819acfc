/*
 * Produces a PartnerAppsAnalytics whose only dependency is the CrashReporter resolved from the
 * scope. HomeViewModelFactory takes a PartnerAppsAnalytics from the scope for its view model.
 */
package app.superapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics5.CrashReporter
import partnerapps.PartnerAppsAnalytics

/** Koin factory definition. */
class ReasonWrapperFactory :
    Function2<Scope, ParametersHolder, PartnerAppsAnalytics> {
    override fun invoke(scope: Scope, params: ParametersHolder): PartnerAppsAnalytics {
        return PartnerAppsAnalytics(
            scope.get(clazz = CrashReporter::class, qualifier = null, parameters = null)
        )
    }
}
