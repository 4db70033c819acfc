/*
 * Serializable model that stores an intersection's location as a list of coordinate numbers.
 */
package app.map.model

import kotlinx.serialization.Serializable

@Serializable
data class Intersection(
    val location: List<Double>
)
