/*
 * A Favorite that also carries a full name, a phone number, an optional house number and unit, and
 * a nullable icon id.
 */
package taxi.tap30

import androidx.annotation.Keep
import app.model.PhoneNumber
import taxi.tap30.passenger.domain.entity.Place

@Keep
data class PeykSmartLocation(override val id:Int,override val title:String,override val place: Place,override val iconId:Int?,val fullName:String,val houseNumber:String? = null,val houseUnit:String? = null,val phoneNumber: PhoneNumber):
    Favorite()
