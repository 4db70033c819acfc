/*
 * Checks that the safety center's button action follows the safety status: InProgress gives
 * SafetyChat, and a later Enabled gives SafetyConfirmation. The status comes from a
 * MutableStateFlow served as GetSafetyStatusUseCase, so the test changes the view model's input by
 * assigning its value.
 */
package safety.bottomsheet

import app.dispatch.coroutineDispatcherProvider
import app.testing.awaitOnMainLooper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.mapping2.GetSafetyStatusUseCase
import safety.SafetyButtonAction
import editride.SafetyState

@RunWith(RobolectricTestRunner::class)
class SafetyCenterViewModelTest {

    private val safetyState = MutableStateFlow<SafetyState>(SafetyState.Idle)

    private val getSafetyStatus = object : GetSafetyStatusUseCase {
        override fun execute(): StateFlow<SafetyState> = safetyState
    }

    private fun SafetyCenterViewModel.awaitAction(expected: SafetyButtonAction) {
        // The wait's result is ignored, and the assertion after each call reports a mismatch if
        // the action never arrives.
        awaitOnMainLooper { currentState.safetyButtonAction == expected }
    }

    @Test
    fun safetyInProgressContinuesTheChatAndEndingItOffersANewRequest() {
        // The value is set before construction, so the first status the view model reads is
        // InProgress.
        safetyState.value = SafetyState.InProgress("agent on the way", null, null, "Azadi St.")
        val viewModel = SafetyCenterViewModel(getSafetyStatus, coroutineDispatcherProvider())

        viewModel.awaitAction(SafetyButtonAction.SafetyChat)
        assertEquals(SafetyButtonAction.SafetyChat, viewModel.currentState.safetyButtonAction)

        safetyState.value = SafetyState.Enabled()
        viewModel.awaitAction(SafetyButtonAction.SafetyConfirmation)
        assertEquals(SafetyButtonAction.SafetyConfirmation, viewModel.currentState.safetyButtonAction)
    }
}
