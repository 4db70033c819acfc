/*
 * Wraps one congestion string and exposes a single shared fixed instance through mock.
 */
package app.navigation10

data class AnnotationCongestion (
    val congestion: String,
){
    companion object {
        private val EMPTY = AnnotationCongestion(
            congestion = ""
        )

        val mock: AnnotationCongestion
            get() = EMPTY
    }
}
