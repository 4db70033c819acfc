/*
 * Holds one colour as two strings, a light and a dark variant.
 */
package app.map.style

data class ColorConfig(
    val lightColor: String,
    val darkColor: String,
) {
    companion object {
        val mock = ColorConfig("", "")
    }
}
