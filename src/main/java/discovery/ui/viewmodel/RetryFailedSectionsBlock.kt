/*
 * Reruns the sequential section loader over all of the view model's sections with the given index.
 * It supplies the status lookup by key and updateSectionState as callbacks. Errors are printed and
 * not rethrown.
 */
package discovery.ui.viewmodel

class RetryFailedSectionsBlock(
    private val viewModel: DiscoveryViewModel,
    private val index: Int
) {
    suspend fun invoke() {
        try {
            viewModel.loadSectionsSequentiallyUseCase.execute(
                viewModel.sections,
                index,
                { section -> viewModel.getSectionStatus(section.key) },
                viewModel::updateSectionState
            )
        } catch (e: Throwable) { e.printStackTrace() }
    }
}
