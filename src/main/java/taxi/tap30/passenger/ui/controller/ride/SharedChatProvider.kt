/*
 * Resolves a ChatViewModel with Koin's resolveViewModel against the host activity's view model
 * store and default creation extras, so fragments of one activity share an instance, and throws
 * through requireActivity if the fragment is detached when invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import inridenews.ChatViewModel
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

internal class SharedChatProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        resolveViewModel(ChatViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}
