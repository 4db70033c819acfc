/*
 * Serializable top-level response wrapping its routes with a code and uuid.
 */
package app.map.model

import kotlinx.serialization.Serializable

@Serializable
data class MapboxModel(
    val code: String,
    val routes: List<Route>,
    val uuid: String
)
