/*
 * Holds a text string and a type string, both required when decoding.
 */
package app.map.model

import kotlinx.serialization.Serializable

@Serializable
data class Component(
    val text: String,
    val type: String
)
