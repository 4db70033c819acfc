/*
 * A toast message with its kind; rememberedKey takes part in data-class equality.
 */
package app.ui.toast

data class NotifyToast(
    val title: String,
    val type: ToastType,
    val rememberedKey: Any
) {
    enum class ToastType {
        Error,
        Notification,
        Success,
        Warning
    }
}
