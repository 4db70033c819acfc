/*
 * Resolves a TripViewModel through Koin's resolveViewModel bound to the host activity's store and
 * default creation extras, so it is activity-shared, and invoking it while the fragment has no
 * activity throws from requireActivity.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier as a_2
import rideextras.TripViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

internal class SharedTripProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    override fun invoke(): ViewModel = resolveViewModel(TripViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}
