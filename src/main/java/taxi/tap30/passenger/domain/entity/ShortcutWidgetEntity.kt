/*
 * Holds one shortcut widget's location, title and icon. Gson maps it from JSON by the annotated
 * names, and it passes between Android components as a Parcelable that writes and reads its six
 * fields in one fixed order.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShortcutWidgetEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("smartLocationId") val smartLocationId: Int,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("title") val title: String?,
    @SerializedName("iconId") val iconId: Int,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(smartLocationId)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(title)
        parcel.writeInt(iconId)
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it.
     */
    companion object CREATOR : Parcelable.Creator<ShortcutWidgetEntity> {
        override fun createFromParcel(parcel: Parcel): ShortcutWidgetEntity {
            return ShortcutWidgetEntity(parcel)
        }

        override fun newArray(size: Int): Array<ShortcutWidgetEntity?> {
            return arrayOfNulls(size)
        }
    }
}
