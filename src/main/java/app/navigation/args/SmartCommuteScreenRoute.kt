package app.navigation.args

/**
 * The commute token has no default, so every route must supply one.
 */
data class SmartCommuteScreenRoute(
    val commuteToken: String
) {
    companion object
}
