/*
 * Pairs a component's text with its type string, plus a mock.
 */
package app.navigation10

data class BannerComponent(
    val text: String,
    val type: String,
) {
    companion object {
        val mock = BannerComponent("", "")
    }
}
