/*
 * Shows a single safety onboarding tutorial by passing its load state and the retry, back and
 * button callbacks to SafetyOnboardingDetailsScaffold.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.safety3.SafetyOnboardingButtonUiModel
import app.safety3.SafetyOnboardingDetailsUiModel
import passenger.safety.media.SafetyOnboardingDetailsScaffold
import app.resource.Resource

/**
 * Stateless: the state and every callback go straight to the scaffold, so click handling stays
 * with the caller.
 */
@Composable
fun SafetyOnboardingDetailsScreen(
    state: Resource<SafetyOnboardingDetailsUiModel?>,
    onRetryClick: () -> Unit,
    onBackPressed: () -> Unit,
    onPrimaryButtonClick: (SafetyOnboardingButtonUiModel) -> Unit,
    onSecondaryButtonClick: (SafetyOnboardingButtonUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Arguments are passed by name, so listing back before retry has no effect. The button
    // callbacks receive the clicked SafetyOnboardingButtonUiModel.
    SafetyOnboardingDetailsScaffold(
        state = state,
        onBackPressed = onBackPressed,
        onRetryClick = onRetryClick,
        onPrimaryButtonClick = onPrimaryButtonClick,
        onSecondaryButtonClick = onSecondaryButtonClick,
        modifier = modifier
    )
}
