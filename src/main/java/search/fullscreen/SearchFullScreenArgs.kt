/*
 * Carries the full-screen search screen's navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. Each conversion picks parcelable or
 * serializable storage by checking at runtime which interface the field's declared class
 * implements, and throws UnsupportedOperationException when neither applies. When reading back,
 * cameraLocation and params must be present but may be null, source may be absent and then falls
 * back to Default but must not be null, and isVoiceSearch defaults to false. Both pairs of methods
 * share the same keys, so a value written by toBundle reads back through fromBundle.
 */
package search.fullscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource

/**
 * cameraLocation and params are nullable yet have no constructor default, matching the readers
 * that require their keys; source and isVoiceSearch carry the same defaults the readers fall back
 * to.
 */
data class SearchFullScreenArgs(
    val cameraLocation: Coordinates?,
    val params: RequestRideNavigationParams?,
    val source: SearchFullScreenSource = SearchFullScreenSource.Default,
    val isVoiceSearch: Boolean = false
) : NavArgs {

    /**
     * @return A `Bundle` object with the same data as in this args object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks depend only on declared types, so the same branch runs on every call; a null
        // cameraLocation is still stored under its key, which keeps fromBundle's containsKey check
        // passing.
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putParcelable("cameraLocation", this.cameraLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result.putSerializable("cameraLocation", this.cameraLocation as Serializable?)
        } else {
            throw UnsupportedOperationException(
                Coordinates::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike the other fields, source has no else branch: if its class were neither Parcelable
        // nor Serializable, the key would be left out and fromBundle would substitute Default.
        if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result.putSerializable("params", this.params as Serializable?)
        } else {
            throw UnsupportedOperationException(
                RequestRideNavigationParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Written on every call, so fromBundle's missing-key default of false applies only to
        // bundles that toBundle did not produce.
        result.putBoolean("isVoiceSearch", this.isVoiceSearch)
        return result
    }

    /**
     * @return A `SavedStateHandle` object with the same data as in this args object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys and type checks as toBundle, but stores values through the
        // SavedStateHandle set operator instead of typed put methods.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java)) {
            result["cameraLocation"] = this.cameraLocation as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Coordinates::class.java)) {
            // No cast is needed because the set operator takes any value; the object is stored as
            // it is.
            result["cameraLocation"] = this.cameraLocation
        } else {
            throw UnsupportedOperationException(
                Coordinates::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
            result["source"] = this.source as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)) {
            result["source"] = this.source as Serializable
        }
        if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result["params"] = this.params as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)) {
            result["params"] = this.params
        } else {
            throw UnsupportedOperationException(
                RequestRideNavigationParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Stored as a Boolean, which fromSavedStateHandle reads back through get<Boolean?> and
        // rejects if null.
        result["isVoiceSearch"] = this.isVoiceSearch
        return result
    }

    /**
     * Produces the same text format as a generated data-class toString, with fields in declaration
     * order.
     */
    override fun toString(): String {
        return "SearchFullScreenArgs(" +
                "cameraLocation=" + this.cameraLocation +
                ", " +
                "params=" + this.params +
                ", " +
                "source=" + this.source +
                ", " +
                "isVoiceSearch=" + this.isVoiceSearch +
                ")"
    }

    companion object {

        /**
         * @return A new instance of `SearchFullScreenArgs`
         * created from the `Bundle`.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFullScreenArgs {
            // The class loader is set before any get so the bundle can unparcel the app's own
            // Parcelable classes such as Coordinates; otherwise unmarshalling can fail with
            // ClassNotFoundException.
            bundle.classLoader = SearchFullScreenArgs::class.java.classLoader
            val __cameraLocation: Coordinates?
            if (bundle.containsKey("cameraLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
                    Serializable::class.java.isAssignableFrom(Coordinates::class.java)
                ) {
                    // A present key holding null gives a null cameraLocation, which is allowed;
                    // only a missing key is an error, and a stored value of another type fails
                    // this cast with ClassCastException.
                    __cameraLocation = bundle.get("cameraLocation") as Coordinates?
                } else {
                    throw UnsupportedOperationException(
                        Coordinates::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Thrown when the key is absent, for example for a bundle that was not produced by
                // toBundle.
                throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
            }
            val __source: SearchFullScreenSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)
                ) {
                    // source is non-nullable in the constructor, so a stored null is rejected here
                    // rather than replaced; only an absent key falls back to Default.
                    __source = bundle.get("source") as SearchFullScreenSource?
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        SearchFullScreenSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Example: a bundle holding only cameraLocation and params yields source = Default
                // and isVoiceSearch = false.
                __source = SearchFullScreenSource.Default
            }
            val __params: RequestRideNavigationParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)
                ) {
                    // params follows the same rule as cameraLocation: the key must exist, but its
                    // value may be null.
                    __params = bundle.get("params") as RequestRideNavigationParams?
                } else {
                    throw UnsupportedOperationException(
                        RequestRideNavigationParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            val __isVoiceSearch: Boolean
            // getBoolean alone would also return false for a missing key, so both branches give
            // the same result.
            __isVoiceSearch = if (bundle.containsKey("isVoiceSearch")) {
                bundle.getBoolean("isVoiceSearch")
            } else {
                false
            }
            // Arguments are passed positionally in declaration order (cameraLocation, params,
            // source, isVoiceSearch), not in the order they were read, so reordering the
            // constructor requires changing this call.
            return SearchFullScreenArgs(__cameraLocation, __params, __source, __isVoiceSearch)
        }

        /**
         * @return A new instance of `SearchFullScreenArgs`
         * created from the `SavedStateHandle`.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFullScreenArgs {
            // Applies the same presence and null rules as fromBundle; no class loader is set,
            // since values are taken from the handle by key rather than from parcel data.
            val __cameraLocation: Coordinates?
            if (savedStateHandle.contains("cameraLocation")) {
                if (Parcelable::class.java.isAssignableFrom(Coordinates::class.java) ||
                    Serializable::class.java.isAssignableFrom(Coordinates::class.java)
                ) {
                    __cameraLocation = savedStateHandle.get<Coordinates?>("cameraLocation")
                } else {
                    throw UnsupportedOperationException(
                        Coordinates::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraLocation\" is missing and does not have an android:defaultValue")
            }
            val __source: SearchFullScreenSource?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(SearchFullScreenSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(SearchFullScreenSource::class.java)
                ) {
                    // As in fromBundle, a stored null for source is rejected, while a missing key
                    // gives Default.
                    __source = savedStateHandle.get<SearchFullScreenSource?>("source")
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        SearchFullScreenSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __source = SearchFullScreenSource.Default
            }
            val __params: RequestRideNavigationParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java) ||
                    Serializable::class.java.isAssignableFrom(RequestRideNavigationParams::class.java)
                ) {
                    // A present key holding null is accepted for params; only an absent key throws
                    // below.
                    __params = savedStateHandle.get<RequestRideNavigationParams?>("params")
                } else {
                    throw UnsupportedOperationException(
                        RequestRideNavigationParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            val __isVoiceSearch: Boolean?
            if (savedStateHandle.contains("isVoiceSearch")) {
                // The handle returns a nullable Boolean instead of the primitive getBoolean gives,
                // so a stored null has to be rejected explicitly before it reaches the non-null
                // constructor parameter.
                __isVoiceSearch = savedStateHandle.get<Boolean?>("isVoiceSearch")
                if (__isVoiceSearch == null) {
                    throw IllegalArgumentException("Argument \"isVoiceSearch\" of type boolean does not support null values")
                }
            } else {
                // Example: a handle holding only cameraLocation = null and params = null yields
                // SearchFullScreenArgs(null, null, Default, false).
                __isVoiceSearch = false
            }
            return SearchFullScreenArgs(__cameraLocation, __params, __source, __isVoiceSearch)
        }
    }
}
