/*
 * Resolves NearbyViewModel through Koin in the hosting activity's ViewModelStore with the
 * activity's creation extras. Fragments of that activity asking with the same qualifier therefore
 * share one instance, while definitions come from this fragment's Koin scope. requireActivity
 * throws if the fragment is not attached, so invoke only after attachment.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import nearby.NearbyViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RideRequestScreenSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel =
        resolveViewModel(NearbyViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
}
