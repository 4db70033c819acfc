/*
 * Feeds every user location update into LocationStateCollector for the view model.
 */
package home2

internal class ObserveUserLocationJob(private val viewModel: HomeViewModel) {

    suspend fun execute() {
        viewModel.userLocationFlowUseCase.execute().collect(LocationStateCollector(viewModel))
    }
}
