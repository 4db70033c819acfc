package taxi.tap30.passenger.domain.entity.bnpl

/**
 * Entity to represent a BNPL promotion card.
 */
data class BnplPromotion(
        /**
         * Promotion title
         */
        val title: String,
        /**
         * Promotion icon
         */
        val icon: String,
        /**
         * Promotion background colour
         */
        val backgroundColour: String,
        /**
         * Promotion border colour
         */
        val borderColour: String,
        /**
         * Button of the promotion card
         */
        val button: Button
) {
    /**
     * Button of the promotion card.
     */
    data class Button(
            /**
             * Label of the button
             */
            val text: String,
            /**
             * Action on click.
             */
            val action: Action
    )
    /**
     * Action on click, either an API call or a redirect.
     */
    sealed class Action {

        /**
         * On click, a request goes to url. Because body is nullable, a request may carry no
         * payload at all.
         */
        data class ApiCall(

                /**
                 * URL of the request.
                 */
                val url: String,

                /**
                 * Body of the request.
                 */
                val body: String?) : Action()

        /**
         * On click, url is opened. Unlike ApiCall, this carries no body.
         */
        data class Redirect(

                /**
                 * URL to redirect to.
                 */
                val url: String) : Action()
    }

}
