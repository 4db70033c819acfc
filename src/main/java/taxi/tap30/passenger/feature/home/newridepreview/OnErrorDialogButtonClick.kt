/*
 * Handles the error-dialog button by logging gateway errors and then sending the user to the super
 * app.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.view.View
import errors.RidePreviewErrorType
import navigation.AppNavigator
import resources.R

class OnErrorDialogButtonClick(
    private val errorType: RidePreviewErrorType,
    private val screen: RidePreviewScreen
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Both gateway error types log the same event with the ride id and the localized main-page
        // label, while other error types skip logging.
        if (errorType == RidePreviewErrorType.CabGatewayError) {
            screen.viewModel().logGatewayErrorDialogButtonClick(
                screen.getRideId(),
                screen.requireContext().getString(R.string.main_page)
            )
        }

        if (errorType == RidePreviewErrorType.InterCityGatewayError) {
            screen.viewModel().logGatewayErrorDialogButtonClick(
                screen.getRideId(),
                screen.requireContext().getString(R.string.main_page)
            )
        }
        // The navigator is resolved on first access on the next line and is cached only for this
        // click.
        val appNavigation: AppNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(screen, null, null))
        appNavigation.navigateToSuperApp(screen.requireActivity())
    }

}
