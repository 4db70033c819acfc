/*
 * Collects layout updates and hands each one to the view model's onSectionsLoaded; an upstream
 * error is printed and ends collection.
 */
package discovery.ui.viewmodel

import discovery.domain.model.DiscoveryLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ObserveLayoutJob(
    private val viewModel: DiscoveryViewModel,
    private val flow: Flow<DiscoveryLayout>
) {

    suspend operator fun invoke() {
        flow
            .catch { e -> e.printStackTrace() }
            .collect { viewModel.onSectionsLoaded(it) }
    }
}
