/*
 * Builds a LocationNameByLanguage from a Subdivision's name and name_fa, in that order.
 */
package app.mapper

import location.model.LocationNameByLanguage
import galrizo.v1.Subdivision

fun Subdivision.toLocationNameByLanguage() = LocationNameByLanguage(
    name, name_fa
)
