/*
 * Wraps app content with a ToastManager exposed through LocalToast, and shows that manager's
 * current toast as a swipe-dismissable card notice. There are four SnackbarHostStates, one per
 * NotifyToast.ToastType. Each host draws a SwipeDismissSnackbar holding an InformNotice with its
 * own display state, and all share the same insets, padding and card style. A LaunchedEffect keyed
 * on the manager's current toast sends it to the matching host through showSnackbar. A swipe or a
 * tap on the card calls back into the manager to clear it.
 */
package app.ui.toast

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.shapes.CalbevanTheme
import app.ui.models.InformState as CoRiderDisplay
import app.ui.models.InformNotice
import app.ui.models.InformNoticeData
import app.ui.models.InformPriority as NoticePriority
import app.ui.models.NoticeStyle

/**
 * Reads outside CalbevanToastContainer get this default, a separate ToastManager that none of the
 * hosts below observe.
 */
val LocalToast: ProvidableCompositionLocal<ToastManager> = staticCompositionLocalOf { ToastManager() }

/**
 * Content must sit inside this container for its LocalToast reads to reach the manager whose
 * toasts are shown here.
 */
@Composable
fun CalbevanToastContainer(content: @Composable () -> Unit) {
    // remember keeps one ToastManager across recompositions; creating a fresh one on each pass
    // would replace the manager holding any pending toast.
    CompositionLocalProvider(LocalToast provides remember { ToastManager() }) {
        // Read inside the provider, so this is the remembered manager rather than the default.
        val model = LocalToast.current

        // Content is emitted before the four hosts, so the hosts follow it in the parent's layout
        // order.
        content()

        // One snackbar host per toast type, each styled by its own notice display
        val error = remember { SnackbarHostState() }
        // A swipe or tap on an error card clears through clearErrors, while the other three hosts
        // clear through clearMessages.
        SnackbarHost(hostState = error) {
            SwipeDismissSnackbar(
                it,
                onDismiss = {model.clearErrors()}) { snackBarData ->
                InformNotice(
                    InformNoticeData(
                        CoRiderDisplay.Error,
                        NoticePriority.High,
                        snackBarData.message,
                        caption = null,
                        type = NoticeStyle.Card
                    ),
                    Modifier
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(CalbevanTheme.paddings.p8),
                    onClick = {
                        model.clearErrors()
                    }
                )
            }
        }

        // Notification toasts use the Accent display state; only the display state differs between
        // the four hosts.
        val notification = remember { SnackbarHostState() }
        SnackbarHost(hostState = notification) {
            SwipeDismissSnackbar(
                it,
                onDismiss = {model.clearMessages()}) { snackBarData ->
                InformNotice(
                    InformNoticeData(
                        CoRiderDisplay.Accent,
                        NoticePriority.High,
                        snackBarData.message,
                        caption = null,
                        type = NoticeStyle.Card
                    ),
                    Modifier
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(CalbevanTheme.paddings.p8),
                    onClick = {
                        model.clearMessages()
                    }
                )
            }
        }

        val success = remember { SnackbarHostState() }
        SnackbarHost(hostState = success) {
            SwipeDismissSnackbar(
                it,
                onDismiss = {model.clearMessages()}) { snackBarData ->
                InformNotice(
                    InformNoticeData(
                        CoRiderDisplay.Success,
                        NoticePriority.High,
                        snackBarData.message,
                        caption = null,
                        type = NoticeStyle.Card
                    ),
                    Modifier
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(CalbevanTheme.paddings.p8),
                    onClick = {
                        model.clearMessages()
                    }
                )
            }
        }

        val warning = remember { SnackbarHostState() }
        SnackbarHost(hostState = warning) {
            SwipeDismissSnackbar(
                it,
                onDismiss = {model.clearMessages()}) { snackBarData ->
                InformNotice(
                    InformNoticeData(
                        CoRiderDisplay.Caution,
                        NoticePriority.High,
                        snackBarData.message,
                        caption = null,
                        type = NoticeStyle.Card
                    ),
                    Modifier
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .padding(CalbevanTheme.paddings.p8),
                    onClick = {
                        model.clearMessages()
                    }
                )
            }
        }

        // The current toast is read during composition and becomes the key of the effect below.
        val toast = model.toasts().value
        // A changed toast restarts this effect and cancels the suspended showSnackbar, which
        // dismisses the card it was showing, so a newer toast replaces an older one at once. A
        // toast equal to the previous one does not restart it.
        LaunchedEffect(toast) {
            // A null toast shows nothing, and any card from a previous toast is dismissed by the
            // cancellation.
            toast?.let {
                when (it.type) {
                    // No action label is passed and every type uses SnackbarDuration.Short, so
                    // each card hides on its own after the short timeout unless it is swiped or
                    // tapped first.
                    NotifyToast.ToastType.Error -> error.showSnackbar(it.title,null, SnackbarDuration.Short)
                    NotifyToast.ToastType.Success -> success.showSnackbar(it.title, null, SnackbarDuration.Short)
                    NotifyToast.ToastType.Warning -> warning.showSnackbar(it.title, null, SnackbarDuration.Short)
                    NotifyToast.ToastType.Notification -> notification.showSnackbar(it.title, null, SnackbarDuration.Short)
                }
            }
        }

    }
}
