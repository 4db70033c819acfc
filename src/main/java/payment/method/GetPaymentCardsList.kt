package payment.method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import payment.promotion.GetPromotionPaymentCardsList

/**
 * combine emits nothing until both sources have emitted at least once. After that, each new value
 * from either source is paired with the latest value of the other.
 */
class GetPaymentCardsList(
    private val getActivePaymentCardsList: GetActivePaymentCardsList,
    private val getPromotionPaymentCardsList: GetPromotionPaymentCardsList
) {
    /**
     * Retrieves a flow of a list of payment cards, combining both active payment cards
     * and promotion payment cards.
     *
     * The resulting flow emits a new list whenever updates occur in either the active
     * payment cards or the promotion payment cards; consecutive equal lists are skipped.
     *
     * @return A Flow emitting a list of PaymentCard objects, where the active cards come
     * first, followed by the promotion cards.
     */
    fun execute(): Flow<List<PaymentCard>> =
        combine(
            getActivePaymentCardsList.execute(),
            getPromotionPaymentCardsList.execute()
        ) { activeCards, promotions ->
            // The active cards come first, followed by the promotion cards
            activeCards + promotions
        }.distinctUntilChanged()
}
