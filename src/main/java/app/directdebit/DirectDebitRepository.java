/*
 * Defines the domain-level contract for direct debit that sits above the HTTP layer. It exposes
 * the current direct-debit state as a StateFlow and a stream of payment results that callers feed
 * through updatePaymentResult. It also declares suspend operations for contract, payment and
 * registration that return domain types in place of raw DTOs. Several operations take a
 * DirectDebitConfig alongside their request.
 */
package app.directdebit;

import app.directdebit.di.PaymentResult;

import app.directdebit.di.RedirectState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import taxi.sollafen.passenger.feature.directdebit.DirectDebitRegistration;
import taxi.sollafen.passenger.feature.directdebit.SubmitContractRequest;
import taxi.sollafen.passenger.feature.directdebit.SubmitContractResponse;
import taxi.sollafen.passenger.feature.directdebit.SollafenDirectDebitState;
import taxi.sollafen.passenger.feature.directdebit.UpdateContractRequest;
import taxi.sollafen.passenger.feature.directdebit.UpdateContractResponse;

import app.profile2.DirectDebitConfig;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface DirectDebitRepository {
    /**
     * A StateFlow always holds a current value, so collectors receive the latest state at once.
     */
    StateFlow<SollafenDirectDebitState> state();

    Flow<PaymentResult> paymentResults();

    /**
     * Supplies the values seen by paymentResults collectors.
     */
    void updatePaymentResult(PaymentResult paymentResult);

    Object getContract(DirectDebitConfig directDebitConfig, Continuation<? super SollafenDirectDebitState> continuation);

    Object deleteContract(Continuation<? super Unit> continuation);

    Object submitContract(SubmitContractRequest submitContractRequest, Continuation<? super SubmitContractResponse> continuation);

    Object updateContract(UpdateContractRequest updateContractRequest, DirectDebitConfig directDebitConfig, Continuation<? super UpdateContractResponse> continuation);

    Object pay(int amount, Continuation<? super Unit> continuation);

    /**
     * Takes the same config and returns the same response type as updateContract, with just an
     * active flag in place of a full request.
     */
    Object updateContractStatus(boolean active, DirectDebitConfig directDebitConfig, Continuation<? super UpdateContractResponse> continuation);

    Object updateAutoRidePay(boolean enabled, Continuation<? super Unit> continuation);

    /**
     * Returns the registration result; confirmCode_uncyXxM then takes the same phone number
     * together with the code.
     */
    Object register_uncyXxM(String phoneNumber, String nationalCode, Continuation<? super DirectDebitRegistration> continuation);

    Object confirmCode_uncyXxM(String phoneNumber, String code, Continuation<? super Unit> continuation);

    Object reissueContract(Continuation<? super RedirectState> continuation);

    Object migrateToInRidePay(Continuation<? super RedirectState> continuation);

    /**
     * Accepts the body as a String, whereas the API method takes a RequestBody.
     */
    Object noticeApiCall(String url, String body, Continuation<? super RedirectState> continuation);
}
