/*
 * Collects the view model's routes flow into a RouteStateCollector, suspending while the flow
 * emits.
 */
package bottomsheetscaffold

class RoutesFlowCollectJob(
    private val vm: PreviewViewModel
) {
    suspend fun execute() {
        vm.getRoutesFlow().collect(RouteStateCollector(vm))
    }
}
