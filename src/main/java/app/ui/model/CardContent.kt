/*
 * A card holds exactly one of three content shapes: two lines of text, a status text, or a
 * labelled action.
 */
package app.ui.model

/**
 * Because the interface is sealed, a `when` over it can cover every case without an else branch.
 */
sealed interface CardContent {
    data class Value(
        val primaryText: String,
        val secondaryText: String,
    ) : CardContent

    data class Status(
        val text: String,
    ) : CardContent

    data class Action(
        val label: String,
        val action: OneProfileActionUiModel,
    ) : CardContent
}
