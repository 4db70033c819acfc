/*
 * Models a prompt button: a title, a variant, and an optional call action and icon, both null
 * unless given.
 */
package app.prompt

data class Button(
    val callAction: CallAction? = null,
    val title: String,
    val type: ButtonVariant,
    val icon: Icon? = null
) {
    companion object {
       /**
        * The sample leaves out icon, so it takes the null default.
        */
       val fixture : Button= Button(
            callAction = CallAction.fixture,
            title = "بروزرسانی",
            type=ButtonVariant.PRIMARY,
        )
    }
}
