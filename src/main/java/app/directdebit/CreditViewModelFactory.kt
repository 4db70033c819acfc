/*
 * Builds a CreditViewModel on each lookup for Koin's factory definition. The DebitValidator is a
 * new factory instance over the shared DebitRepository, while the other dependencies come from
 * outside this module and the parameters are ignored.
 */
package app.directdebit

import core.AppPreferences
import core.FeatureToggles
import debitdomain.DebitValidator
import debitui.CreditViewModel
import app.dispatch.DispatcherProvider
import app.error.ErrorParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CreditViewModelFactory : (Scope, ParametersHolder) -> CreditViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CreditViewModel =
        CreditViewModel(
            scope.get<DebitValidator>(),
            scope.get<AppPreferences>(),
            scope.get<ErrorParser>(),
            scope.get<FeatureToggles>(),
            scope.get<DispatcherProvider>()
        )
}
