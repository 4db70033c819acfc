/*
 * Lazily resolves a NewsViewModel through Koin, using the fragment's Koin scope, and keeps it in
 * the host activity's ViewModelStore so the activity's fragments share it.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import news.NewsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Shared lazy provider for [NewsViewModel].
 */
internal class NewsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Needs an attached fragment, since requireActivity throws otherwise. The null key stores
        // the model under its class, so repeat calls reuse it.
        return resolveViewModel(NewsViewModel::class, fragment.requireActivity().viewModelStore, null, fragment.requireActivity().defaultViewModelCreationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
