package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import inridenews.ChatViewModel
import kp.a_2
import xo.getSharedViewModel

internal class SharedChatProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    /**
     * Resolves ChatViewModel through getSharedViewModel with the fragment, qualifier and
     * parameters supplied here.
     */
    override fun invoke(): ViewModel =
        getSharedViewModel(fragment, qualifier, ChatViewModel::class, parameters)
}
