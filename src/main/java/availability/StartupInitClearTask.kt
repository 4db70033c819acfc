/*
 * As an Action2, it only calls clear() on the startup coordinator it was given.
 */
package availability

import app.state3.Action2
import app.state3.StartupCoordinator

public class StartupInitClearTask(
    private val startupInitRepository: StartupCoordinator,
) : Action2 {
    override fun execute() {
        startupInitRepository.clear()
    }
}
