/*
 * Holds an optional title and description; mock sets both to null.
 */
package app.resource

data class BulletPoint(
    val title: String?,
    val description: String?,
) {
    companion object {
        val mock = BulletPoint(null, null)
    }
}
