/*
 * Holds one rule's title, description and optional icon, with no logic.
 */
package app.subscription

data class Rule(
    val title: String,
    val description: String,
    val icon: String?
)
