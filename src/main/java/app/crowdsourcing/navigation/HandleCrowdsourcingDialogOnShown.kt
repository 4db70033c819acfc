/*
 * Tells the crowdsourcing view model the dialog was shown by calling dialogShown inside
 * LaunchOnce.
 */
package app.crowdsourcing.navigation

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import crowdsourcingdialog.CrowdsourcingViewModel

@Composable
internal fun HandleCrowdsourcingDialogOnShown(crowdsourcingViewModel: () -> CrowdsourcingViewModel) {
    LaunchOnce { crowdsourcingViewModel().dialogShown() }
}
