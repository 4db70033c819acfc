/*
 * Checks synchronously whether the current payment setting in the credit data store holds a BNPL
 * contract.
 */
package bnpl.usecase

import app.credit.CreditDataStore

class HasActiveBNPLContract (
    private val creditDataStore: CreditDataStore
) {
    operator fun invoke(): Boolean {
      // Reads the current value once instead of collecting, so a null setting yields false.
      return  creditDataStore.paymentSettingFlow.value?.bnplInfo?.contract != null
    }
}
