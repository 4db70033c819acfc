/*
 * Reloads promotions for the given sections through the sequential section loader. It passes a
 * lookup of each section's current status by key, and the view model's updateSectionState as the
 * callback for results. Errors are printed.
 */
package discovery.ui.viewmodel

import discovery.domain.model.Section

class ReloadVisiblePromotionsBlock(
    private val viewModel: DiscoveryViewModel,
    private val list: List<Section>
) {
    suspend fun invoke() {
        try {
            viewModel.loadSectionsSequentiallyUseCase.reloadPromotions(
                list,
                { section -> viewModel.getSectionStatus(section.key) },
                viewModel::updateSectionState
            )
        } catch (e: Throwable) { e.printStackTrace() }
    }
}
