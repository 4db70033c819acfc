package superapp.navigation

import viewmodel.SuperAppDalraToViewModel
import taldalia.DalraToFabUiModel

/**
 * Function object that logs a ride suggestion click through the view model, passing the clicked
 * model unchanged.
 */
class DalraToClickedFunction(private val viewModel: SuperAppDalraToViewModel) : (DalraToFabUiModel) -> Unit  {
    override fun invoke(p1: DalraToFabUiModel) {
        viewModel.logDalraToClicked(p1)
    }
}
