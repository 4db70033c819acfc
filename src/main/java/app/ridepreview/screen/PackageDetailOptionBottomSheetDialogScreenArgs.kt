/*
 * Carries the three arguments of a bottom sheet screen through navigation. It converts them to and
 * from a Bundle or a SavedStateHandle under the keys "packageDetailType", "packageOptions" and
 * "insuranceNote". Each reader expects every key that its matching writer puts, including
 * insuranceNote when its value is null. equals, hashCode and toString are overridden so that
 * packageOptions is compared, hashed and printed by its contents. The data class defaults would
 * use the array's identity.
 */
package app.ridepreview.screen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Arrays
import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.PackageOption

data class PackageDetailOptionBottomSheetDialogScreenArgs(
    val packageDetailType: PackageDetailType,
    val packageOptions: Array<PackageOption>,
    val insuranceNote: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check picks how packageDetailType is stored. A Kotlin enum is Serializable, so
        // it takes the second branch. A type that implements neither interface makes the method
        // throw before anything else is written.
        if (Parcelable::class.java.isAssignableFrom(PackageDetailType::class.java)) {
            result.putParcelable("packageDetailType", this.packageDetailType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PackageDetailType::class.java)) {
            result.putSerializable("packageDetailType", this.packageDetailType as Serializable)
        } else {
            throw UnsupportedOperationException(PackageDetailType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // This cast succeeds only if PackageOption is a Parcelable subtype. fromBundle casts each
        // element back to PackageOption.
        result.putParcelableArray("packageOptions", this.packageOptions as Array<Parcelable>)
        // A null note is still written under its key, so the containsKey check in fromBundle
        // passes and the note comes back as null.
        result.putString("insuranceNote", this.insuranceNote)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PackageDetailType::class.java)) {
            result.set("packageDetailType", this.packageDetailType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PackageDetailType::class.java)) {
            result.set("packageDetailType", this.packageDetailType as Serializable)
        } else {
            throw UnsupportedOperationException(PackageDetailType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // fromSavedStateHandle reads this value back as an Array<out Parcelable> and casts each
        // element back to PackageOption.
        result["packageOptions"] = this.packageOptions
        result["insuranceNote"] = this.insuranceNote
        return result
    }

    /**
     * Arrays.equals compares packageOptions element by element. Two args built from separate
     * arrays holding equal options are therefore equal, and hashCode below agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as PackageDetailOptionBottomSheetDialogScreenArgs

        if (this.packageDetailType != other.packageDetailType) return false
        if (!Arrays.equals(this.packageOptions, other.packageOptions)) return false
        if (this.insuranceNote != other.insuranceNote) return false
        return true
    }

    /**
     * Uses Arrays.hashCode for the same reason as equals. A null note contributes 0 to the hash.
     */
    override fun hashCode(): Int {
        var result = packageDetailType.hashCode()
        result = 31 * result + Arrays.hashCode(packageOptions)
        result = 31 * result + (insuranceNote?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the option elements, for example "[a, b]", instead of the array's
        // identity.
        return "PackageDetailOptionBottomSheetDialogScreenArgs(packageDetailType=" + this.packageDetailType + ", packageOptions=" + this.packageOptions.contentToString() + ", insuranceNote=" + this.insuranceNote + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PackageDetailOptionBottomSheetDialogScreenArgs {
            // The class loader is set so that the bundle can rebuild the app's own Parcelable and
            // Serializable types when they are read.
            bundle.setClassLoader(PackageDetailOptionBottomSheetDialogScreenArgs::class.java.classLoader)
            val packageDetailType: PackageDetailType?
            if (!bundle.containsKey("packageDetailType")) {
                throw IllegalArgumentException("Required argument \"packageDetailType\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(PackageDetailType::class.java) || Serializable::class.java.isAssignableFrom(
                    PackageDetailType::class.java
                )
            ) {
                // The untyped read returns whichever form toBundle stored, and the cast restores
                // the type. A stored null is rejected because the property is non-null.
                packageDetailType = bundle["packageDetailType"] as PackageDetailType?
                if (packageDetailType == null) {
                    throw IllegalArgumentException("Argument \"packageDetailType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(PackageDetailType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            val packageOptions: Array<PackageOption>
            if (!bundle.containsKey("packageOptions")) {
                throw IllegalArgumentException("Required argument \"packageOptions\" is missing and does not have an android:defaultValue")
            } else {
                val bundleParcelableArray = bundle.getParcelableArray("packageOptions")


                // Each element is cast back to PackageOption, and a wrong element type throws
                // ClassCastException. A stored empty array gives an empty Array, while a stored
                // null throws.
                packageOptions = bundleParcelableArray?.map { it as PackageOption }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"packageOptions\" is marked as non-null but was passed a null value.")

            }

            val insuranceNote: String?
            if (!bundle.containsKey("insuranceNote")) {
                // insuranceNote may be null but its key must be present. A bundle without the key
                // throws, while a key holding null yields a null note.
                throw IllegalArgumentException("Required argument \"insuranceNote\" is missing and does not have an android:defaultValue")
            } else {
                insuranceNote = bundle.getString("insuranceNote")
            }

            return PackageDetailOptionBottomSheetDialogScreenArgs(packageDetailType, packageOptions, insuranceNote)
        }

        /**
         * Mirrors fromBundle, but it checks keys with contains and reads through typed gets. No
         * class loader step is needed here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PackageDetailOptionBottomSheetDialogScreenArgs {
            val packageDetailType: PackageDetailType?
            if (!savedStateHandle.contains("packageDetailType")) {
                throw IllegalArgumentException("Required argument \"packageDetailType\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(PackageDetailType::class.java) || Serializable::class.java.isAssignableFrom(
                    PackageDetailType::class.java
                )
            ) {
                packageDetailType = savedStateHandle["packageDetailType"]
                if (packageDetailType == null) {
                    throw IllegalArgumentException("Argument \"packageDetailType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw UnsupportedOperationException(PackageDetailType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }


            val packageOptions: Array<PackageOption>
            if (!savedStateHandle.contains("packageOptions")) {
                throw IllegalArgumentException("Required argument \"packageOptions\" is missing and does not have an android:defaultValue")
            } else {
                // The value is read as a loosely typed array and then mapped into a new
                // Array<PackageOption>. The same rules apply as in fromBundle: a null array throws
                // and a wrong element type throws ClassCastException.
                val parcelables: Array<out Parcelable>? =
                    savedStateHandle["packageOptions"]
                packageOptions = parcelables?.map { it as PackageOption }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"packageOptions\" is marked as non-null but was passed a null value")
            }

            val insuranceNote: String?
            if (!savedStateHandle.contains("insuranceNote")) {
                throw IllegalArgumentException("Required argument \"insuranceNote\" is missing and does not have an android:defaultValue")
            } else {
                insuranceNote = savedStateHandle["insuranceNote"]
            }

            return PackageDetailOptionBottomSheetDialogScreenArgs(
                packageDetailType, packageOptions, insuranceNote
            )
        }
    }
}
