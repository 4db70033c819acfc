/*
 * Builds WalletPayViewModel from Koin-supplied dependencies, except for a PaymentPromotionUseCase
 * fed one fixed payment setting that carries a promotion. Once the state shows the promotion, the
 * test calls promotionClicked. It then reads the primary analytics logger's stored events.
 * Filtered to the one-tap promotion prefix, these must be exactly the shown event followed by the
 * click event, in that order.
 */
package screen

import analytics4.AnalyticsTracker
import app.testing.awaitOnMainLooper
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.bnpl.PaymentPromotion
import taxi.tap30.passenger.launcher.ApplicationCase
import wallet.usecase.PaymentPromotionUseCase

/** A tap on the wallet's one-tap promotion is logged as a click, apart from the promotion being shown. */
class WalletPayViewModelTest : ApplicationCase() {

    @Test
    fun aPromotionTapIsLoggedAsAClick() {
        val promotion = PaymentPromotion("Pay in one tap", "", "#FFFFFF", "#E0E0E0",
            PaymentPromotion.Button("Activate", PaymentPromotion.Action.Redirect("https://pay.example/one-tap")), "wallet")
        // Gson fills only the three nested objects, with every other field left as Gson leaves it.
        // copy then sets the promotion.
        val setting = Gson().fromJson("""{"directDebitConfigs":{},"sollafenCreditInfo":{},"bnplInfo":{}}""", PaymentSetting::class.java).copy(promotion = promotion)
        // Every execute call returns a new flow that already holds the setting.
        val settings = object : GetPaymentSettingsUseCase { override fun execute(): StateFlow<PaymentSetting?> = MutableStateFlow(setting) }
        val koin = GlobalContext.get()
        val viewModel = WalletPayViewModel(koin.get(), PaymentPromotionUseCase(settings), koin.get(), koin.get(), koin.get(),
            koin.get(), koin.get(), koin.get(), koin.get())
        // awaitOnMainLooper reports whether the condition became true, so a promotion that never
        // appears fails here.
        assertTrue(awaitOnMainLooper { viewModel.currentState.promotion != null })

        viewModel.promotionClicked()

        // The prefix filter drops unrelated events. The exact list also rules out a second shown
        // event, or a click being logged in place of the shown event.
        assertEquals(listOf("sollafen_pay_one_tap_promotion_shown", "sollafen_pay_one_tap_promotion_button_clicked"),
            AnalyticsTracker.getPrimaryLogger().dataStore.events.map { it.key }.filter { it.startsWith("sollafen_pay_one_tap_promotion") })
    }
}
