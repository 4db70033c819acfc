/*
 * Fetches payment wallets for a set of item types from the remote source, and separately exposes
 * wallets as an observable StateFlow.
 */
package app.state4;

import java.util.Set;

import payment2.PaymentWallets;
import payment2.WalletItemType;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface PaymentWalletRepository {
    Object getRemotePaymentWallets(
        final Set<? extends WalletItemType> types,
        final Continuation<? super PaymentWallets> continuation
    );

    StateFlow<PaymentWallets> observePaymentWallets();
}
