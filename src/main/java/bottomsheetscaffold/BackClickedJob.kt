/*
 * Emits Unit on the view model's pop-back flow to request navigating back.
 */
package bottomsheetscaffold

class BackClickedJob(
    private val vm: PreviewViewModel
) {
    suspend fun execute() {
        vm.shouldPopBackFlow.emit(Unit)
    }
}
