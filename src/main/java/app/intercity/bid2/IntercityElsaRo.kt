/*
 * Immutable title and description pair, held by each bid as its proposal.
 */
package app.intercity.bid2

data class IntercityElsaRo(
    val title: String,
    val description: String,
)
