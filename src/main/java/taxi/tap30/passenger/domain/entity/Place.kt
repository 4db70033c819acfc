/*
 * A place made of a short address, a full address and Coordinates, readable from JSON through Gson
 * names, Java-serializable and sendable as an Android Parcel.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Stable
data class Place(
    @SerializedName("shortAddress")
    val shortAddress: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("location")
    val location: Coordinates
) : Serializable, Parcelable {

    companion object {
        val fixture = Place(
            "آدرس کوتاه",
            "آدرس بلند",
            Coordinates.fixture
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Place> {
            // Reads the values in the same order writeToParcel writes them, and the !! throws if
            // either string comes back null.
            override fun createFromParcel(parcel: Parcel) = Place(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Coordinates)
            override fun newArray(size: Int) = arrayOfNulls<Place?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Order here must match createFromParcel, so any added or moved field needs the same change on
     * both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(shortAddress)
            writeString(address)
            writeSerializable(location)
        }
    }
}
