/*
 * Supplies the BNPL education hint for a given key, but only to users who are eligible for BNPL
 * and have not yet activated it; every other user gets a flow that emits only null.
 */
package bnpl.usecase

import app.credit.CreditDataStore
import datastore.HintsStore
import feature.education.FeatureEducationHintFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

class GetBnplEducationHints(
    private val hintsDataStore: HintsStore,
    private val creditDataStore: CreditDataStore,
) : FeatureEducationHintFetcher {

    override fun execute(key: String): Flow<Hint.FeatureEducationHint?> {
        // The payment setting is read once, when execute is called, so later setting changes do
        // not affect a flow that has already been returned; a missing setting yields a single
        // null.
        val paymentSetting = creditDataStore.getPaymentSettingFlow().value ?: return flowOf(null)

        return if (paymentSetting.bnplInfo.isEligible && !paymentSetting.bnplIsActive) {
            // Each hints update maps to the first BNPL education entry whose key equals
            // HintKey(key), or to null, and distinctUntilChanged drops consecutive equal results.
            hintsDataStore.observeHints()
                .map { hintsData ->
                    hintsData.bnplEducations?.firstOrNull { it.key == HintKey(key) }
                }
                .distinctUntilChanged()
        } else {
            flowOf(null)
        }
    }
}
