/*
 * Looks up the current ride and, if the use case allows, waits three seconds, signals the
 * multiple-request dialog and logs an onboarding event. Any failure is printed.
 */
package app.finding.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal class MultipleRequestDialogLauncher(
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) {
    suspend operator fun invoke() {
        runCatching {
            // Failures in here are kept in the inner result, which rethrows them to the outer handler.
            runCatching {
                // A missing ride or id passes null to the use case.
                val rideId = viewModel.getRideUseCase.getRide().first()?.id?.id
                if (viewModel.shouldShowMultipleServiceDialogUseCase.execute(rideId)) {
                    // Set before the delay, so MultiRequestMappingCollector does not start
                    // observation again in the meantime.
                    viewModel.isObservingMultiRequests = true
                    delay(3000)
                    viewModel.currentState.shouldShowMultipleRequestDialog.emit(Unit)
                    viewModel.logUserEventUseCase.execute("cab_finding_multiple_request_open_onboarding")
                }
            }.getOrThrow()
        }.getOrElse { it.printStackTrace() }
    }
}
