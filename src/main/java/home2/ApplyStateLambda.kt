package home2

import home2.HomeViewModel.State

// Refreshes the back button visibility from the external application check.
internal class ApplyStateLambda(private val viewModel: HomeViewModel) : (State) -> State {
    override fun invoke(applyState: State): State {
        // The check runs on every apply; copy keeps every other state field unchanged.
        return applyState.copy(shouldShowBackButton = viewModel.isExternalApplicationUseCase.execute())
    }
}
