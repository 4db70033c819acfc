package superapp.navigation

import viewmodel.SuperAppDalraToViewModel

/**
 * Function object that logs the ride suggestion being hidden. It takes no arguments and only calls
 * the view model.
 */
class DalraToHiddenFunction(private val viewModel: SuperAppDalraToViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.logDalraToHidden()
    }
}
