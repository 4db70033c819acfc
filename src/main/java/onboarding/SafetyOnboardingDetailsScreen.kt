package onboarding

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose2.TalmeZaDetailsScreen
import app.compose2.TalmeZaDetailsViewModel
import app.safety.nav.TalmeZaDetailsRoute
import app.safety3.TalmeZaButtonUiModel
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
    route: TalmeZaDetailsRoute,
    modifier: Modifier = Modifier,
) {
    val viewModel = koinViewModel<TalmeZaDetailsViewModel>(
        key = route.id,
        parameters = { parametersOf(route.id) }
    )
    val state by viewModel.state()
    val navController = LocalNavController.current
    val context = LocalContext.current

    fun followButton(button: TalmeZaButtonUiModel) {
        val deeplink = button.deeplink
        if (deeplink.isNullOrEmpty()) {
            navController.popBackStack()
        } else {
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
            }
        }
    }

    TalmeZaDetailsScreen(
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
