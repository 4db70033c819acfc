/*
 * Builds PackageValue with fixed fakes and a dispatcher that drops every block it is given. It
 * then checks only what the constructor set synchronously. The payment settings already hold a
 * BNPL contract, so the flow must start without loading and at the Loaded(true) destination. The
 * action executor must receive nothing.
 */
package bnplviewmodel

import app.config4.GetAppConfigUseCase
import app.dispatch.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.flow.MutableStateFlow
import map.state.Loaded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.directdebit.ActionExecutor
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.DirectDebitConfigs
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Recharge

@RunWith(RobolectricTestRunner::class)
class PackageValueTest {

    // Holds the observer's coroutine unrun: BNPLNavGraph picks its start route on the first composition.
    private val held = object : CoroutineDispatcher() {
        // The block is dropped, so no launched coroutine ever starts, and any state the assertions
        // see came from construction alone.
        override fun dispatch(context: CoroutineContext, block: Runnable) = Unit
    }
    private val dispatchers = object : DispatcherProvider {
        override fun uiDispatcher() = held
        override fun immediateDispatcher() = held
        override fun ioDispatcher() = held
        override fun bgDispatcher() = held
    }

    @Test
    fun anActiveContractAlreadyHeldStartsTheFlowAtHome() {
        val contract = Contract(
            Recharge(null, null, null, null), 500_000L, null, 0L, null, "PayLater", null,
            Contract.Details("PayLater", "PayLater", "", "", null),
        )
        // Only bnplInfo matters here, since it carries the contract. The other settings just
        // satisfy the constructor.
        val setting = PaymentSetting(
            directDebitConfigs = DirectDebitConfigs(autoChargeMinThreshold = 0),
            sollafenCreditInfo = CreditInfo("0", 0L, 1f, emptyList()),
            bnplInfo = BNPLUserSetting(null, true, contract, 1, null),
            taraWalletInfo = null,
            externalWallets = null,
        )
        val fetches = mutableListOf<Any>()
        // Each fake returns a flow that already holds its value, so a synchronous read in the
        // constructor sees it without collecting.
        val viewModel = PackageValue(
            object : GetPaymentSettingsUseCase { override fun execute() = MutableStateFlow<PaymentSetting?>(setting) },
            object : ActionExecutor { override fun execute(errorType: app.network2.ErrorType) { fetches += errorType } },
            object : GetAppConfigUseCase { override fun execute() = MutableStateFlow(null) },
            dispatchers,
        )

        assertFalse(viewModel.shouldStartWithLoading)
        assertEquals(Loaded(true), viewModel.currentState.destination)
        // fetches records each ErrorType passed to the executor, so an empty list means no action
        // ran.
        assertEquals(emptyList<Any>(), fetches)
    }
}
