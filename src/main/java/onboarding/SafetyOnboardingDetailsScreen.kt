package onboarding

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose2.SafetyOnboardingDetailsScreen
import app.compose2.SafetyOnboardingDetailsViewModel
import app.safety.nav.SafetyOnboardingDetailsRoute
import app.safety3.SafetyOnboardingButtonUiModel
import compose.extension.state
import navigation.LocalNavController
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The details page of one safety onboarding item. The view model is made for the route's id;
 * a pressed button is reported to it (so it can mark the item as seen) and then follows the
 * button's deep link, or goes back when the button has none.
 */
@Composable
fun SafetyOnboardingDetailsScreen(
    route: SafetyOnboardingDetailsRoute,
    modifier: Modifier = Modifier,
) {
    val viewModel = koinViewModel<SafetyOnboardingDetailsViewModel>(
        key = route.id,
        parameters = { parametersOf(route.id) }
    )
    val state by viewModel.state()
    val navController = LocalNavController.current
    val context = LocalContext.current

    fun followButton(button: SafetyOnboardingButtonUiModel) {
        val deeplink = button.deeplink
        if (deeplink.isNullOrEmpty()) {
            navController.popBackStack()
        } else {
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
            }
        }
    }

    SafetyOnboardingDetailsScreen(
        state = state.details,
        onRetryClick = viewModel::retryClicked,
        onBackPressed = { navController.popBackStack() },
        onPrimaryButtonClick = { button ->
            viewModel.primaryButtonClicked()
            followButton(button)
        },
        onSecondaryButtonClick = { button ->
            viewModel.secondaryButtonClicked()
            followButton(button)
        },
        modifier = modifier,
    )
}
