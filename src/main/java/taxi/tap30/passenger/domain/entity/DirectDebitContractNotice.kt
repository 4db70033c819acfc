/*
 * Holds a direct debit contract notice's text, severity Type and dismissibility, plus an optional
 * Button whose ButtonType selects its action and which may carry an actionUrl and body.
 */
package taxi.tap30.passenger.domain.entity

data class DirectDebitContractNotice(
    val title: String,
    val description: String,
    val type: Type,
    val dismissible: Boolean,
    val button: Button?,
) {
    data class Button(
        val label: String,
        val actionUrl: String?,
        val body: String?,
        val type: ButtonType,
    ) {
        enum class ButtonType {
            ApiCall,
            ChangeBank,
            ToggleAutoRidePay,
            Activate,
        }
    }

    enum class Type {
        Warning,
        Info,
        Error,
        Success,
    }
}
