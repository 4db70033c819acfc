/*
 * Holds at most one current toast in Compose state. Posting any toast replaces the previous one,
 * and clear() sets it to null. The state uses referential equality, so each newly built
 * NotifyToast notifies observers even when its fields equal those of the last one.
 */
package app.ui.toast

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy

class ToastManager {
    private val toastsState = mutableStateOf<NotifyToast?>(null, referentialEqualityPolicy())

    internal fun toasts(): State<NotifyToast?> = toastsState

    fun clear() {
        toastsState.value = null
    }

    /**
     * clearErrors and clearMessages both drop whatever toast is current, whatever its type.
     */
    fun clearErrors() {
        clear()
    }

    fun clearMessages() {
        clear()
    }

    fun error(title: String, onNotified: () -> Unit) {
        // onNotified runs right after posting, not once the toast has been displayed.
        toastsState.value = NotifyToast(title, NotifyToast.ToastType.Error, System.currentTimeMillis())
        onNotified()
    }

    fun notify(title: String, onNotified: () -> Unit) {
        toastsState.value = NotifyToast(title, NotifyToast.ToastType.Notification, System.currentTimeMillis())
        onNotified()
    }

    fun success(title: String, onNotified: () -> Unit) {
        toastsState.value = NotifyToast(title, NotifyToast.ToastType.Success, System.currentTimeMillis())
        onNotified()
    }

    fun warning(title: String, onNotified: () -> Unit) {
        toastsState.value = NotifyToast(title, NotifyToast.ToastType.Warning, System.currentTimeMillis())
        onNotified()
    }
}
