package app.safety.onboarding2

import androidx.compose.runtime.Composable
import app.resource.Loading
import app.theme2.PassengerPreviewTheme
import safety.onboarding.SafetyOnboardingViewModel
import safetyonboarding.SafetyOnboardingProgressUiModel

/**
 * Preview only: both content fields are null and every callback is a no-op, in the Loading state.
 */
@Composable
private fun SafetyOnboardingScreenPreview() {
    PassengerPreviewTheme {
        SafetyOnboardingScaffold(
            SafetyOnboardingViewModel.State(Loading, SafetyOnboardingProgressUiModel(null, null)),
            { },
            { },
            { },
            { },
            { _, _ -> },
            { },
        )
    }
}
