/*
 * Maps both color DTOs through toColorConfig into a TraveledColorConfig, keeping default and
 * casing apart.
 */
package app.map.zoom

import app.map.style.TraveledColorConfig

fun TraveledColorConfigDto.toTraveledColorConfig(): TraveledColorConfig = TraveledColorConfig(
    defaultColor = defaultColor.toColorConfig(),
    casingColor = casingColor.toColorConfig(),
)
