/*
 * Holds the FAQ as a list of top-level FaqCategory entries.
 */
package taxi.tap30.passenger.domain.entity

data class FaqTree(
    val categories: List<FaqCategory>
)
