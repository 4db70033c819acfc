/*
 * Pairs a query id with an ordered list of section groups.
 */
package app.model

data class SuperAppSearchResponse(
    val queryId: String,
    val groups: List<SectionGroup>
)
