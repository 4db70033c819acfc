/*
 * Builds the ReceiptHistoryStore single from LocalStorage and AppPreferences. As a single it is
 * constructed once per container, and later lookups reuse it.
 */
package app.directdebit

import core.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import receipts.ReceiptHistoryStore
import storage.LocalStorage

class ReceiptHistoryFactory : (Scope, ParametersHolder) -> ReceiptHistoryStore {
    override fun invoke(scope: Scope, params: ParametersHolder): ReceiptHistoryStore =
        ReceiptHistoryStore(scope.get<LocalStorage>(), scope.get<AppPreferences>())
}
