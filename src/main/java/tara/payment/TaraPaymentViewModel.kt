/*
 * Drives a payment screen that charges a ride price to a Tara account. It loads the user's
 * accounts, sends a one-time code to the selected account, runs a per-second countdown after
 * sending, and submits the purchase. Every step writes into one immutable PaymentState through
 * applyState, and the UI reads derived flags such as buttonEnabled from it. Network work runs on
 * the IO dispatcher inside nested runCatching blocks: the inner one maps the result to Success or
 * Failure, and the outer one only logs what the handlers throw. A config flow decides whether the
 * code is required.
 */
package tara.payment

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.payment5.TaraAccount
import app.payment5.TaraErrorCode
import app.payment5.TaraPaymentError
import app.architecture.StatefulFlowViewModel
import app.resource.Failure
import app.field.FieldState
import app.resource.Idle
import app.resource.Loading
import resource.NoSendState
import resource.OtpSendState
import app.resource.Resource
import app.resource.Success
import resource.TimerFinishedState
import resource.TimerCountdownState
import app.field.updateData
import app.field.validate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payment.directdebit.ActionExecutor
import tara.wallet.GetTaraAccountsUseCase
import tara.wallet.PurchaseTaraIpgUseCase
import tara.wallet.SendTaraOtpUseCase
import tara.wallet.TaraIpgErrorParser

/**
 * ridePrice only seeds the initial state, while phoneNumber is passed both to the account lookup
 * and as the purchase token.
 */
class TaraPaymentViewModel(
    ridePrice: Long,
    private val phoneNumber: String?,
    private val getTaraAccountsUseCase: GetTaraAccountsUseCase,
    private val sendTaraOtpUseCase: SendTaraOtpUseCase,
    private val purchaseTaraRequestUseCase: PurchaseTaraIpgUseCase,
    private val fetchPaymentSetting: ActionExecutor,
    private val taraErrorParser: TaraIpgErrorParser,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val errorParser: ErrorMessageParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<TaraPaymentViewModel.PaymentState>(
    initialState = PaymentState(ridePrice = ridePrice),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Only startTimer assigns this, so a new countdown or an account switch can cancel the running
     * one.
     */
    private var timerJob: Job? = null

    /**
     * Both start at construction: config collection lives as long as viewModelScope, and accounts
     * load immediately.
     */
    init {
        observeRequestOtpConfig()
        getTaraAccounts()
    }

    /**
     * Ignored while a purchase is in flight. When the code is required but invalid, it re-runs
     * validation on the field and returns without sending anything.
     */
    fun attemptToPurchase() {
        if (currentState.purchaseState is Loading) return
        if (!currentState.isOtpValid() && !currentState.optionalOtp) {
            applyState { copy(otpCode = currentState.otpCode.validate()) }
            return
        }

        applyState { copy(purchaseState = Loading) }
        // The code is read before launching, so edits made after this call don't change what is
        // sent.
        val otp = currentState.otpCode.data

        applyState { copy(purchaseError = null) }

        viewModelScope.launch(ioDispatcher()) {
            // Anything escaping the result handlers is only logged
            runCatching {
                runCatching {
                    currentState.selectedAccount?.let { selectedWallet ->
                        purchaseTaraRequestUseCase.execute(
                            otp = otp,
                            accountNumber = selectedWallet.accountNumber,
                            token = phoneNumber
                        )
                    }
                }.onSuccess { response ->
                    fetchPaymentSetting.execute()
                    // Success is set only after fetchPaymentSetting returns. An exception from it
                    // skips onFailure, reaches the outer runCatching and is only logged, so
                    // purchaseState stays Loading.
                    applyState { copy(purchaseState = Success(Unit)) }
                }.onFailure { throwable ->
                    applyState {
                        // The same throwable goes through two parsers: errorParser gives the
                        // generic title, and taraErrorParser gives the typed error that
                        // hasInputError and purchaseFailed read.
                        copy(
                            purchaseState = Failure(
                                throwable = throwable,
                                title = errorParser.parse(throwable)
                            ),
                            purchaseError = taraErrorParser.parse(throwable)
                        )
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Does nothing while a send is pending or no account is selected.
     */
    fun attemptToSendOtp() {
        if (currentState.counterState is Loading) return

        val selectedWallet = currentState.selectedAccount ?: return
        applyState { copy(counterState = Loading) }

        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                runCatching {
                    sendTaraOtpUseCase.execute(accountNumber = selectedWallet.accountNumber)
                }.onSuccess { timerSeconds ->
                    applyState { copy(counterState = Success(timerSeconds)) }
                    // The returned seconds become both the counter state and the countdown start.
                    // For example, 60 yields ticks 60 down to 0 and then the finished state.
                    startTimer(timerSeconds)
                }.onFailure { throwable ->
                    applyState {
                        copy(
                            counterState = Failure(
                                throwable = throwable,
                                title = errorParser.parse(throwable)
                            )
                        )
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Lets the UI reload the accounts; each call starts a new load.
     */
    fun observeTaraAccounts() = getTaraAccounts()

    fun otpUpdated(code: String) {
        applyState { copy(otpCode = otpCode.updateData(code)) }
    }

    private fun getTaraAccounts() {
        applyState { copy(accountsState = Loading) }

        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // The first account becomes the selection. With an empty list, first() throws
                // inside onSuccess, and the outer runCatching only logs it, so accountsState stays
                // Loading.
                runCatching { getTaraAccountsUseCase.execute(phoneNumber) }
                    .onSuccess { accounts ->
                        applyState { copy(
                            accountsState = Success(accounts),
                            selectedAccount = accounts.first()
                        ) }
                    }
                    .onFailure { throwable ->
                        applyState {
                            copy(
                                accountsState = Failure(
                                    throwable = throwable,
                                    title = errorParser.parse(throwable)
                                )
                            )
                        }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Resets only the loading status; the list itself and the selection are kept.
     */
    fun resetAccountState() = applyState { copy(accountsState = Idle) }

    /**
     * Keeps accounts, selection and optionalOtp. timerJob is not cancelled, so a running countdown
     * keeps writing timerCounter after this reset.
     */
    fun resetState() {
        applyState { copy(
            otpCode = otpCode.updateData(""),
            counterState = Idle,
            timerCounter = NoSendState,
            purchaseState = Idle,
            purchaseError = null
        ) }
    }

    private fun observeRequestOtpConfig() {
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                getAppConfigUseCase.execute()
                    .collect { appConfig ->
                        val optionalOtp = appConfig?.let {
                            // OTP becomes optional only when the config and its taraNordeLor
                            // entry exist and enable is true. An optionalOtp of null counts as
                            // true, so only an explicit false keeps the OTP required.
                            it.taraNordeLor
                                ?.let { taraEnable ->
                                    taraEnable.enable &&
                                            (taraEnable.optionalOtp != false)
                                } ?: false
                        } ?: false
                        // Applied again on every config emission, so the purchase check and
                        // buttonEnabled follow config changes.
                        applyState { copy(optionalOtp = optionalOtp) }
                    }
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * Reselecting the same account is a no-op, and switching is refused during a purchase.
     * Otherwise the countdown is cancelled and the code, send status and purchase error are
     * cleared for the new account.
     */
    fun selectedWalletUpdated(taraAccount: TaraAccount) {
        if (taraAccount == currentState.selectedAccount) return
        if (currentState.purchaseState is Loading) return
        cancelTimer()
        applyState {
            copy(
                otpCode = otpCode.updateData(""),
                counterState = Idle,
                timerCounter = NoSendState,
                purchaseError = null,
                selectedAccount = taraAccount
            )
        }
    }

    /**
     * Cancelling first ensures only one job writes timerCounter. The loop emits timeSeconds + 1
     * values, one per second. A cancellation inside delay is caught by runCatching and printed, so
     * a cancelled run never sets TimerFinishedState.
     */
    private fun startTimer(timeSeconds: Long) {
        cancelTimer()
        timerJob = viewModelScope.launch(ioDispatcher()) {
            runCatching {
                for (counter in timeSeconds downTo 0) {
                    applyState { copy(timerCounter = TimerCountdownState(counter)) }
                    delay(1000)
                }
                applyState { copy(timerCounter = TimerFinishedState) }
            }.onFailure { it.printStackTrace() }
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    @Stable
    data class PaymentState(
        val accountsState: Resource<List<TaraAccount>> = Idle,
        val ridePrice: Long = 0,
        val otpCode: FieldState<String> = FieldState(),
        val counterState: Resource<Long> = Idle,
        val timerCounter: OtpSendState<Long> = NoSendState,
        val purchaseState: Resource<Unit> = Idle,
        val purchaseError: TaraPaymentError? = null,
        val selectedAccount: TaraAccount? = null,
        val optionalOtp: Boolean = false
    ) {
        /**
         * Runs for every copy, so each new state installs the check on its field. A code is
         * complete only at exactly 6 characters, and null is treated as empty.
         */
        init {
            otpCode.setValidation { isOtpComplete(otpCode.data) }
        }

        /**
         * When the code is required, this follows field validity. When it is optional, loaded
         * accounts are enough.
         */
        val buttonEnabled =
            if (!optionalOtp) otpCode.isValid
            else accountsState is Success

        val accounts = accountsState.map { accounts ->
            accounts.toImmutableList()
        }

        /**
         * True only when the error type equals the insufficient-balance code's param.
         */
        val hasInputError =
            purchaseError != null && purchaseError.type == TaraErrorCode.TarAccountBalanceIsInsufficient.param

        /**
         * True for the request-failed or request-unknown types. A null error gives false.
         */
        val purchaseFailed = purchaseError?.type == TaraErrorCode.TaraWalletPurchaseRequestFailed.param
                || purchaseError?.type == TaraErrorCode.TaraWalletPurchaseRequestIsUnknown.param

        private fun isOtpComplete(it: String?): Boolean {
            val otp = it ?: ""
            return otp.isNotEmpty() && otp.length == 6
        }

        /**
         * attemptToPurchase reads this only when the code is not optional.
         */
        fun isOtpValid() = otpCode.isValid

        /**
         * The output is labelled State rather than with the class name.
         */
        override fun toString(): String =
            "State(accountsState=$accountsState, ridePrice=$ridePrice, otpCode=$otpCode, " +
                "counterState=$counterState, timerCounter=$timerCounter, purchaseState=$purchaseState, " +
                "purchaseError=$purchaseError, selectedAccount=$selectedAccount, optionalOtp=$optionalOtp)"
    }
}
