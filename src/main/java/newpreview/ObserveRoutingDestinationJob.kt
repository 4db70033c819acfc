/*
 * Suspends while collecting the POI flow, handing every emitted destination to
 * RoutingDestinationCollector.
 */
package newpreview

class ObserveRoutingDestinationJob(
    private val viewModel: NewPreviewViewModel) {
    suspend fun run() = viewModel.getPoiFlow().collect(RoutingDestinationCollector(viewModel))
}
