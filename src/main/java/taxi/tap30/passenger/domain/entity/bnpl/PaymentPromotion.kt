package taxi.tap30.passenger.domain.entity.bnpl

/**
 * BNPL (Buy Now Pay Later) payment promotion entity.
 *
 * @property title Promotion message title
 * @property icon Promotion icon
 * @property backgroundColour Background color
 * @property borderColour Border color
 * @property button Button configuration with text and action
 * @property source Optional source identifier
 *
 * @see PaymentPromotions for grouped promotions
 * @see Action for available button actions
 */
data class PaymentPromotion(
    val title: String,
    val icon: String,
    val backgroundColour: String,
    val borderColour: String,
    val button: Button,
    val source: String? = null
) {
    /**
     * Action triggered when the promotion button is clicked.
     */
    sealed class Action {
        /**
         * Redirect action.
         *
         * @property url The target URL
         */
        data class Redirect(
            val url: String
        ) : Action()

        /**
         * API call action.
         *
         * @property url The API endpoint URL
         * @property body Optional request body
         */
        data class ApiCall(
            val url: String,
            val body: String?
        ) : Action()
    }

    /**
     * Button configuration.
     */
    data class Button(
        /** Button text */
        val text: String,
        
        /** 
         * Action to execute on button click.
         * @see Action
         */
        val action: Action,
    )
}
