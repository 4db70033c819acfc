package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

private class SharedViewModelProviderA(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<RidePreviewViewModel> {
    /**
     * requireActivity throws if the fragment is not attached, so this should only be invoked after
     * attachment.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): RidePreviewViewModel =
        resolveViewModel(RidePreviewViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters as ParametersDefinition?)
}
