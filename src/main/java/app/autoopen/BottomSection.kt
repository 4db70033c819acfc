package app.autoopen

/**
 * The line under a proposal's information table.
 */
data class BottomSection(
    val icon: String,
    val text: String
)
