/*
 * Holds two lists of Double pairs, named default and casing; the mock leaves both lists empty.
 */
package app.map.style

data class ArrowScaleConfig(
    val default: List<Pair<Double, Double>>,
    val casing: List<Pair<Double, Double>>,
) {
    companion object {
        val mock = ArrowScaleConfig(
            default = emptyList(),
            casing = emptyList(),
        )
    }
}
