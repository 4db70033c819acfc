/*
 * Payment wallet settings: a suspending remote fetch for a set of wallet types, a StateFlow to
 * observe them, and a logout hook.
 */
package passenger.repository;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import paymentwallet.PaymentSettingsInfo;
import paymentwallet.WalletType;

public interface PaymentWalletRepository {
    Object getRemotePaymentWallets(Set<? extends WalletType> walletTypes, String source, Continuation<? super PaymentSettingsInfo> continuation);

    StateFlow<PaymentSettingsInfo> observePaymentWallets();

    /**
     * Called when the user logs out, so wallet state is reset for that event.
     */
    void userLoggedOut();
}
