/*
 * Product category with a required id and an optional name.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cab.sollafen.ripple.core.Category")
data class Category(
    val id: String,
    val name: String? = null,
) : CoreModel
