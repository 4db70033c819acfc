/*
 * Groups an FAQ subcategory's title and guide with its questions so the whole set can travel
 * through one Parcel.
 */
package taxi.tap30.passenger.feature.ride.tip

import android.os.Parcel
import android.os.Parcelable

data class FaqSubCategoryNto(
  val title: String,
  val guide: String,
  val questions: List<FaqQuestionScreenData>
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.createTypedArrayList(FaqQuestionScreenData.CREATOR)!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(guide)
    parcel.writeTypedList(questions)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FaqSubCategoryNto> = object :
      Parcelable.Creator<FaqSubCategoryNto> {
      override fun createFromParcel(parcel: Parcel): FaqSubCategoryNto {
        return FaqSubCategoryNto(parcel)
      }

      override fun newArray(size: Int): Array<FaqSubCategoryNto?> {
        return arrayOfNulls(size)
      }
    }
  }
}
