package app.cymemex.navigation

import androidx.compose.runtime.Composable
import app.compose.effects.LaunchOnce
import qualerix.CrowdsourcingViewModel

@Composable
internal fun HandleCrowdsourcingDialogOnShown(crowdsourcingViewModel: () -> CrowdsourcingViewModel) {
    // This call sits inside LaunchOnce rather than the composable body, which may run many times.
    LaunchOnce { crowdsourcingViewModel().dialogShown() }
}
