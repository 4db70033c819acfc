/*
 * Assembles the three onboarding pages from drawable and string resources into a
 * WalkingOnboardingUiState with canDismiss set, then hands that state to WalkingOnboardingPager.
 */
package walking.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.LocalNavigation
import kotlinx.collections.immutable.persistentListOf
import passenger.feature.walking.R

/**
 * The golden-spot (walking) onboarding: three pages in the pager, which may be dismissed with
 * back. Finishing or dismissing it leaves the screen.
 */
@Composable
fun WalkingOnboardingScreen() {
    val navController = LocalNavigation.current
    // The state is not remembered, so it is rebuilt on each recomposition, and stringResource
    // resolves the texts for the current configuration.
    val uiState = WalkingOnboardingUiState(
        tutorials = persistentListOf(
            WalkingOnboardingUiModel(
                imageResource = R.drawable.img_walking_onboarding_1,
                title = stringResource(R.string.walking_onboarding_title_1),
                description = stringResource(R.string.walking_onboarding_description_1),
            ),
            WalkingOnboardingUiModel(
                imageResource = R.drawable.img_walking_onboarding_2,
                title = stringResource(R.string.walking_onboarding_title_2),
                description = stringResource(R.string.walking_onboarding_description_2),
            ),
            WalkingOnboardingUiModel(
                imageResource = R.drawable.img_walking_onboarding_3,
                title = stringResource(R.string.walking_onboarding_title_3),
                description = stringResource(R.string.walking_onboarding_description_3),
            ),
        ),
        canDismiss = true,
    )
    // onViewed pops the current back-stack entry, which returns to whatever opened this route.
    WalkingOnboardingPager(
        walkingOnboardingUiState = uiState,
        onViewed = { navController.popBackStack() },
    )
}
