/*
 * Resolves a WalletViewModel with Koin's resolveViewModel over the activity-level view model store
 * and creation extras, so fragments in the same activity get the same instance, and
 * requireActivity throws when the fragment is detached.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier as a_2
import wallet.WalletViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

internal class SharedWalletProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        resolveViewModel(WalletViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}
