/*
 * Reducer that sets isSollafenInstalled on a copy of the state, leaving every other field unchanged.
 */
package newpreview

internal class SollafenStateReducer(
    private val isInstalled: Boolean,
    private val viewModel: NewPreviewViewModel,
) : (NewPreviewViewModel.State2) -> NewPreviewViewModel.State2 {

    override fun invoke(state: NewPreviewViewModel.State2): NewPreviewViewModel.State2 {
        // Both must hold: installed but not external yields false.
        return state.copy(isSollafenInstalled = isInstalled && viewModel.isExternalApplication())
    }
}
