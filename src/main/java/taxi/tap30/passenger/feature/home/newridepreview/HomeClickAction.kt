/*
 * Home-button lambda: notifies the view model, then opens the super app from the dialog's host
 * activity.
 */
package taxi.tap30.passenger.feature.home.newridepreview

class HomeClickAction(private val dialog: PeykTransitionBottomSheetDialog): Function0<Unit> {
    override fun invoke(): Unit {
        dialog.viewModel.homeButtonClicked()
        dialog.mainNavigator.navigateToSuperApp(activity = dialog.requireActivity())
    }
}
