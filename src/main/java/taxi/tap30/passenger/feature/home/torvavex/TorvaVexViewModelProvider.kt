package taxi.tap30.passenger.feature.home.torvavex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import n3.getKoin
import q3.NZV
import q3.getViewModel
import viewmodel.TorvaVexViewModel

class TorvaVexViewModelProvider(
 private val fragment: Fragment,
 private val qualifier: b4.NZV?,
 private val scope: d4.NZV?,
 private val parameters: (() -> Any?)?,
 private val extraParameters: (() -> Any?)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel = with(fragment.getKoin()) {
        // The label reads this provider's scope, not any member of the Koin receiver; with no
        // scope given, the default scope is used.
        val resolvedScope = this@TorvaVexViewModelProvider.scope?.let { it } ?: getDefaultScope()
        getViewModel(NZV(TorvaVexViewModel::class, fragment, resolvedScope, qualifier, parameters, extraParameters))
    }
}
