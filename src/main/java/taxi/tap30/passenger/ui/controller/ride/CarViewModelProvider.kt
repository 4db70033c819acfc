package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import ep.a_2
import news.NewsState
import org.koin.core.parameter.ParametersDefinition
import ro.getSharedViewModel

/**
 * Resolves NewsState through getSharedViewModel on each call, passing qualifier and parameters
 * through unchanged.
 */
internal class CarViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val function: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel = fragment.getSharedViewModel(qualifier, NewsState::class, function)
}
