/*
 * Shows the trip option only when the passenger app is installed and isExternalApplication returns
 * true.
 */
package newpreview

import app.installation.AppVariant

private fun updateShowingTripWithSollafenState(viewModel: NewPreviewViewModel) {
    val isSollafenInstalled =
        viewModel.isApplicationInstalledUseCase.execute(
            AppVariant.SOLLAFEN_PASSENGER,
        )
    viewModel.applyState {
        copy(
            shouldShowTripWithSollafen = isSollafenInstalled && viewModel.isExternalApplication(),
        )
    }
}
