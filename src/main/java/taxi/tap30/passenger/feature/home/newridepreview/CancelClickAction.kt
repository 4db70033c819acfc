/*
 * Cancel-button lambda: notifies the view model, then dismisses the dialog.
 */
package taxi.tap30.passenger.feature.home.newridepreview

class CancelClickAction(private val dialog: PeykTransitionBottomSheetDialog) : Function0<Unit> {
    override fun invoke(): Unit {
        dialog.viewModel.cancelButtonClicked()
        dialog.dismiss()
    }
}
