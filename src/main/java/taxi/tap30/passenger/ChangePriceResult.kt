/*
 * Holds one accepted flag, marked @Keep so code shrinking leaves it intact.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

@Keep
data class ChangePriceResult(
  val accepted: Boolean,
)
