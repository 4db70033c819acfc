/*
 * State reducer that copies the given guide-text visibility, null included, into guideVisibility.
 */
package app.finding.ui

import ui.safeclick.GuideTextVisibility

internal class VisibilityStateUpdate(
    private val visibility: GuideTextVisibility?
) : (State2) -> State2 {
    override fun invoke(state: State2): State2 {
        return state.copy(guideVisibility = visibility)
    }
}
