package app.finding.ui

import app.finding.ui.FindingDriverRedesignBottomSheetViewModel.State as State2
import app.incentive.model.IncentiveDisplayText
import findingdriver.ui.model.IncentiveState

/**
 * A state transformation that applies incentive information to the current loading UI.
 */
class FingerInfoStateUpdate(
  private val incentive: IncentiveDisplayText
) : (State2) -> State2 {

  /**
   * Applies incentive information by enriching the loading UI with incentive state.
   *
   * @param state The current state of the view model.
   * @return A new state with updated loading UI that includes incentive information.
   */
  override fun invoke(state: State2): State2 {
    val currentLoadingUI = state.fingingLoadingUIModel
    
    // If there is no loading UI model, this stays null, so the incentive is dropped and no new
    // model is created.
    val updatedLoadingUI = currentLoadingUI?.copy(
      type = IncentiveState.Incentive(
        text = incentive.text,
        incentiveType = incentive.type
      )
    )
    
    return state.copy(fingingLoadingUIModel = updatedLoadingUI)
  }
}
