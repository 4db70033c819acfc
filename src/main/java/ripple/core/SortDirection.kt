/*
 * Direction of a product list sort.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values encode as the lowercase strings asc and desc.
 */
@Serializable
enum class SortDirection {
    @SerialName("asc") ASC,
    @SerialName("desc") DESC,
}
