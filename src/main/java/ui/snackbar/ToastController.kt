/*
 * Holds the single toast currently requested for display as observable Compose state, replacing it
 * on each call. Callers post success, error, info, inverse or custom toasts, or turn a failure
 * state's title into an error toast, and the UI reads the value through toast(). Only the latest
 * toast is kept, and clear() removes it.
 */
package ui.snackbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.paging.ErrorState
import app.resource.Failure
import app.paging.IdleState
import app.ui.theme.title

class ToastController {

    /**
     * Referential equality makes every newly built toast count as a change, so posting the same
     * title twice still notifies readers.
     */
    private val currentToast: MutableState<NotifyToast?> =
        mutableStateOf(null, referentialEqualityPolicy())
    internal fun toast(): State<NotifyToast?> = currentToast

    // region Basic
    fun success(title: String, onNotified: () -> Unit = {}) {
        currentToast.value = NotifyToast(title, NotifyToast.ToastType.Success)
        // The callback runs synchronously, after the new toast is stored.
        onNotified()
    }

    fun error(title: String, onNotified: () -> Unit = {}) {
        // Only error toasts get a key, set to the current time in milliseconds.
        currentToast.value = NotifyToast(title, NotifyToast.ToastType.Error, rememberedKey = System.currentTimeMillis())
        onNotified()
    }

    fun info(title: String, onNotified: () -> Unit = {}) {
        currentToast.value = NotifyToast(title, NotifyToast.ToastType.Info)
        onNotified()
    }

    fun inverse(title: String, onNotified: () -> Unit = {}) {
        currentToast.value = NotifyToast(title, NotifyToast.ToastType.Inverse)
        onNotified()
    }

    fun custom(
        message: String,
        backgroundColor: Color,
        contentColor: Color,
        icon: ImageVector,
        onNotified: () -> Unit = {}
    ) {
        currentToast.value = NotifyToast(
            title = message,
            type = NotifyToast.ToastType.Custom(
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                icon = icon
            )
        )
        onNotified()
    }
    // endregion

    // region Failed states
    fun error(failedState: Failure<*>) {
        // A null title yields null here, which removes any toast already showing rather than
        // leaving it in place.
        currentToast.value = failedState.title?.let {
            NotifyToast(
                title = it,
                type = NotifyToast.ToastType.Error,
                rememberedKey = System.currentTimeMillis()
            )
        }
    }
    fun error(failedState: IdleState<*>) {
        currentToast.value = failedState.title?.let {
            NotifyToast(
                title = it,
                type = NotifyToast.ToastType.Error,
                rememberedKey = System.currentTimeMillis()
            )
        }
    }
    fun error(failedState: ErrorState) {
        currentToast.value = failedState.title?.let {
            NotifyToast(
                title = it,
                type = NotifyToast.ToastType.Error,
                rememberedKey = System.currentTimeMillis()
            )
        }
    }

    /**
     * Setting null leaves readers of toast() with nothing to show.
     */
    fun clear() {
        currentToast.value = null
    }
    // endregion
}
