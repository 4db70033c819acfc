/*
 * Pairs a speed value with an unknown flag, plus a mock instance.
 */
package app.navigation10

data class AnnotationMaxSpeed(
    val speed: Int,
    val isUnknown: Boolean
) {
    companion object {
        val mock = AnnotationMaxSpeed(0, false)
    }
}
