/*
 * Holds an activation outcome: a message, the toast style to show it with, and an optional
 * redirect URL.
 */
package app.activation

data class ActivationResponse(
    val message: String,
    val toastType: ToastType,
    val redirectUrl: String?,
) {
    enum class ToastType {
        Success,
        Error,
        Info,
        Warning
    }
}
