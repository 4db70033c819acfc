/*
 * Drives ExternalWalletViewModel in ride for an amount of 41_000, with a PaymentSetting and an
 * AppConfig parsed from JSON so that the wallet list shows a WalletItemState.TaraItem. Selecting
 * that item and submitting calls UpdatePaymentMethodUseCase with PurchaseMethod.TaraIPG and the
 * amount. The first test collects navigateToTara to see the amount paired with the returned
 * transaction's "T1". The second keeps the update suspended forever to check that a second submit
 * starts no new update. Collaborators the tests do not inspect are Java proxies from answering.
 */
package wallet.external.ui

import action.logger.UserEventLogger
import app.config4.GetAppConfigUseCase
import app.credit.CreditDataStore
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.testing.awaitOnMainLooper
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import externalwallet.WalletItemState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.directdebit.DirectDebitContractRepository
import payment.directdebit.GetDirectDebitContractUseCase
import payment.directdebit.UpdatePaymentMethodUseCase
import tara.wallet.ExternalWalletPayRepository
import tara.wallet.PayTaraIpgUseCase
import taxi.tap30.passenger.domain.entity.AppConfig
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PaymentTransactionType
import taxi.tap30.passenger.domain.entity.PurchaseMethod

/** In ride, the external-wallet sheet's Tara makes Tara the ride's payment and opens Tara's page with its token and the amount. */
@RunWith(RobolectricTestRunner::class)
class ExternalWalletViewModelTest {

    /**
     * Every method of T returns answer's result for the method's name, which is null by default.
     */
    private inline fun <reified T> answering(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun taraInRideChangesTheRidesPaymentToTara() {
        val updates = mutableListOf<Pair<PurchaseMethod, Long>>()
        // Gson fills only taraWalletInfo, marking the user eligible and not registered.
        val setting = Gson().fromJson("""{"taraWalletInfo":{"isEligible":true,"isRegistered":false}}""", PaymentSetting::class.java)
        // Only taraNordeLor.enable is set in the config.
        val config = Gson().fromJson("""{"taraNordeLor":{"enable":true}}""", AppConfig::class.java)
        // The credit store answers every call with a flow of setting and the contract repository
        // with a flow of null, while the collaborators built with a bare answering() answer null
        // to every call.
        val viewModel = ExternalWalletViewModel(
            amount = 41_000,
            gallaRo = true,
            creditDataStore = answering<CreditDataStore> { MutableStateFlow(setting) },
            getDirectDebitContract = GetDirectDebitContractUseCase(answering<DirectDebitContractRepository> { MutableStateFlow(null) }),
            getAppConfigUseCase = object : GetAppConfigUseCase { override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(config) },
            submitWalletPaymentUseCase = PayTaraIpgUseCase(ExternalWalletPayRepository(answering())),
            updatePaymentMethodUseCase = object : UpdatePaymentMethodUseCase {
                // Records the method and amount, and returns the method with a transaction whose
                // second field is "T1".
                override suspend fun execute(purchaseMethod: PurchaseMethod, amount: Long) =
                    (purchaseMethod to PaymentTransaction(null, "T1", PaymentTransactionType.TARA_IPG)).also { updates += purchaseMethod to amount }
            },
            fetchPaymentSettingUseCase = answering(),
            errorParser = object : ErrorMessageParser { override fun parse(throwable: Throwable): String? = throwable.message },
            logUserEvent = UserEventLogger(answering()),
            offRideIncreaseBalanceUseCase = answering(),
            payDirectDebitUseCase = answering(),
            taraWalletRepository = answering(),
            coroutineDispatcherProvider = coroutineDispatcherProvider(),
        )
        var opened: Pair<Long, String>? = null
        // Collects navigateToTara from before the submit, so its emission is caught; the collector
        // lives as long as viewModelScope.
        viewModel.viewModelScope.launch { viewModel.navigateToTara.collect { opened = it } }
        // Waits until the wallet list has been built from the config and payment setting.
        awaitOnMainLooper { viewModel.currentState.externalWallets.any { it is WalletItemState.TaraItem } }
        viewModel.walletSelected(viewModel.currentState.externalWallets.first { it is WalletItemState.TaraItem })
        viewModel.submitPaymentClicked()
        awaitOnMainLooper { opened != null }

        // One update, with the view model's own amount of 41_000.
        assertEquals(listOf(PurchaseMethod.TaraIPG to 41_000L), updates)
        // Navigation carries the amount and the transaction's "T1".
        assertEquals(41_000L to "T1", opened)
    }

    /** A second tap on pay while Tara's request is still in flight starts no second payment. */
    @Test
    fun taraTappedTwiceWhileLoadingChangesThePaymentOnce() {
        val updates = mutableListOf<PurchaseMethod>()
        val setting = Gson().fromJson("""{"taraWalletInfo":{"isEligible":true,"isRegistered":false}}""", PaymentSetting::class.java)
        val config = Gson().fromJson("""{"taraNordeLor":{"enable":true}}""", AppConfig::class.java)
        // Built like the first test, except that the update never returns and every dispatcher the
        // provider hands out is Dispatchers.Unconfined.
        val viewModel = ExternalWalletViewModel(
            amount = 41_000,
            gallaRo = true,
            creditDataStore = answering<CreditDataStore> { MutableStateFlow(setting) },
            getDirectDebitContract = GetDirectDebitContractUseCase(answering<DirectDebitContractRepository> { MutableStateFlow(null) }),
            getAppConfigUseCase = object : GetAppConfigUseCase { override fun execute(): StateFlow<AppConfig?> = MutableStateFlow(config) },
            submitWalletPaymentUseCase = PayTaraIpgUseCase(ExternalWalletPayRepository(answering())),
            updatePaymentMethodUseCase = object : UpdatePaymentMethodUseCase {
                override suspend fun execute(purchaseMethod: PurchaseMethod, amount: Long): Pair<PurchaseMethod, PaymentTransaction?> {
                    // Records the call and then suspends until cancelled, so this first request
                    // stays in flight.
                    updates += purchaseMethod
                    awaitCancellation()
                }
            },
            fetchPaymentSettingUseCase = answering(),
            errorParser = object : ErrorMessageParser { override fun parse(throwable: Throwable): String? = throwable.message },
            logUserEvent = UserEventLogger(answering()),
            offRideIncreaseBalanceUseCase = answering(),
            payDirectDebitUseCase = answering(),
            taraWalletRepository = answering(),
            // Unconfined runs each request up to its wait at once, so both taps are counted before the asserts.
            coroutineDispatcherProvider = answering<CoroutineDispatcherProvider> { Dispatchers.Unconfined },
        )
        awaitOnMainLooper { viewModel.currentState.externalWallets.any { it is WalletItemState.TaraItem } }
        viewModel.walletSelected(viewModel.currentState.externalWallets.first { it is WalletItemState.TaraItem })
        viewModel.submitPaymentClicked()
        // The second tap arrives while the first update is still suspended.
        viewModel.submitPaymentClicked()

        // Only one update started, though submit was clicked twice.
        assertEquals(listOf(PurchaseMethod.TaraIPG), updates)
    }
}
