package app.map.attachment

/**
 * Where a layer stands in the map's layer order.
 */
interface ZIndexed {
    val zIndex: Float
}
