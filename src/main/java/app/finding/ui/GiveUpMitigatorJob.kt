/*
 * Feeds auto-open mode emissions into GiveUpMitigatorCollector.
 */
package app.finding.ui

import app.autoopen.AutoOpenMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class GiveUpMitigatorJob(
    private val flow: Flow<AutoOpenMode>,
    private val viewModel: FindingDriverRedesignBottomSheetViewModel
) {
    suspend fun run() {
        flow
            .catch { throwable -> GiveUpMitigatorErrorHandler().handle(throwable) }
            .collect(GiveUpMitigatorCollector(viewModel))
    }
}
