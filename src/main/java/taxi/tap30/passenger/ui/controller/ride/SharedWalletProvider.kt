package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kp.a_2
import wallet.WalletViewModel
import xo.getSharedViewModel

internal class SharedWalletProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    /**
     * Resolves WalletViewModel anew per invocation; the nullable qualifier and parameter supplier
     * are forwarded unchanged.
     */
    override fun invoke(): ViewModel =
        getSharedViewModel(fragment, qualifier, WalletViewModel::class, parameters)
}
