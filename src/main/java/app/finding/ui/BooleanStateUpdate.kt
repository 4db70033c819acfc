/*
 * State reducer that copies the given flag into the guideVisible field.
 */
package app.finding.ui

internal class BooleanStateUpdate(
    private val value: Boolean
) : (State2) -> State2 {
    override fun invoke(state: State2): State2 {
        return state.copy(guideVisible = value)
    }
}
