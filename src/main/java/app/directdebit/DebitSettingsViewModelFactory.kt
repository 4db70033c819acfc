/*
 * Builds a DebitSettingsViewModel for Koin's factory definition, so each resolution makes a new
 * view model. Its DebitMapper, DebitFormatter and PackageValue are factories too and come out new
 * with it, yet all three wrap the single DebitRepository. The remaining services come from
 * definitions outside this module, and the parameters go unused.
 */
package app.directdebit

import core.AppPreferences
import core.UserSession
import debitdomain.DebitFormatter
import debitdomain.DebitMapper
import debitdomain.PackageValue
import debitui.DebitSettingsViewModel
import app.dispatch.DispatcherProvider
import app.error.ErrorParser
import navigation.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DebitSettingsViewModelFactory : (Scope, ParametersHolder) -> DebitSettingsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DebitSettingsViewModel =
        DebitSettingsViewModel(
            scope.get<UserSession>(),
            scope.get<DebitMapper>(),
            scope.get<DebitFormatter>(),
            scope.get<PackageValue>(),
            scope.get<AppPreferences>(),
            scope.get<Navigator>(),
            scope.get<ErrorParser>(),
            scope.get<DispatcherProvider>()
        )
}
