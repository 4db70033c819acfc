/*
 * Two flags for forward dispatch, kept from shrinking by @Keep.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
data class ForwardDispatchConfig(
    val enable: Boolean,
    val bottomSheetAutoOpen: Boolean
)
