/*
 * Pairs a trip id and a title with its CsatItem entries; mock is one fixed sample value.
 */
package app.csat

data class Csat(
    val tripId: String,
    val title: String,
    val items: List<CsatItem>,
) {
    companion object {
        val mock = Csat(
            tripId = "tripId",
            title = "title",
            items = listOf(
                CsatItem.mock
            )
        )
    }
}
