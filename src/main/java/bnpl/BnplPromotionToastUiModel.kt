/*
 * Pairs a toast message with one of four display types.
 */
package bnpl

data class BnplPromotionToastUiModel(
    val message: String,
    val type: ToastType
) {

    enum class ToastType {
        Warning,
        Success,
        Info,
        Danger,
    }

}
