/*
 * Carries one FAQ question's id, title, guide, ticketable flag and ride optionality through a
 * Parcel so it can pass between Android components.
 */
package taxi.tap30.passenger.feature.ride.tip

import android.os.Parcel
import android.os.Parcelable
import taxi.tap30.passenger.domain.entity.RideOptionality

data class FaqQuestionScreenData(
  val id: String,
  val title: String,
  val guide: String,
  val ticketable: Boolean,
  val rideOptionality: RideOptionality
) : Parcelable {
  /**
   * Reads the fields in the order writeToParcel writes them; the enum is looked up by its ordinal,
   * so both sides need the same RideOptionality constant order.
   */
  constructor(source: Parcel) : this(
    source.readString()!!,
    source.readString()!!,
    source.readString()!!,
    if (source.readInt() == 1) true else false,
    RideOptionality.values()[source.readInt()]
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(id)
    writeString(title)
    writeString(guide)
    // Stored as an int, 1 for true and 0 for false; the reading constructor maps any other value
    // to false.
    writeInt((if (ticketable) 1 else 0))
    writeInt(rideOptionality.ordinal)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FaqQuestionScreenData> = object :
      Parcelable.Creator<FaqQuestionScreenData> {
      override fun createFromParcel(source: Parcel): FaqQuestionScreenData {
        return FaqQuestionScreenData(source)
      }

      override fun newArray(size: Int): Array<FaqQuestionScreenData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
