package cancellation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs

/**
 * Carries the single required navigation argument. Every method reads and writes it under the key
 * "dalneDex", so that key must stay identical in all four methods.
 */
data class LateCancellationFragmentArgs(
    val dalneDex: CancellationArgs
) : NavArgs {
    @Suppress("CHECKRESULT")
    fun toBundle(): Bundle = Bundle().apply {
        // Parcelable is tested first, so a type that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CancellationArgs::class.java)) {
            putParcelable("dalneDex", this@LateCancellationFragmentArgs.dalneDex as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CancellationArgs::class.java)) {
            putSerializable("dalneDex", this@LateCancellationFragmentArgs.dalneDex as Serializable)
        } else {
            // Reached only when CancellationArgs implements neither interface. The conversion then
            // fails instead of silently dropping the argument.
            throw UnsupportedOperationException(CancellationArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    @Suppress("CHECKRESULT")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(CancellationArgs::class.java)) {
            set("dalneDex", this@LateCancellationFragmentArgs.dalneDex as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CancellationArgs::class.java)) {
            set("dalneDex", this@LateCancellationFragmentArgs.dalneDex as Serializable)
        } else {
            throw UnsupportedOperationException(CancellationArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LateCancellationFragmentArgs {
            // Set before reading so the argument class is unmarshalled with this app's class
            // loader rather than the bundle's default one.
            bundle.classLoader = LateCancellationFragmentArgs::class.java.classLoader
            val __lateCancellation : CancellationArgs?
            if (bundle.containsKey("dalneDex")) {
                if (Parcelable::class.java.isAssignableFrom(CancellationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CancellationArgs::class.java)) {
                    // A value of another type under this key fails here with a ClassCastException.
                    __lateCancellation = bundle.get("dalneDex") as CancellationArgs?
                    if (__lateCancellation == null) {
                        // A key that is present but holds null is rejected here. An absent key is
                        // rejected separately below.
                        throw IllegalArgumentException("Argument \"dalneDex\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CancellationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dalneDex\" is missing and does not have an android:defaultValue")
            }
            // The checks above guarantee a non-null value here, so the constructor receives
            // CancellationArgs without a cast.
            return LateCancellationFragmentArgs(__lateCancellation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LateCancellationFragmentArgs {
            val __lateCancellation : CancellationArgs?
            if (savedStateHandle.contains("dalneDex")) {
                if (Parcelable::class.java.isAssignableFrom(CancellationArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CancellationArgs::class.java)) {
                    __lateCancellation = savedStateHandle.get<CancellationArgs?>("dalneDex")
                    if (__lateCancellation == null) {
                        throw IllegalArgumentException("Argument \"dalneDex\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(CancellationArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dalneDex\" is missing and does not have an android:defaultValue")
            }
            return LateCancellationFragmentArgs(__lateCancellation)
        }
    }
}
