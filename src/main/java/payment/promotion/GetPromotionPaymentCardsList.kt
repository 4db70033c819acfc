package payment.promotion

import app.credit.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import payment.method.PaymentCard
import payment.method.PaymentMethod

/**
 * The promotion cards that follow the active cards: BNPL for an eligible passenger without a
 * contract (when the payment setting carries its promotion) and Tara for an eligible passenger
 * whose Tara wallet is not registered.
 */
class GetPromotionPaymentCardsList(
    private val creditDataStore: CreditDataStore
) {
    fun execute(): Flow<List<PaymentCard>> =
        creditDataStore.getPaymentSettingFlow().filterNotNull().map { paymentSetting ->
            buildList {
                val bnplInfo = paymentSetting.bnplInfo
                if (!paymentSetting.bnplIsActive && bnplInfo.isEligible) {
                    bnplInfo.promotion?.let { promotion ->
                        add(
                            PaymentCard.Promotion(
                                key = PaymentMethod.Bnpl,
                                complementaryInfo = BnplPromotionItem(promotion.title, promotion.button.text)
                            )
                        )
                    }
                }
                if (!paymentSetting.taraWalletIsActive && paymentSetting.taraWalletEligible) {
                    add(PaymentCard.Promotion(key = PaymentMethod.Tara, complementaryInfo = TaraPromotionItem))
                }
            }
        }.distinctUntilChanged()
}
