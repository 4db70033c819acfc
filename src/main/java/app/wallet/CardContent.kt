package app.wallet

/**
 * What a wallet card shows: a label with an action, a value over a secondary line, or plain text.
 */
sealed interface CardContent {
    data class ActionText(val label: String, val action: ScreenSupport?) : CardContent

    data class TwoLineText(val primaryText: String, val secondaryText: String) : CardContent

    data class PlainText(val text: String) : CardContent
}
