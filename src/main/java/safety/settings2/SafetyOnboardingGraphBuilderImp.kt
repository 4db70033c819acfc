/*
 * Forwards each onboarding graph request unchanged to the safetyOnboarding extension, so the
 * routes are registered on whatever builder the caller passes in.
 */
package safety.settings2

import androidx.navigation.NavGraphBuilder
import app.safety.nav.SafetyOnboardingNavigator

/**
 * Adapts SafetyOnboardingNavigator to safetyOnboarding, which registers both the onboarding and
 * details routes.
 */
class SafetyOnboardingGraphBuilderImp : SafetyOnboardingNavigator {
    override fun safetyOnboardingGraph(
        builder: NavGraphBuilder,
        onBackClick: () -> Unit,
        onSafetyClick: () -> Unit,
        preselectedPhoneNumber: String?
    ) {
        // A non-null number makes the onboarding screen open its details page once.
        builder.safetyOnboarding(
            onBackClick = onBackClick,
            onSafetyClick = onSafetyClick,
            preselectedPhoneNumber = preselectedPhoneNumber
        )
    }
}
