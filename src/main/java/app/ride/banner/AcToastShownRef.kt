/*
 * Wraps the top bar view model's onAcToastShown call as a no-argument function object.
 */
package app.ride.banner

import app.bottomsheet.guide.RideRedesignedBottomSheetTopBarViewModel

private class AcToastShownRef(private val viewModel: RideRedesignedBottomSheetTopBarViewModel) : () -> Unit {
    override fun invoke() = viewModel.onAcToastShown()
}
