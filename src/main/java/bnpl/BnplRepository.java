/*
 * Declares the BNPL data operations: activation, general activation, registration, contract
 * cancellation, transaction listing, and debt payment inherited from DebtPaymentSource. Each
 * method takes a Kotlin Continuation and returns Object, the compiled shape of a suspend function,
 * which may hand back a suspension marker before the typed result arrives.
 */
package bnpl;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.activation.ActivationResponse;

import app.state4.DebtPaymentSource;

import taxi.tap30.passenger.domain.entity.BNPLUserSetting;

public interface BnplRepository extends DebtPaymentSource {
    Object activateBNPL(String str, String str2, Continuation<? super ActivationResponse> continuation);

    Object cancelContract(Continuation<? super Unit> continuation);

    Object generalActivate(Continuation<? super ActivationResponse> continuation);

    Object getTransactions(int i, int i2, Continuation<? super List<BnplTransaction>> continuation);

    @Override // app.state4.DebtPaymentSource
    Object payDebt(Continuation continuation);

    Object register(String str, Continuation<? super BNPLUserSetting> continuation);
}
