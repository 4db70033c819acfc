/*
 * Holds a reason's id, text and extra-description flag; mock is a fixed sample with the flag
 * false.
 */
package app.csat

data class CsatItemReason(
    val id: String,
    val text: String,
    val hasExtraDescription: Boolean
) {
    companion object {
        val mock = CsatItemReason(
            id = "id",
            text = "text",
            hasExtraDescription = false
        )
    }
}
