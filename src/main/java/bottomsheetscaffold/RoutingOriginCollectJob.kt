/*
 * Collects the view model's routing-origin flow into an OriginLocationCollector, suspending while
 * it emits.
 */
package bottomsheetscaffold

class RoutingOriginCollectJob(
    private val vm: PreviewViewModel
) {
    suspend fun execute() {
        vm.getRoutingOriginFlow().collect(OriginLocationCollector(vm))
    }
}
