/*
 * Holds the state of a credit top-up screen: credit balance, direct debit contract state, the
 * amount typed or built from preset items, and the outcome of a payment. The init block starts
 * five collectors. Each non-null payment settings emission refreshes credit and may prefill an
 * auto-charge amount. The credit store's payment status is turned into the payment result.
 * Contract state is mapped into direct debit flags. Returning to the foreground refetches credit.
 * amountChanged, inRidePredefinedItemChanged, paymentMethodChanged and pay all return early while
 * payment is Loading. pay sends the amount through direct debit or IPG depending on the current
 * selection and contract status.
 */
package directdebit.credit

import androidx.compose.runtime.Stable
import app.android.ext.toIntOrZero
import app.compose.component.digitsOnly
import app.credit.CreditDataStore
import app.credit.hasCredit
import app.dispatch.CoroutineDispatcherProvider
import app.directdebit.domain.FetchContractUseCase
import app.directdebit.domain.LogOnlineChargeEvent
import app.directdebit.domain.ObserveDirectDebitState
import app.directdebit.domain.PayIPGUseCase
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import app.utils.clearErrors
import app.visibility.AppStateRepository
import auth.status.UserDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import payment.directdebit.ActionExecutor
import payment.directdebit.GetPaymentSettingsUseCase
import payment.directdebit.PayUseCaseContract
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.PaymentStatus
import taxi.sollafen.passenger.feature.directdebit.Contract
import taxi.sollafen.passenger.feature.directdebit.SollafenDirectDebitState
import taxi.sollafen.passenger.feature.directdebit.isActive

/**
 * autoChargeEnabled is read only by autoChargeRemainingAmount; with it false, settings updates
 * still refresh credit but never prefill an amount. The screen starts from State() defaults.
 */
internal class DebitCreditViewModel(
    private val autoChargeEnabled: Boolean,
    private val creditDataStore: app.credit.CreditDataStore,
    private val userDataStore: UserDataStore,
    private val fetchPaymentSettingUseCase: ActionExecutor,
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val payDirectDebitUseCase: PayUseCaseContract,
    private val payIPGUseCase: PayIPGUseCase,
    private val fetchContractUseCase: FetchContractUseCase,
    private val getDirectDebitContractState: ObserveDirectDebitState,
    private val backgroundStatusDataStore: AppStateRepository,
    private val errorParser: ErrorMessageParser,
    private val onlineChargeEventLoggerUseCase: LogOnlineChargeEvent,
    coroutineDispatcherProvider: app.dispatch.CoroutineDispatcherProvider
) : StatefulFlowViewModel<DebitCreditViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Each call below starts its own coroutine, so the order here is the order of subscription,
     * not of completion.
     */
    init {
        subscribeToCreditDataStore()
        getCredit()
        observeDirectDebitState()
        observeCreditPayment()
        observeApplicationState()
    }

    /**
     * Every non-null settings emission replaces credit with Success of its sollafenCreditInfo. The
     * returned Job is not kept by init.
     */
    private fun subscribeToCreditDataStore(): Job {
        return launch {
            getPaymentSettingsUseCase.execute().filterNotNull().collect {
                applyState {
                    currentState.copy(
                        credit = Success(it.sollafenCreditInfo)
                    )
                }
                // Runs after the credit write so the remaining amount is computed from the balance
                // just stored.
                autoChargeRemainingAmount()
            }
        }
    }

    private fun observeApplicationState() {
        launch {
            // drop(1) ignores the value present at subscription, so only a later switch back to
            // FOREGROUND triggers a credit fetch.
            backgroundStatusDataStore.state
                .drop(1) // Skip initial value on observing
                .filter { it == AppStateRepository.VisibilityState.FOREGROUND }
                .collect {
                    fetchCredit()
                }
        }
    }

    /**
     * Suspends until the first auth status that is past init, then fetches credit only when the
     * store has none yet.
     */
    private fun getCredit() {
        launch {
            execute {
                userDataStore
                    .userAuthStatusStream
                    .filter { it.isPastInit() }
                    .first()
                if (!creditDataStore.hasCredit()) runCatching { fetchCredit() }
            }
        }
    }

    /**
     * The store's payment status acts as a one-shot event for the screen.
     */
    fun observeCreditPayment() {
        launch {
            execute {
                creditDataStore.paymentStatus()
                    .filterNotNull()
                    .collect {
                        applyState { applyPaymentStatus(it) }
                        // Resetting to null stops the same status from being applied again;
                        // filterNotNull then drops that null.
                        creditDataStore.setPaymentStatus(null)
                    }
            }
        }
    }

    /**
     * Successful maps to Success(Completed). Rejected maps to a Failure carrying a bare Exception,
     * with the rejection's own title as the message.
     */
    private fun State.applyPaymentStatus(paymentStatus: PaymentStatus): State {
        return when (paymentStatus) {
            PaymentStatus.Successful -> {
                copy(
                    payment = Success(PaymentResult.Completed)
                )
            }
            is PaymentStatus.Rejected -> {
                copy(
                    payment = Failure(
                        throwable = Exception(),
                        title = paymentStatus.title
                    )
                )
            }
        }
    }

    /**
     * Unregistered hides the promotion and full page, then requests the contract. Registered
     * copies status, max amount and auto-charge from the contract, and keeps direct debit selected
     * only if the contract is active. Unknown shows the full page only when the previous state was
     * Unregistered. Both isAutoChargeAllowed calls and isInactiveDirectDebitState receive `this`,
     * the state before this copy. For example, a first Registered emission arriving after Unknown
     * gives false for the promotion and the button even when the contract allows it.
     */
    fun observeDirectDebitState() {
        launch {
            execute {
                getDirectDebitContractState
                    .execute()
                    .collect { promotionDisplayContactState ->
                        when (promotionDisplayContactState) {
                            is SollafenDirectDebitState.Unregistered -> {
                                applyState {
                                    copy(
                                        directDebitCreditState = DirectDebitCreditStates.Unregistered,
                                        shouldShowDirectDebitAutoChargePromotion = false,
                                        shouldShowDirectDebitFullPage = false
                                    )
                                }
                                getDirectDebit()
                            }
                            is SollafenDirectDebitState.Registered -> {
                                applyState {
                                    copy(
                                        directDebitCreditState = DirectDebitCreditStates.DirectDebitCreditState(
                                            promotionDisplayContactState.contract.status,
                                            promotionDisplayContactState.contract.maxTransactionAmount,
                                            promotionDisplayContactState.contract.autoCharge
                                        ),
                                        isDirectDebitSelected = isDirectDebitSelected &&
                                            promotionDisplayContactState.contract.isActive,
                                        shouldShowDirectDebitAutoChargePromotion = isAutoChargeAllowed(
                                            contract = promotionDisplayContactState.contract,
                                            debitCreditState = this
                                        ),
                                        shouldShowDirectDebitFullPage = false,
                                        canShowAutoChargeButton = isAutoChargeAllowed(
                                            contract = promotionDisplayContactState.contract,
                                            debitCreditState = this
                                        )
                                    )
                                }
                            }
                            is SollafenDirectDebitState.Unknown -> {
                                applyState {
                                    copy(
                                        directDebitCreditState = DirectDebitCreditStates.Unknown,
                                        shouldShowDirectDebitAutoChargePromotion = false,
                                        shouldShowDirectDebitFullPage = isInactiveDirectDebitState(this)
                                    )
                                }
                            }
                            null -> Unit
                        }
                    }
            }
        }
    }

    /**
     * True only for an active contract whose auto-charge is not yet enabled, and only when the
     * given state is not Unknown.
     */
    fun isAutoChargeAllowed(contract: Contract, debitCreditState: State): Boolean {
        return contract.isActive && contract.autoCharge.enable.not() &&
            debitCreditState.directDebitCreditState !is DirectDebitCreditStates.Unknown
    }

    fun isInactiveDirectDebitState(debitCreditState: State) =
        debitCreditState.directDebitCreditState is DirectDebitCreditStates.Unregistered

    /**
     * Errors escape through execute, not to the caller, because the work runs in its own launched
     * coroutine.
     */
    fun fetchCredit() {
        launch {
            execute {
                // Up to 3 attempts, 2 seconds apart
                var lastError: Exception? = null
                var attemptNumber = 0
                // Trace for repeated failures: attempt one fails, count becomes 1, wait 2 s.
                // Attempt two fails, count becomes 2, wait 2 s. Attempt three fails, count becomes
                // 3 and the error is rethrown. The most waited before giving up is 4 s.
                while (attemptNumber < 3) {
                    try {
                        fetchPaymentSettingUseCase.execute()
                        return@execute
                    } catch (error: Exception) {
                        lastError = error
                        attemptNumber++
                        if (3 <= attemptNumber) throw error
                        delay(2000)
                    }
                }
                throw lastError!!
            }
        }
    }

    /**
     * Non-digit characters are stripped, so the text "1,200" becomes "1200".
     */
    fun amountChanged(amount: String) {
        if (currentState.payment is Loading) return
        applyState { applyDigitsOnlyAmount(amount) }
    }

    private fun State.applyDigitsOnlyAmount(amount: String): State {
        return copy(payableAmount = amount.digitsOnly())
    }

    /**
     * Only error states are touched; resources that hold data or are loading pass through
     * clearErrors unchanged.
     */
    fun clearErrors() {
        applyState {
            copy(
                credit = credit.clearErrors(),
                rideInfo = rideInfo.clearErrors(),
                tippingInfo = tippingInfo.clearErrors(),
                payment = payment.clearErrors()
            )
        }
    }

    /**
     * Selecting a preset toggles it and adds its amount on top of typed text. Trace: payable "500"
     * with 200 selected, then tap 300. The 200 is removed, giving 300. Then 300 is added, giving
     * "600", and 300 becomes the selection. Tapping 300 again gives 600 − 300 = "300" with
     * selection 0.
     */
    fun inRidePredefinedItemChanged(amount: Int) {
        if (currentState.payment is Loading) return

        if (currentState.preDefinedSelectedAmount > 0) {
            applyState { applyRemainingAmount() }
        }

        if (amount != currentState.preDefinedSelectedAmount) {
            applyState { applyAmountIncrement(amount) }
            applyState { applyPredefinedSelected(amount) }
        } else {
            applyState { applyNoSelection() }
        }
    }

    /**
     * Prefills the shortfall between the ride's passenger share and current credit. For example,
     * share 12000 and credit 5000 give "7000". Credit above the share gives 0 and nothing is
     * written. It does nothing unless both credit and rideInfo hold data.
     */
    fun autoChargeRemainingAmount() {
        if (autoChargeEnabled.not()) return
        val credit = currentState.credit.data
        val rideInfo = currentState.rideInfo.data
        if (credit != null && rideInfo != null) {
            val remaining = (rideInfo.passengerShare - credit.amount).coerceAtLeast(0)
            if (remaining > 0) {
                amountChanged(remaining.toString())
            }
        }
    }

    fun pay() {
        if (currentState.payment is Loading) return

        // Text that is not a number counts as 0. Anything below minimumChargeAmount returns with
        // no state change, so "99" is ignored with the default minimum of 100.
        val amount = (currentState.payableAmount.toIntOrNull() ?: 0)
            .takeIf { it >= currentState.minimumChargeAmount }
            ?: return

        launch {
            // Loading is set first; the guards in the other input methods rely on it to block
            // edits during payment.
            applyState { copy(payment = Loading) }
            execute {
                // Direct debit is used only when it is selected and the contract status is Active.
                // Otherwise the payment falls back to IPG. After a direct debit payment, credit is
                // refreshed before returning the result.
                if (currentState.isDirectDebitSelected && currentState.isDirectDebitActive()) {
                    val result = directDebitPay(amount)
                    fetchCredit()
                    result
                } else {
                    payWithIpg(amount)
                }
            }
                .onSuccess {
                    // payment is already Success when amountChanged("") runs, so the Loading guard
                    // does not block clearing the field.
                    onlineChargeEventLoggerUseCase.execute(amount)
                    applyState {
                        copy(
                            payment = Success(it)
                        )
                    }
                    amountChanged("")
                }
                .onFailure {
                    it.printStackTrace()
                    // The error is kept as the throwable, with errorParser's text as the title
                    // shown to the user.
                    applyState {
                        copy(
                            payment = Failure(
                                throwable = it,
                                title = errorParser.parse(it)
                            )
                        )
                    }
                }
        }
    }

    private fun State.applyRemainingAmount(): State {
        val newAmount =
            currentState.payableAmount.toIntOrZero() - currentState.preDefinedSelectedAmount
        return copy(payableAmount = newAmount.toString())
    }

    private fun State.applyAmountIncrement(amount: Int): State {
        val newAmount = currentState.payableAmount.toIntOrZero() + amount
        return copy(payableAmount = newAmount.toString())
    }

    private fun State.applyPredefinedSelected(amount: Int): State {
        return copy(preDefinedSelectedAmount = amount)
    }

    private fun State.applyNoSelection(): State {
        return copy(preDefinedSelectedAmount = 0)
    }

    /**
     * Returns Completed whenever the use case returns; a thrown error reaches pay's onFailure
     * instead.
     */
    suspend fun directDebitPay(amount: Int): PaymentResult {
        payDirectDebitUseCase.execute(amount)
        return PaymentResult.Completed
    }

    suspend fun payWithIpg(amount: Int) = payIPGUseCase.execute(amount)

    fun paymentMethodChanged(directDebit: Boolean) {
        if (currentState.payment is Loading) return
        applyState { applyDirectDebitSelection(directDebit) }
    }

    /**
     * Selection can become true only when a contract state is present; Unregistered or Unknown
     * forces it to false whatever the user picked.
     */
    private fun State.applyDirectDebitSelection(
        directDebit: Boolean
    ): State {
        return copy(
            isDirectDebitSelected = currentState.directDebitCreditState is DirectDebitCreditStates.DirectDebitCreditState &&
                directDebit
        )
    }

    /**
     * A failed contract fetch is only printed; no state field changes here.
     */
    fun getDirectDebit() {
        launch {
            execute { fetchContractUseCase.execute() }
                .onFailure { it.printStackTrace() }
        }
    }

    fun shownPaymentCompleted() {
        applyState { resetPaymentState() }
    }

    private fun State.resetPaymentState(): State {
        return copy(payment = Idle)
    }

    /**
     * Clears the preset selection and payment result but leaves payableAmount as it is.
     */
    fun urlOpened() {
        applyState { resetUrlOpened() }
    }

    private fun State.resetUrlOpened(): State {
        return copy(
            preDefinedSelectedAmount = 0,
            payment = Idle
        )
    }

    /**
     * isDirectDebitSelected starts as true; pay still requires isDirectDebitActive before using
     * direct debit.
     */
    @Stable
    data class State(
        val credit: Resource<CreditInfo> = Idle,
        val directDebitCreditState: DirectDebitCreditStates = DirectDebitCreditStates.Unregistered,
        val payableAmount: String = "",
        val preDefinedSelectedAmount: Int = 0,
        val rideInfo: Resource<RideInfo> = Idle,
        val tippingInfo: Resource<Any> = Idle,
        val isDirectDebitSelected: Boolean = true,
        val payment: Resource<PaymentResult> = Idle,
        val minimumChargeAmount: Int = 100,
        val shouldShowDirectDebitAutoChargePromotion: Boolean = false,
        val shouldShowDirectDebitFullPage: Boolean = false,
        val autoChargeUpperBoundThreshold: Int? = null,
        val canShowAutoChargeButton: Boolean = false
    ) {

        /**
         * Same threshold as the guard in pay, so a view can disable its button for exactly the
         * amounts pay would ignore.
         */
        fun canPay(): Boolean {
            return (payableAmount.toIntOrNull() ?: 0) >= minimumChargeAmount
        }

        fun isDirectDebitActive(): Boolean {
            return directDebitCreditState is DirectDebitCreditStates.DirectDebitCreditState &&
                directDebitCreditState.status == Contract.Status.Active
        }

        /**
         * Among the states this file sets, only Unregistered makes this false; Unknown counts as
         * enabled.
         */
        fun isDirectDebitFeatureEnabled(): Boolean {
            return directDebitCreditState is DirectDebitCreditStates.DirectDebitCreditState ||
                directDebitCreditState is DirectDebitCreditStates.Unknown
        }
    }
}
