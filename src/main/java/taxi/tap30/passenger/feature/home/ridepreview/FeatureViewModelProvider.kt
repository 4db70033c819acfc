/*
 * Resolves a FeatureViewModel through the Koin instance reached from the fragment. Resolution
 * happens only when the function is invoked, so callers can defer it.
 */
package taxi.tap30.passenger.feature.home.ridepreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import feature.FeatureViewModel
import n3.getKoin
import q3.NZV
import q3.getViewModel

/**
 * ViewModel resolver for Feature ViewModel class, using Koin Core
 */
class FeatureViewModelProvider(
 private val fragment: Fragment,
 private val qualifier: b4.NZV?,
 private val scope: d4.NZV?,
 private val parameters: (() -> Any?)?,
 private val extraParameters: (() -> Any?)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel = with(fragment.getKoin()) {
        // An explicit scope takes precedence. When it is null, the Koin default scope is used.
        val resolvedScope = this@FeatureViewModelProvider.scope?.let { it } ?: getDefaultScope()
        // Passes the class, the fragment as owner, the scope, the qualifier and both parameter
        // suppliers to getViewModel.
        getViewModel(NZV(FeatureViewModel::class, fragment, resolvedScope, qualifier, parameters, extraParameters))
    }
}
