package app.directdebit

import app.directdebit.di.PaymentResult

import app.directdebit.di.RedirectState

import taxi.sollafen.passenger.feature.directdebit.DirectDebitRegistration
import taxi.sollafen.passenger.feature.directdebit.SubmitContractRequest
import taxi.sollafen.passenger.feature.directdebit.SubmitContractResponse
import taxi.sollafen.passenger.feature.directdebit.SollafenDirectDebitState
import taxi.sollafen.passenger.feature.directdebit.UpdateContractRequest
import taxi.sollafen.passenger.feature.directdebit.UpdateContractResponse

import app.profile2.DirectDebitConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * State is a StateFlow, so a new collector gets the latest contract state at once; payment
 * outcomes are a separate Flow.
 */
interface DirectDebitRepository {
    fun state(): StateFlow<SollafenDirectDebitState>

    fun paymentResults(): Flow<PaymentResult>

    fun updatePaymentResult(paymentResult: PaymentResult?)

    suspend fun getContract(directDebitConfig: DirectDebitConfig): SollafenDirectDebitState

    suspend fun deleteContract()

    suspend fun submitContract(request: SubmitContractRequest): SubmitContractResponse

    suspend fun updateContract(request: UpdateContractRequest, directDebitConfig: DirectDebitConfig): UpdateContractResponse

    suspend fun pay(amount: Int)

    suspend fun updateContractStatus(status: Boolean, config: DirectDebitConfig): UpdateContractResponse

    suspend fun updateAutoRidePay(autoRidePay: Boolean)

    suspend fun register(phoneNumber: String, nationalCode: String): DirectDebitRegistration

    suspend fun confirmCode(phoneNumber: String, code: String)

    /**
     * Reissue and migrate yield a RedirectState rather than the API's response DTO.
     */
    suspend fun reissueContract(): RedirectState

    suspend fun migrateToInRidePay(): RedirectState

    /**
     * body is a plain String here, while the API takes a RequestBody, so implementations must
     * convert it before calling.
     */
    suspend fun noticeApiCall(path: String?, requestBody: String): RedirectState
}
