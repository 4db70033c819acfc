/*
 * Holds three lists of number pairs, one each for default, casing and traffic route lines.
 */
package app.map.style

data class RouteScaleConfig(
    val default: List<Pair<Double, Double>>,
    val casing: List<Pair<Double, Double>>,
    val traffic: List<Pair<Double, Double>>
)
