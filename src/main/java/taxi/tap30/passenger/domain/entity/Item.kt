/*
 * Serializable name, unit and integer value, kept by @Keep so code shrinking does not remove it.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Item(
    val name: String,
    val unit: String,
    val value: Int,
) : Serializable
