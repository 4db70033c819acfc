/*
 * State reducer that stores the given throwable in connectionError, wrapped as a Failure with a
 * fixed header title.
 */
package app.finding.ui

import app.resource.Failure

internal class ConnectionErrorStateUpdate(
    private val error: Throwable
) : (State2) -> State2 {
    override fun invoke(state: State2): State2 {
        return state.copy(
            connectionError = Failure(
                error = error,
                headerTitle = "خطا در ارتباط با سرور"
            )
        )
    }
}
