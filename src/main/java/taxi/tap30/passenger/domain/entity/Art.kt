/*
 * Image source, either a drawable resource id or a URL string.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.DrawableRes

sealed class Art {
    data class Resource(@DrawableRes val resId: Int) : Art()

    data class Url(val url: String) : Art()
}
