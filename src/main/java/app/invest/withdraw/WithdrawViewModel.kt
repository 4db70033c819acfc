/*
 * Holds the withdraw screen's state as one immutable State that is replaced through applyState,
 * with each step tracked as a Resource. Two observers started at construction keep the balance and
 * the settlement info current. withDrawClicked loads settlement details and SSN status, then flags
 * navigation; requestWithdraw stores the amount with the use case's result, which confirmWithdraw
 * later submits. The UI acknowledges one-shot results through the shown and completed methods,
 * which reset them to Idle, so confirmWithdraw does nothing until requestWithdraw has produced
 * data.
 */
package app.invest.withdraw

import app.dispatch.CoroutineDispatcherProvider
import app.extensions.executeResultLoadable
import app.invest.withdraw.model.UserSettlementInfo
import app.invest.withdraw.model.WithdrawRequest
import app.invest.withdraw.usecase.CancelWithdrawUseCase
import app.invest.withdraw.usecase.GetWithdrawInfoUseCase
import app.invest.withdraw.usecase.GetWithdrawListUseCase
import app.invest.withdraw.usecase.SubmitWithdrawUseCase
import app.resource.Failure
import app.resource.Idle
import app.resource.Resource
import app.resource.Success
import app.ssn.state.UnauthorizedSync
import app.architecture.StatefulFlowViewModel
import account3.ProfileSource
import kotlinx.coroutines.flow.filterNotNull
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.WithdrawResult

internal class WithdrawViewModel(
    private val getUserSettlementUseCase: GetWithdrawInfoUseCase,
    private val withdrawUseCase: SubmitWithdrawUseCase,
    private val userSettlementFlowUseCase: CancelWithdrawUseCase,
    private val requestWithdrawUseCase: GetWithdrawListUseCase,
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    getUserProfileUseCase: ProfileSource,
    private val ssnAuthorizationUseCaseInterface: UnauthorizedSync,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<WithdrawViewModel.State>(
    State(phoneNumber = getUserProfileUseCase.invoke()?.phoneNumber.orEmpty()),
    coroutineDispatcherProvider,
) {

    init {
        // Both observers run for the view model's life; the settlement observer reuses the
        // ssnAuthorized already in state, so it keeps whatever withDrawClicked last resolved.
        observeUserSettlementChanges()
        observeBalance()
    }

    fun confirmWithdraw() {
        // Returns silently when no successful request is held, for example while it is loading,
        // after it failed, or after shownRequestErrors or withDrawClicked reset it to Idle.
        val withdrawRequest = currentState.withdrawRequest.data ?: return
        launch {
            executeResultLoadable(
                currentState = currentState.withdraw,
                onAction = { applyState { copy(withdraw = it) } },
                task = {
                    withdrawUseCase.execute(withdrawRequest.amount)
                },
            )
        }
    }

    fun observeBalance() {
        launch {
            getPaymentSettingsUseCase.execute()
                .collectSafely { paymentSetting: PaymentSetting? ->
                    applyState {
                        // Missing settings or missing credit info both give a balance of 0.
                        copy(currentBalance = paymentSetting?.sollafenCreditInfo?.amount ?: 0L)
                    }
                }
        }
    }

    fun observeUserSettlementChanges() {
        launch {
            userSettlementFlowUseCase.execute()
                .filterNotNull()
                .collectSafely { info ->
                    val ssnAuthorized = currentState.userSettlement.data?.ssnAuthorized ?: false
                    applyState {
                        copy(
                            userSettlement = Success(info.toState(ssnAuthorized))
                        )
                    }
                }
        }
    }

    /**
     * Also works on a null receiver, giving null card number, payment type and name but still the
     * given flag.
     */
    fun UserSettlement?.toState(ssnAuthorized: Boolean) = UserSettlementInfo(
        this?.cardNumber,
        this?.paymentType,
        this?.fullName,
        ssnAuthorized
    )

    fun requestWithdraw(
        withdraw: Long,
        cardNumber: String,
    ) {
        // The amount is paired with the use case's result so that confirmWithdraw later sends
        // exactly this amount.
        launch {
            executeResultLoadable(
                onAction = { applyState { copy(withdrawRequest = it) } },
                task = {
                    requestWithdrawUseCase.execute(
                        withdraw,
                        cardNumber
                    ).map { WithdrawRequest(withdraw, it) }
                },
                currentState = currentState.withdrawRequest
            )
        }
    }

    fun shownRequestErrors() {
        // Clears a successful request as well as an error, so confirmWithdraw then has nothing to
        // submit.
        applyState { copy(withdrawRequest = Idle) }
    }

    fun shownSettlementError() {
        // Only a Failure is reset, so settlement data that has loaded survives the error
        // acknowledgement.
        if (currentState.userSettlement is Failure) {
            applyState { copy(userSettlement = Idle) }
        }
    }

    fun withDrawClicked() {
        launch {
            // Clears the request, submission and navigation results of any earlier attempt before
            // loading, so stale values cannot drive the UI.
            applyState {
                copy(
                    withdrawRequest = Idle,
                    withdraw = Idle,
                    withdrawClickedNavigationReady = Idle
                )
            }
            executeResultLoadable(
                onAction = {
                    applyState {
                        copy(
                            userSettlement = it,
                            withdrawClickedNavigationReady = if (it is Success<*>) Success(Unit) else Idle
                        )
                    }
                },
                task = {
                    val userSettlement = getUserSettlementUseCase.execute()
                        .getOrElse { return@executeResultLoadable Result.failure(it) }
                    runCatching {
                        // ssnAuthorized is the negation of syncUnauthorized, and an exception from
                        // the sync becomes a failed Result through runCatching.
                        userSettlement.toState(
                            ssnAuthorized = !ssnAuthorizationUseCaseInterface.syncUnauthorized()
                        )
                    }
                },
                currentState = currentState.userSettlement,
            )
        }
    }

    fun withdrawClickCompleted() {
        // Resetting after navigation stops the same Success from triggering it again.
        applyState { copy(withdrawClickedNavigationReady = Idle) }
    }

    fun withdrawCompleted() {
        applyState { copy(withdraw = Idle) }
    }

    /**
     * phoneNumber is read once at construction and is empty when no profile is returned; every
     * Resource starts Idle and the balance starts at 0.
     */
    data class State(
        val phoneNumber: String,
        val userSettlement: Resource<UserSettlementInfo> = Idle,
        val withdrawRequest: Resource<WithdrawRequest> = Idle,
        val withdraw: Resource<WithdrawResult> = Idle,
        val withdrawClickedNavigationReady: Resource<Unit> = Idle,
        val currentBalance: Long = 0L,
    )
}
