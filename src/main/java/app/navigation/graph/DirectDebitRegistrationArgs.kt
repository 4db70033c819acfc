/*
 * Moves the single required screenState navigation argument between a typed object, a Bundle and a
 * SavedStateHandle, all under the key "screenState". The two writers store the value as Parcelable
 * or Serializable, checking Parcelable first, and the two readers read it back from the same key.
 * The readers fail when the key is absent or its value is null, so any caller building these
 * containers by hand must use that exact key string.
 */
package app.navigation.graph

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState

data class DirectDebitRegistrationArgs(
    val screenState: DirectDebitRegistrationScreenState
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime value, so every instance takes the
        // same branch. A type implementing both interfaces is stored as Parcelable. A type
        // implementing neither reaches the exception.
        if (Parcelable::class.java.isAssignableFrom(DirectDebitRegistrationScreenState::class.java)) {
            result.putParcelable("screenState", this.screenState as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DirectDebitRegistrationScreenState::class.java)) {
            result.putSerializable("screenState", this.screenState as Serializable)
        } else {
            throw UnsupportedOperationException(DirectDebitRegistrationScreenState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This repeats the toBundle branch order so that both containers hold the value in the
        // same form.
        if (Parcelable::class.java.isAssignableFrom(DirectDebitRegistrationScreenState::class.java)) {
            result["screenState"] = this.screenState as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(DirectDebitRegistrationScreenState::class.java)) {
            result["screenState"] = this.screenState as Serializable
        } else {
            throw UnsupportedOperationException(DirectDebitRegistrationScreenState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirectDebitRegistrationArgs {
            // The class loader is set before any read so the Bundle can rebuild the screenState
            // class when it unparcels the value.
            bundle.classLoader = DirectDebitRegistrationArgs::class.java.classLoader
            val screenState: DirectDebitRegistrationScreenState?
            if (bundle.containsKey("screenState")) {
                // A single indexed read covers both the Parcelable and the Serializable case, so
                // only the "neither" case needs its own branch.
                if (Parcelable::class.java.isAssignableFrom(DirectDebitRegistrationScreenState::class.java) || Serializable::class.java.isAssignableFrom(
                        DirectDebitRegistrationScreenState::class.java
                    )
                ) {
                    // The cast allows null, so a stored null reaches requireNotNull with the
                    // argument's name. A value of a different type throws ClassCastException here
                    // instead.
                    screenState = bundle["screenState"] as DirectDebitRegistrationScreenState?

                    requireNotNull(screenState) { "Argument \"screenState\" is marked as non-null but was passed a null value." }
                } else {
                    throw UnsupportedOperationException(DirectDebitRegistrationScreenState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default, so a Bundle without the key can never produce an
                // instance.
                throw IllegalArgumentException("Required argument \"screenState\" is missing and does not have an android:defaultValue")
            }
            return DirectDebitRegistrationArgs(screenState)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DirectDebitRegistrationArgs {
            val screenState: DirectDebitRegistrationScreenState?
            if (savedStateHandle.contains("screenState")) {
                if (!Parcelable::class.java.isAssignableFrom(DirectDebitRegistrationScreenState::class.java) && !Serializable::class.java.isAssignableFrom(
                        DirectDebitRegistrationScreenState::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DirectDebitRegistrationScreenState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The key can be present with a null value: contains() passes, and requireNotNull
                // below rejects it.
                screenState = savedStateHandle["screenState"]
                requireNotNull(screenState) { "Argument \"screenState\" is marked as non-null but was passed a null value" }
            } else {
                throw IllegalArgumentException("Required argument \"screenState\" is missing and does not have an android:defaultValue")
            }

            return DirectDebitRegistrationArgs(screenState)
        }
    }
}
