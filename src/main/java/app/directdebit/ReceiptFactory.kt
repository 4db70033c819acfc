/*
 * Builds the ReceiptStore single from LocalStorage and UserSession. Koin calls invoke once because
 * the definition is a single, and the parameters are ignored.
 */
package app.directdebit

import core.UserSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import receipts.ReceiptStore
import storage.LocalStorage

class ReceiptFactory : (Scope, ParametersHolder) -> ReceiptStore {
    override fun invoke(scope: Scope, params: ParametersHolder): ReceiptStore =
        ReceiptStore(scope.get<LocalStorage>(), scope.get<UserSession>())
}
