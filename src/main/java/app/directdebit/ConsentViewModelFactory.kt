/*
 * Builds a ConsentViewModel on each lookup for Koin's factory definition. PackageType resolves
 * through createDebitNotifier, giving a new instance over the shared DebitRepository, and the
 * parameters are ignored.
 */
package app.directdebit

import core.AppPreferences
import core.UserSession
import debitdomain.PackageType
import debitui.ConsentViewModel
import app.dispatch.DispatcherProvider
import app.error.ErrorParser
import navigation.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConsentViewModelFactory : (Scope, ParametersHolder) -> ConsentViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ConsentViewModel =
        ConsentViewModel(
            scope.get<UserSession>(),
            scope.get<PackageType>(),
            scope.get<AppPreferences>(),
            scope.get<Navigator>(),
            scope.get<ErrorParser>(),
            scope.get<DispatcherProvider>()
        )
}
