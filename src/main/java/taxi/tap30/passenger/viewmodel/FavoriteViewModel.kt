/*
 * Carries a saved favorite place across an Android Parcel. writeToParcel writes each field in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The nested location travels as its own Parcelable.
 */
package taxi.tap30.passenger.viewmodel

import android.os.Parcel
import android.os.Parcelable
import taxi.tap30.SmartLocationType

data class FavoriteViewModel(
    val id: Int,
    val title: String,
    val address: String,
    val shortAddress: String,
    val location: LocationViewModel,
    val type: SmartLocationType,
    val iconId: Int
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order exactly. A null string or location makes the
     * matching !! throw a NullPointerException.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readParcelable<LocationViewModel>(LocationViewModel::class.java.classLoader)!!,
        SmartLocationType.values()[source.readInt()],
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(address)
        writeString(shortAddress)
        writeParcelable(location, 0)
        // The enum is stored by ordinal and read back through values()[ordinal], so reordering
        // SmartLocationType changes how existing parcels decode.
        writeInt(type.ordinal)
        writeInt(iconId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteViewModel> = object : Parcelable.Creator<FavoriteViewModel> {
            override fun createFromParcel(source: Parcel): FavoriteViewModel = FavoriteViewModel(source)
            override fun newArray(size: Int): Array<FavoriteViewModel?> = arrayOfNulls(size)
        }
    }
}
