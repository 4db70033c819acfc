/*
 * Shows a high-priority VPN warning pinned to the top of the screen whenever the view model's
 * state marks it visible. VpnWarning reads that state from an activity-scoped view model and
 * passes it to VpnWarningNotice, which animates the notice in and out. A swipe in either direction
 * and the notice's own dismiss action both call back into the same view model handler.
 */
package app.splash

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.designsystem.extension.getActivity
import app.theme2.GalrotixTheme
import app.theme2.PassengerTheme
import app.splash.R
import compose.extension.slideDownEnter
import compose.extension.slideUpExit
import compose.extension.state
import designsystem.components.GalrotixNotice
import designsystem.components.LeadingIcon
import designsystem.components.ActionBarItem.CompactActionBarItem
import designsystem.components.NoticeState
import designsystem.components.Priority
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun VpnWarning() {
    // The as cast throws if the resolved context is not a ComponentActivity.
    val activity = LocalContext.current.getActivity() as ComponentActivity
    // Using the activity as the store owner gives every caller in that activity one shared view
    // model, so a dismissal hides the warning everywhere.
    val viewModel: VpnConnectivityStatusViewModel = koinViewModel(viewModelStoreOwner = activity)
    val vpnState by viewModel.state()
    // Reading through the delegated state recomposes this function whenever the view model emits
    // new state.
    val isVpnDetected = vpnState.isVpnWarningVisible

    Box(
        Modifier.statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        VpnWarningNotice(
            visible = isVpnDetected,
            onDismiss = viewModel::onVpnWarningDismissed
        )
    }
}

@Composable
fun VpnWarningNotice(
    visible: Boolean,
    onDismiss: () -> Unit
) {
    PassengerTheme {
        // Filling the status-bar-padded box and aligning TopCenter centres the notice horizontally
        // just below the status bar.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            // On hide, the notice fades and slides up instead of vanishing at once.
            AnimatedVisibility(
                visible,
                enter = fadeIn() + slideDownEnter(),
                exit = fadeOut() + slideUpExit()
            ) {
                SwipeToDismiss(
                    // A swipe in either direction dismisses the warning
                    state = rememberDismissState(confirmStateChange = {
                        if (it != DismissValue.Default) {
                            onDismiss()
                        }
                        true
                    }),
                    directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
                    background = {},
                    dismissContent = {
                        GalrotixNotice(
                            state = NoticeState.Warning,
                            priority = Priority.High,
                            content = CompactActionBarItem(
                                title = stringResource(R.string.vpn_warning),
                                icon = LeadingIcon.Custom(rememberVectorPainter(GalrotixTheme.icons.filled.circledInfo)),
                                dismissAction = onDismiss,
                            )
                        )
                    }
                )
            }
        }
    }
}
