/*
 * Pairs a deep link's scheme and URI; mock always returns one shared instance built once.
 */
package map.state

data class CalbevanDeepLink(
    val scheme: String,
    val uri: String
) {
    companion object {
        private val EMPTY: CalbevanDeepLink = CalbevanDeepLink("", "")

        val mock: CalbevanDeepLink
            get() = EMPTY
    }
}
