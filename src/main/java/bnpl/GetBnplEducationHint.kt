/*
 * Supplies the stored education hint for a key, but only to users who are BNPL-eligible and have
 * no contract yet; everyone else gets a single null.
 */
package bnpl

import education.hints.HintApi
import hintstore.HintsDataStore
import interactor.command.GetPaymentWalletsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import taxi.tap30.api.Hint

class GetBnplEducationHints(
    private val hintsDataStore: HintsDataStore,
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase,
) : HintApi {

    override fun execute(key: String): Flow<Hint.FeatureEducationHint?> {
        // Wallet info is read once, when execute is called, so a later change in eligibility or
        // contract does not switch the returned flow. Null wallets or bnplInfo give null.
        return getPaymentWalletsUseCase.execute().value?.bnplInfo?.let {
            if (it.isEligible && it.contract == null) {
                // distinctUntilChanged skips an equal hint when unrelated hint data changes.
                hintsDataStore.observeHints().map { hintsData ->
                    hintsData.bnplEducations?.find { it.key == key }
                }.distinctUntilChanged()
            } else {
                flowOf(null)
            }
        } ?: flowOf(null)
    }
}
