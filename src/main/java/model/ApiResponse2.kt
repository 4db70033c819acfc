/*
 * Generic serializable envelope that pairs a result string, empty by default, with a typed data
 * payload.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("example.sample.core.data.api.model.ApiResponse")
data class ApiResponse2<T>(
    val result: String = "",
    val data: T
)
