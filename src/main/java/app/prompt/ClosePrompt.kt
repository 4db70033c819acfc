/*
 * Holds a blocker flag and an optional CallAction used as a prompt's close setting.
 */
package app.prompt

data class ClosePrompt(
    val blocker: Boolean,
    val callAction: CallAction? = null
) {
    companion object {
        val fixture = ClosePrompt(
            blocker = false,
            callAction = null
        )
    }
}
