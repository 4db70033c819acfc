/*
 * Exposes the user's BNPL setting as a flow derived from the credit data store's payment setting
 * stream.
 */
package bnpl.usecase

import app.credit.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.BNPLUserSetting

class GetBNPLInfoUseCase (
    private val creditDataStore: CreditDataStore
) {
    fun execute(): Flow<BNPLUserSetting?> {
        // Null payment settings are dropped, so nothing is emitted until a setting exists; a null
        // bnplInfo still passes through as null.
        return creditDataStore.paymentSettingFlow.filterNotNull().map { it.bnplInfo }
    }
}
