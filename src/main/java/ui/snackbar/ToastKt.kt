/*
 * Connects toasts to Compose. A composition local hands out a lazily built controller, and the
 * container gives its subtree its own controller plus a snackbar host. An effect keyed on that
 * controller's current toast shows it. The showErrors extensions send failures that have a title
 * to whichever controller is in scope.
 */
package ui.snackbar

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.paging.ErrorState
import app.resource.Failure
import app.paging.IdleState
import app.paging.PagedData
import app.resource.Resource
import app.ui.theme.title

/**
 * Used when no ProvideToastContainer is above the caller; the controller is built only on the
 * first read of value.
 */
val localToast: ProvidableCompositionLocal<Lazy<ToastController>> = staticCompositionLocalOf {
    lazy { newToastHolder() }
}

@Composable
fun ProvideToastContainer(
    content: @Composable () -> Unit
) {
    // Each container gets a fresh controller, kept across recompositions; everything inside it
    // reads this one instead of the default.
    CompositionLocalProvider(
        localToast provides remember { lazy { newToastHolderInstance() } },
    ) {
        val toastHolder = localToast.current
        content()
        val snackbarHostState = remember { SnackbarHostState() }
        val styleState = remember { ValueHolder<ToastStyle?>(null) }
        // A swipe runs dismissToast, which hides the style and calls clear on the container's own
        // controller.
        SwipeToDismissSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = { dismissToast(styleState, toastHolder) }
        ) { data ->
            SnackbarContent(styleState, data)
        }
        // This toast is the effect's key, so a different toast cancels the previous effect,
        // stopping its pending showSnackbar, and starts a new one.
        val toast = toastHolder.value.toast().value
        LaunchedEffect(toast) {
            ShowToastEffect(
                toast, styleState, snackbarHostState, toastHolder
            )
        }
    }

}

private fun newToastHolder() = ToastController()
private fun newToastHolderInstance() = ToastController()


@Composable
fun <T> Resource<T>.showErrors(onShown: () -> Unit) {
    val toastHolder = localToast.current
    LaunchedEffect(this) {
        // Only a Failure with a title is reported, once each time the receiver changes, since the
        // effect is keyed on it.
        if (this@showErrors is Failure<T> && this@showErrors.title != null) {
            toastHolder.value.error(this@showErrors)
            onShown()
        }
    }
}

@Composable
fun <T> PagedData<T>.showErrors(onShown: () -> Unit) {
    val toastHolder = localToast.current
    LaunchedEffect(this) {
        // Idle and error states that have a title are reported alike; every other state does
        // nothing.
        when (val pagedData = this@showErrors) {
            is IdleState -> {
                if (pagedData.title != null) {
                    toastHolder.value.error(pagedData)
                    onShown()
                }
            }

            is ErrorState -> {
                if (pagedData.title != null) {
                    toastHolder.value.error(pagedData)
                    onShown()
                }
            }

            else -> {}
        }
    }
}


// Hides the current style and clears the shown toast.
private fun dismissToast(
    styleHolder: ValueHolder<ToastStyle?>,
    toastHolder: Lazy<ToastController>
) {
    // With the style null, SnackbarContent draws nothing even while snackbar data remains.
    styleHolder.value = null
    toastHolder.value.clear()
}
