/*
 * Each retry signal reloads the initial sections and then the visible ones, in that order;
 * upstream errors are printed and end collection.
 */
package discovery.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ObserveRetryRequestsJob(
    private val viewModel: DiscoveryViewModel,
    private val flow: Flow<Unit>
) {

    suspend operator fun invoke() {
        flow
            .catch { e -> e.printStackTrace() }
            .collect {
                viewModel.loadInitialSections()
                viewModel.loadVisibleSections()
            }
    }
}
