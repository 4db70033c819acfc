/*
 * Lets a payment gateway pass between Android components by writing it to a Parcel as four
 * strings, which CREATOR reads back in the same order.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PaymentGateway(
    val key: String,
    val name: String,
    val imageUrl: String,
    val type: PaymentGatewayType
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; a null string fails the !! check, and an unknown type
     * name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PaymentGatewayType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentGateway> {
        override fun createFromParcel(parcel: Parcel): PaymentGateway =
            PaymentGateway(parcel)

        override fun newArray(size: Int): Array<PaymentGateway?> = arrayOfNulls(size)
    }
}
