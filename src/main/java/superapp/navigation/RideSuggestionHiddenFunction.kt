package superapp.navigation

import viewmodel.SuperAppRideSuggestionViewModel

/**
 * Function object that logs the ride suggestion being hidden. It takes no arguments and only calls
 * the view model.
 */
class RideSuggestionHiddenFunction(private val viewModel: SuperAppRideSuggestionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.logRideSuggestionHidden()
    }
}
