package superapp.navigation

import viewmodel.SuperAppRideSuggestionViewModel
import taldalia.RideSuggestionFabUiModel

/**
 * Function object that logs a ride suggestion click through the view model, passing the clicked
 * model unchanged.
 */
class RideSuggestionClickedFunction(private val viewModel: SuperAppRideSuggestionViewModel) : (RideSuggestionFabUiModel) -> Unit  {
    override fun invoke(p1: RideSuggestionFabUiModel) {
        viewModel.logRideSuggestionClicked(p1)
    }
}
