/*
 * Starts the view model's sequential section loading at the given index, passing callbacks that
 * read a section's status by key and write updates back; errors are printed and swallowed.
 */
package discovery.ui.viewmodel

class OnSectionVisibleJob(
    private val viewModel: DiscoveryViewModel,
    private val index: Int
) {

    suspend operator fun invoke() {
        try {
            viewModel.loadSectionsSequentiallyUseCase.execute(
                sections = viewModel.sections,
                startIndex = index,
                getSectionState = { section -> viewModel.getSectionStatus(section.key) },
                updateSectionState = viewModel::updateSectionState
            )
        } catch (err: Throwable) {
            err.printStackTrace()
        }
    }
}
