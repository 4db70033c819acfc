package app.finding.ui

import app.resource.Success
import kotlin.Unit

/**
 * State transformation that resets alert-related state to default values.
 */
object ResetAlertStateUpdate : (State2) -> State2 {
  /**
   * Applies alert state reset by setting isActionSheetActive to Success(Unit) and hiding the bottom sheet.
   *
   * @param state The current state of the view model.
   * @return A new [State2] with reset alert state and hidden bottom sheet.
   */
  override fun invoke(state: State2): State2 {
    // Only these two fields change; copy carries every other field of the state over unchanged.
    return state.copy(
      showingBottomSheet = false,
      isActionSheetActive = Success(Unit)
    )
  }
}
