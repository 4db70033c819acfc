/*
 * Holds one CsatItem's id, title, text, icon string and its CsatItemReason options; mock is a
 * fixed sample with a single reason, used inside Csat.mock.
 */
package app.csat

data class CsatItem(
    val id: String,
    val title: String,
    val text: String,
    val icon: String,
    val reasons: List<CsatItemReason>,
) {
    companion object {
        val mock = CsatItem(
            id = "id",
            title = "title",
            text = "text",
            icon = "icon",
            reasons = listOf(
                CsatItemReason.mock,
            )
        )
    }
}
