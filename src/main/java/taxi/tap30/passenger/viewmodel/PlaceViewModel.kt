/*
 * Parcelable place with a short address, a full address and a location, written and read in that
 * fixed order.
 */
package taxi.tap30.passenger.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class PlaceViewModel(
    val shortAddress: String,
    val address: String,
    val location: LocationViewModel
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them. A null string or location throws
     * through !!.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readParcelable<LocationViewModel>(LocationViewModel::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(shortAddress)
        writeString(address)
        writeParcelable(location, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceViewModel> = object : Parcelable.Creator<PlaceViewModel> {
            override fun createFromParcel(parcel: Parcel) = PlaceViewModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PlaceViewModel?>(size)
        }
    }
}
