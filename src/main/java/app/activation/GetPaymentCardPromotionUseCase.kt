package app.activation

import datastore.HintsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import taxi.tap30.api.Hint

/** The BNPL card promotion among the fetched hints; null while there is none. */
class GetPaymentCardPromotionUseCase(private val hintsStore: HintsStore) : PaymentCardPromotionStream {
    override fun execute(): Flow<Hint.PaymentCardPromotion?> =
        hintsStore.observeHints().map { hints -> hints.paymentCardsPromotion?.firstOrNull { it.key == Hint.BelroRiaKey } }
}
