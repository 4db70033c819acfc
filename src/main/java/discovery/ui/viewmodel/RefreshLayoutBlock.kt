/*
 * Asks the layout repository to fetch the remote layout and update its cache, and prints any
 * thrown error.
 */
package discovery.ui.viewmodel

class RefreshLayoutBlock(
    private val viewModel: DiscoveryViewModel
) {
    suspend fun invoke() {
        try {
            viewModel.layoutRepository.fetchRemoteAndUpdateCache()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
