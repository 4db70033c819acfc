/*
 * Checks when an action given to runOnScheduleOnForeground runs. It waits for the first FOREGROUND
 * update and runs there once, and a later return to the foreground does not run it again. When the
 * app is already in the foreground, it runs during the call itself.
 */
package app.visibility

import org.junit.Assert.assertEquals
import org.junit.Test

class AppStateRepositoryTest {

    @Test
    fun scheduledActionRunsOnceTheAppComesToTheForeground() {
        val repository = AppStateRepository()
        var runs = 0

        repository.runOnScheduleOnForeground { runs++ }
        assertEquals(0, runs)

        repository.updateState(AppStateRepository.VisibilityState.FOREGROUND)
        assertEquals(1, runs)

        repository.updateState(AppStateRepository.VisibilityState.BACKGROUND)
        repository.updateState(AppStateRepository.VisibilityState.FOREGROUND)
        assertEquals(1, runs)
    }

    @Test
    fun actionRunsAtOnceInTheForeground() {
        val repository = AppStateRepository()
        repository.updateState(AppStateRepository.VisibilityState.FOREGROUND)
        var runs = 0

        repository.runOnScheduleOnForeground { runs++ }

        assertEquals(1, runs)
    }
}
