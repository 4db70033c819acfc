package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import ridepreview.viewmodel.RidePreviewViewModel

/**
 * Provides RidePreviewViewModel through getSharedViewModel with the stored qualifier and
 * parameters; the result is exposed only as a plain ViewModel.
 */
internal class InjectRidePreviewViewModel(private val fragment: Fragment, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<ViewModel> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel {
        return resolveViewModel(RidePreviewViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters as () -> Nothing)
    }
}
