/*
 * Resolves a MetricsViewModel with Koin's resolveViewModel from the hosting activity's store and
 * creation extras, so it is shared across that activity's fragments, and the call fails through
 * requireActivity when no activity is attached.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.qualifier.Qualifier as a_2
import metrics.MetricsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

internal class SharedMetricsProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> jp.a_2)?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        resolveViewModel(MetricsViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}
