/*
 * Holds a leg's two admin code strings, plus a mock instance.
 */
package app.navigation10

data class LegAdmin(
    val iso31661: String,
    val iso31661Alpha3: String,
) {
    companion object {
        val mock = LegAdmin("", "")
    }
}
