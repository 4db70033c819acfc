/*
 * Registers a bottom sheet route for the safety center, built from two view models that Koin
 * resolves for the sheet. Their states feed the sheet, and every click is forwarded unchanged to
 * the caller's callbacks.
 */
package ride.routes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import app.ride.ui3.InRideDestination
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import safety.SafetyButtonAction
import safety.bottomsheet.SafetyCenterBottomSheet
import safety.bottomsheet.SafetyCenterViewModel
import safety.bottomsheet.SafetyOnboardingProgressViewModel

fun NavGraphBuilder.safetyCenterRoute(
    onShareRideClicked: () -> Unit,
    onSafetyButtonClicked: (SafetyButtonAction) -> Unit,
    onSupportCallClick: () -> Unit,
    onOnboardingProgressClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // Uses the accompanist material bottom sheet destination rather than the full-width dialog
    // used by the other in-ride routes.
    bottomSheet(
        route = InRideDestination.SafetyBottomSheetDestination.navigationName(),
    ) {
        val safetyOnboardingProgressViewModel = koinViewModel<SafetyOnboardingProgressViewModel>()
        val safetyOnboardingProgressState by safetyOnboardingProgressViewModel.state()
        // Of this view model's state, only the safety button action is passed on.
        val safetyCenterViewModel = koinViewModel<SafetyCenterViewModel>()
        val safetyCenterState by safetyCenterViewModel.state()

        // The onboarding progress state is passed whole, as the first positional argument.
        SafetyCenterBottomSheet(
            safetyOnboardingProgressState,
            safetyButtonAction = safetyCenterState.safetyButtonAction,
            onShareRideClicked = onShareRideClicked,
            onSafetyButtonClicked = onSafetyButtonClicked,
            onSupportCallClick = onSupportCallClick,
            onOnboardingProgressClick = onOnboardingProgressClick,
            onDismissClick = onDismissClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
