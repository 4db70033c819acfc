/*
 * Carries a price before and after discount with a passenger count as a Parcelable value.
 */
package taxi.tap30.passenger

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PricingNto(
        val beforeDiscount: Long,

        val afterDiscount: Long,

        val numberOfPassenger: Int
) : Parcelable
