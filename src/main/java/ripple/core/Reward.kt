/*
 * Pairs a numeric amount with a unit string.
 */
package ripple.core

import kotlinx.serialization.Serializable

/**
 * Amount is a Double, so fractional rewards are representable.
 */
@Serializable
data class Reward(
    val amount: Double,
    val unit: String
) : CoreModel
