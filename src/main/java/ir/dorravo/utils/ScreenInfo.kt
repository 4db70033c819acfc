/*
 * Immutable snapshot of screen properties, any of which may be null; toMap exposes them under
 * matching string keys, nulls included.
 */
package ir.dorravo.utils

data class ScreenInfo(
    val layoutSize: Int?,
    val width: Int?,
    val height: Int?,
    val density: Int?,
    val orientation: String?,
    val screenFormat: String?
) {
    fun toMap() = mapOf(
        "layoutSize" to layoutSize,
        "width" to width,
        "height" to height,
        "density" to density,
        "orientation" to orientation,
        "screenFormat" to screenFormat
    )
}
