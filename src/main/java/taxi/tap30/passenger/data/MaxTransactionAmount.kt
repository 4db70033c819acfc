/*
 * Pairs an integer transaction cap with a nullable preferred flag, allowing three states.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

@Keep
data class MaxTransactionAmount(
    val value: Int,
    val isPreferred: Boolean?,
)
