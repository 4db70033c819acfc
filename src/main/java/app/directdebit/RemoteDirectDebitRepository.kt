/*
 * Implements DirectDebitRepository by forwarding each operation to DirectDebitApi and turning the
 * responses into domain results. Two MutableStateFlows hold shared state. The contract state is
 * exposed through state() and updated by getContract, updateContract and deleteContract. Payment
 * results are set by updatePaymentResult and read through paymentResults. submitContract also
 * reads the current auto-charge flag from DirectDebitContractRepository's contract flow at the
 * moment it is called.
 */
package app.directdebit

import app.directdebit.di.PaymentResult
import app.directdebit.di.RedirectState
import app.profile2.DirectDebitConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import payment.directdebit.DirectDebitContractRepository
import payment.directdebit.directDebitContractFLow
import taxi.tap30.passenger.domain.entity.DirectDebitUserData
import taxi.sollafen.passenger.feature.directdebit.ConfirmPhoneNumberRequest
import taxi.sollafen.passenger.feature.directdebit.DirectDebitRegistration
import taxi.sollafen.passenger.feature.directdebit.PayDirectDebitRequest
import taxi.sollafen.passenger.feature.directdebit.RegisterPhoneNumberRequest
import taxi.sollafen.passenger.feature.directdebit.SubmitContractRequest
import taxi.sollafen.passenger.feature.directdebit.SubmitContractResponse
import taxi.sollafen.passenger.feature.directdebit.SollafenDirectDebitState
import taxi.sollafen.passenger.feature.directdebit.UpdateAutoRidePayRequest
import taxi.sollafen.passenger.feature.directdebit.UpdateContractRequest
import taxi.sollafen.passenger.feature.directdebit.UpdateContractResponse
import taxi.sollafen.passenger.feature.directdebit.UpdateContractStatus
import taxi.sollafen.passenger.feature.directdebit.toContract

class RemoteDirectDebitRepository(
    private val directDebitApi: DirectDebitApi,
    private val directDebitContractRepository: DirectDebitContractRepository
) : DirectDebitRepository {

    /**
     * Starts as null, so paymentResults emits nothing until a result is set, and filterNotNull
     * hides any later reset to null. Because StateFlow conflates equal values, setting an equal
     * result twice reaches collectors only once.
     */
    private val paymentResultFlow = MutableStateFlow<PaymentResult?>(null)

    /**
     * Starts as Unregistered and keeps that value until getContract or a contract-bearing
     * updateContract replaces it. Note that deleteContract sets Unknown, not Unregistered.
     */
    private val stateFlow = MutableStateFlow<SollafenDirectDebitState>(SollafenDirectDebitState.Unregistered)

    override suspend fun register(phoneNumber: String, nationalCode: String): DirectDebitRegistration {
        val response = directDebitApi.registerPhoneNumber(
            RegisterPhoneNumberRequest(
                phoneNumber = phoneNumber, ssn = nationalCode
            )
        )
        // Only the confirmationRequired flag is kept from the response; the rest of its data is
        // not returned.
        return DirectDebitRegistration(response.data.confirmationRequired)
    }

    override fun updatePaymentResult(paymentResult: PaymentResult?) {
        paymentResultFlow.value = paymentResult
    }

    override suspend fun confirmCode(phoneNumber: String, code: String) {
        directDebitApi.confirmPhoneNumber(ConfirmPhoneNumberRequest(phoneNumber = phoneNumber, code = code))
    }

    override suspend fun submitContract(request: SubmitContractRequest): SubmitContractResponse {
        // The auto-charge flag is recomputed on every call from the contract flow's current value,
        // so a change in that flow affects the next submission.
        val response = directDebitApi.submitContract(request, isAutoChargeDisabled())
        return SubmitContractResponse.Redirection(response.data.redirectUrl)
    }

    override suspend fun updateContract(
        request: UpdateContractRequest, directDebitConfig: DirectDebitConfig
    ): UpdateContractResponse {
        val data = directDebitApi.updateContract(request).data
        // State changes only when the response carries a contract. A null contract leaves the
        // previous state in place, whereas getContract sets Unknown in that case.
        data.contract?.run { stateFlow.value = SollafenDirectDebitState.Registered(this.toContract(directDebitConfig)) }
        return data
    }

    override suspend fun updateContractStatus(status: Boolean, config: DirectDebitConfig): UpdateContractResponse {
        // true maps to Active and false to Inactive. Routing through updateContract means a
        // returned contract updates the state flow in the same way.
        return updateContract(
            request = UpdateContractRequest(status = if (status) UpdateContractStatus.Active else UpdateContractStatus.Inactive),
            directDebitConfig = config
        )
    }

    override suspend fun deleteContract() {
        // The state is set only after the API call returns normally; if the call throws, the
        // previous state stays.
        directDebitApi.deleteContract().also { stateFlow.value = SollafenDirectDebitState.Unknown }
    }

    override suspend fun pay(amount: Int) {
        directDebitApi.pay(PayDirectDebitRequest(amount = amount))
    }

    override suspend fun updateAutoRidePay(autoRidePay: Boolean) {
        directDebitApi.updateAutoRidePay(UpdateAutoRidePayRequest(autoRidePay))
    }

    /**
     * A null redirectUrl becomes Completed, and any URL becomes Redirect. reissueContract and
     * noticeApiCall follow the same rule.
     */
    override suspend fun migrateToInRidePay(): RedirectState = directDebitApi.migrateToInRidePay().redirectUrl.let {
        if (it != null) RedirectState.Redirect(it) else RedirectState.Completed
    }

    override suspend fun reissueContract(): RedirectState = directDebitApi.reissueContract().redirectUrl.let {
        if (it != null) RedirectState.Redirect(it) else RedirectState.Completed
    }

    override suspend fun noticeApiCall(
        path: String?,
        requestBody: String
    ): RedirectState = directDebitApi.noticeApiCall(
        url = path,
        requestBody = requestBody.toRequestBody("application/json".toMediaType())
    ).redirectUrl.let {
        if (it != null) RedirectState.Redirect(it) else RedirectState.Completed
    }

    override suspend fun getContract(directDebitConfig: DirectDebitConfig): SollafenDirectDebitState = directDebitApi.getContract()
        .data
        .contract
        .let {
            // For example, a response with no contract yields Unknown. The following also
            // publishes whichever state is returned to stateFlow, so collectors of state() see the
            // same value the caller gets.
            if (it != null) {
                SollafenDirectDebitState.Registered(it.toContract(directDebitConfig))
            } else SollafenDirectDebitState.Unknown
        }
        .also { stateFlow.value = it }

    override fun state(): StateFlow<SollafenDirectDebitState> = stateFlow

    override fun paymentResults(): Flow<PaymentResult> = paymentResultFlow.filterNotNull()

    // True unless the stored contract has auto charge enabled.
    private fun isAutoChargeDisabled() =
        !((directDebitContractRepository.directDebitContractFLow.value as DirectDebitUserData?)?.hasAutoCharge == true)
}
