package taxi.tap30.passenger.feature.home.ridepreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import n3.getKoin
import q3.NZV
import q3.getViewModel
import viewmodel.RidePreviewViewModel

class RidePreviewViewModelProvider(
 private val fragment: Fragment,
 private val qualifier: b4.NZV?,
 private val scope: d4.NZV?,
 private val parameters: (() -> Any?)?,
 private val extraParameters: (() -> Any?)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel = with(fragment.getKoin()) {
        // The label reads this provider's scope, not any member of the Koin receiver; with no
        // scope given, the default scope is used.
        val resolvedScope = this@RidePreviewViewModelProvider.scope?.let { it } ?: getDefaultScope()
        getViewModel(NZV(RidePreviewViewModel::class, fragment, resolvedScope, qualifier, parameters, extraParameters))
    }
}
