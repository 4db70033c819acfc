/*
 * Moves a latitude/longitude pair across a Parcel as two doubles. The Parcel constructor, used by
 * CREATOR, reads them back in the order they were written.
 */
package taxi.tap30.passenger.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class LocationViewModel(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readDouble(),
        source.readDouble()
    )

    /**
     * Latitude must be written first, because the constructor takes the first double read as
     * latitude.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(latitude)
        writeDouble(longitude)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationViewModel> = object : Parcelable.Creator<LocationViewModel> {
            override fun createFromParcel(source: Parcel): LocationViewModel = LocationViewModel(source)
            override fun newArray(size: Int): Array<LocationViewModel?> = arrayOfNulls(size)
        }
    }
}
