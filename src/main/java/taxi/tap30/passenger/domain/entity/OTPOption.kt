/*
 * Makes both OTP options Parcelable by writing each constant's name as a string and restoring it
 * through valueOf.
 */
package taxi.tap30.passenger.domain.entity

import android.os.Parcel
import android.os.Parcelable

enum class OTPOption : Parcelable {
    SMS, RoboCall;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so reading succeeds only if a constant with that exact name
        // still exists.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OTPOption> = Creator()
    }

    class Creator : Parcelable.Creator<OTPOption> {
        override fun createFromParcel(parcel: Parcel): OTPOption {
            // Throws if the string read is null or matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OTPOption?> {
            return arrayOfNulls(size)
        }
    }
}
