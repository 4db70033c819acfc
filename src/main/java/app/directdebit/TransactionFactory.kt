/*
 * Supplies PackageValue to Koin as a definition object that wraps the shared DebitRepository
 * single, and ignores the parameters.
 */
package app.directdebit

import debitdata.DebitRepository
import debitdomain.PackageValue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TransactionFactory : (Scope, ParametersHolder) -> PackageValue {
    override fun invoke(scope: Scope, params: ParametersHolder): PackageValue =
        PackageValue(scope.get<DebitRepository>())
}
