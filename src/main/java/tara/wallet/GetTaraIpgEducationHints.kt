/*
 * Supplies the feature-education hint for a key, but only to users whose Tara wallet is eligible
 * and not active. The payment setting is read once, as a snapshot, when execute is called, so
 * later setting changes do not alter a flow that was already returned.
 */
package tara.wallet

import feature.education.FeatureEducationHintSource
import datastore.HintsStore
import app.credit.CreditDataStore
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class GetTaraIpgEducationHints(
    private val hintsDataStore: HintsStore,
    private val creditDataStore: CreditDataStore,
) : FeatureEducationHintSource {
    override fun execute(key: HintKey): Flow<Hint.FeatureEducationHint?> {
        return with(creditDataStore.paymentSettingFlow.value) {
            if (this == null) return@with flowOf(null)
            if (taraWalletInfo?.isEligible != true) {
                return@with flowOf(null)
            }
            // A null taraWalletIsActive counts as inactive, so the hint still appears.
            when (taraWalletIsActive) {
                true -> flowOf(null)
                else -> {
                    hintsDataStore.observeHints().map {
                        it.taraIpgEducation?.firstOrNull { hint -> hint.key == key }
                    }.distinctUntilChanged()
                }
            }
        }
    }
}
