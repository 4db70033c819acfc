/*
 * Fetches payment wallets from the credit API, merges them into a cached StateFlow and exposes
 * that flow read-only to observers. getRemotePaymentWallets turns the requested item types into
 * sorted setting names and maps the response. It then merges the result with the current cache in
 * a compare-and-set retry loop, so concurrent fetches each build on the latest cached value. The
 * cache stays null until the first fetch completes.
 */
package announcement

import app.state4.PaymentWalletRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import payment.mapping.toPaymentWallets
import payment2.PaymentWallets
import payment2.WalletItemType
import taxi.tap30.api.CreditApi
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotions

class CreditWalletsRepositoryImp(
    private val api: CreditApi
) : PaymentWalletRepository {

    /**
     * Null until the first successful fetch, and written only through compareAndSet in
     * getRemotePaymentWallets.
     */
    private val walletsState = MutableStateFlow<PaymentWallets?>(null)

    override fun observePaymentWallets(): StateFlow<PaymentWallets?> {
        return walletsState.asStateFlow()
    }

    override suspend fun getRemotePaymentWallets(include: Set<WalletItemType>): PaymentWallets {
        val wallets = api.getPaymentWallets(include = include.toSettingNames()).toPaymentWallets()

        // Merge into the cached state atomically and return the merged result
        while (true) {
            val walletsFromState = walletsState.value
            val mergedWallets = mergeWallets(
                incoming = wallets,
                existing = walletsFromState,
                include = include
            )
            // If another fetch replaced the state between the read and this call, compareAndSet
            // fails and the merge is redone against the newer value.
            if (walletsState.compareAndSet(walletsFromState, mergedWallets)) {
                return mergedWallets
            }
        }
    }

    /**
     * Credit and BNPL info fall back to the cached values when the response lacks them. alvoRa and
     * promotions come from the response only when their type was requested; otherwise the cached
     * values are kept. For example, include = {Promotion} with null incoming promotions yields an
     * empty PaymentPromotions rather than the cached ones.
     */
    private fun mergeWallets(
        incoming: PaymentWallets,
        existing: PaymentWallets?,
        include: Set<WalletItemType>
    ): PaymentWallets {
        return PaymentWallets(
            sollafenCreditInfo = incoming.sollafenCreditInfo ?: existing?.sollafenCreditInfo,
            bnplInfo = incoming.bnplInfo ?: existing?.bnplInfo,
            alvoRa = if (include.contains(WalletItemType.BnplSetting)) {
                incoming.alvoRa
            } else {
                existing?.alvoRa
            },
            promotions = when {
                include.contains(WalletItemType.Promotion) -> incoming.promotions ?: PaymentPromotions()
                else -> existing?.promotions
            }
        )
    }

    /**
     * Sorting gives a stable order, so {Promotion, BnplSetting} becomes ["BNPL_SETTING",
     * "PROMOTION"]. An empty set becomes null instead of an empty list.
     */
    private fun Set<WalletItemType>.toSettingNames(): List<String>? {
        return map {
            when (it) {
                WalletItemType.BnplSetting -> "BNPL_SETTING"
                WalletItemType.Promotion -> "PROMOTION"
            }
        }.sorted().ifEmpty {
            null
        }
    }
}
