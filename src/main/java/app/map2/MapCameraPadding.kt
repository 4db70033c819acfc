/*
 * Per-side camera padding values, with a constructor that gives all four sides the same value.
 */
package app.map2

data class MapCameraPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
) {
    constructor(all: Int) : this(left = all, top = all, right = all, bottom = all)
}
