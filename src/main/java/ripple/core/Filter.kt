/*
 * Holds one key and value string pair as a core model.
 */
package ripple.core

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer from both properties.
 */
@Serializable
data class Filter(
    val key: String,
    val value: String
) : CoreModel
