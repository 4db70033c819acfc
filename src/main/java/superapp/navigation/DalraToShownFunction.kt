package superapp.navigation

import viewmodel.SuperAppDalraToViewModel
import taldalia.DalraToFabUiModel

/**
 * Function object that logs each shown ride suggestion through the view model, passing the model
 * unchanged.
 */
class DalraToShownFunction(private val viewModel: SuperAppDalraToViewModel):(DalraToFabUiModel) -> Unit {
    override fun invoke(p1: DalraToFabUiModel) {
        viewModel.logDalraToShown(p1)
    }
}
