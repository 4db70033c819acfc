/*
 * Gives a route a default colour and a casing colour, plus one colour for each congestion level,
 * including unknown.
 */
package app.map.style

data class RouteColorConfig(
    val defaultColor: ColorConfig,
    val casingColor: ColorConfig,
    val lowCongestion: ColorConfig,
    val moderateCongestion: ColorConfig,
    val heavyCongestion: ColorConfig,
    val severeCongestion: ColorConfig,
    val unknownCongestion: ColorConfig,
)
