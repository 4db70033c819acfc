package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import taxi.tap30.passenger.feature.prebook.ui.PrebookViewModel

private class SharedViewModelProviderB(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<PrebookViewModel> {
    /**
     * requireActivity throws while the fragment is detached. The cast of parameters is not checked
     * against the function's return type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PrebookViewModel =
        resolveViewModel(PrebookViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters as ParametersDefinition?)
}
