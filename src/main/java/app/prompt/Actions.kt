/*
 * Groups a prompt's buttons with an Orientation2 layout, plus a one-button sample instance.
 */
package app.prompt

data class Actions (
    val buttons : List<Button>,
    val viewMode : Orientation2
){
    companion object {
        val fixture = Actions(
            buttons = listOf(Button.fixture),
            viewMode = Orientation2.HORIZONTAL
        )
    }
}
