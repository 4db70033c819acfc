package directdebit.credit

import androidx.compose.runtime.Immutable

/**
 * The current ride's amount that the passenger pays, used to suggest how much credit to add.
 */
@Immutable
data class RideInfo(val passengerShare: Long)
