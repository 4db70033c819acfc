/*
 * Carries a single cancel flag; @Keep stops code shrinking from renaming it.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

@Keep
data class CancelFindingResult(
  val cancel: Boolean,
)
