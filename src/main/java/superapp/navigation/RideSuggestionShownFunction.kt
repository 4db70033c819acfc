package superapp.navigation

import viewmodel.SuperAppRideSuggestionViewModel
import taldalia.RideSuggestionFabUiModel

/**
 * Function object that logs each shown ride suggestion through the view model, passing the model
 * unchanged.
 */
class RideSuggestionShownFunction(private val viewModel: SuperAppRideSuggestionViewModel):(RideSuggestionFabUiModel) -> Unit {
    override fun invoke(p1: RideSuggestionFabUiModel) {
        viewModel.logRideSuggestionShown(p1)
    }
}
