/*
 * Shows a warning banner under the status bar, based on a visibility flag held by a view model.
 * VpnWarning resolves VpnWarningViewModel through Koin against the host activity's ViewModelStore,
 * reads its state and passes the flag and the dismiss handler to VpnWarningNotice.
 * VpnWarningNotice animates the banner in and out and passes dismissal on to SwipeDismissContent.
 */
package app.splash

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import compose.extension.slideDownEnter
import compose.extension.slideUpExit
import app.compose.state
import app.theme2.PassengerTheme
import app.utils.getActivity
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun VpnWarning() {
    val scope = currentKoinScope()
    val context = LocalContext.current
    // This unchecked cast fails at runtime if the context's activity is not a ComponentActivity.
    val activity = context.getActivity() as ComponentActivity
    val extras = defaultExtras(activity)
    // The instance is scoped to the activity's store, so recompositions and other callers in the
    // same activity get the same view model.
    val viewModel = resolveViewModel(VpnWarningViewModel::class, activity.viewModelStore, null, extras, null, scope, null)
    val vpnWarningState by viewModel.state()

    Box(
        modifier = Modifier.statusBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Dismissing only notifies the view model, and the banner hides once the state's flag
        // turns false.
        VpnWarningNotice(vpnWarningState.isVpnWarningVisible, viewModel::onVpnWarningDismissed)
    }
}

@Composable
fun VpnWarningNotice(isVisible: Boolean, onDismiss: () -> Unit) {
    // While the flag is false the content is not composed; entry fades and slides down, exit fades
    // and slides up.
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn() + slideDownEnter(),
        exit = fadeOut() + slideUpExit(),
    ) {
        PassengerTheme {
            SwipeDismissContent(onDismiss)
        }
    }
}
