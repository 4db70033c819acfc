/*
 * Models a BNPL action as a type tag plus optional nullable fields, with an optional confirmation
 * that can hold further actions.
 */
package taxi.tap30.passenger.domain.entity.bnpl

data class BnplAction(
        val type: Type,
        val title: String?,
        val url: String?,
        val httpMethod: String?,
        val jsonBody: String?,
        val icon: String?,
        val confirmation: Confirmation? = null
) {
    /**
     * Its actions list holds BnplAction values, so confirmations can nest to any depth.
     */
    data class Confirmation(
            val title: String,
            val description: String,
            val icon: String?,
            val isDismissible: Boolean,
            val actions: List<BnplAction>
    )

    enum class Type {
        REDIRECT,
        API,
        CONFIRM,
        UNKNOWN
    }
}
