/*
 * Applies ApplyStateLambda once, refreshing shouldShowBackButton from the external-application
 * check.
 */
package home2

internal class UpdateExternalApplicationStatusJob(private val viewModel: HomeViewModel) {

    suspend fun execute() {
        viewModel.applyState(ApplyStateLambda(viewModel))
    }
}
