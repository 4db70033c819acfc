/*
 * Describes the JSON shape of a location-suggestion response as read through Gson field names. The
 * top level holds a list of suggestions. Each suggestion is a subclass of the sealed Suggestion
 * type. It pairs a fixed Type tag with one payload class, and that payload sits under the
 * "payload" key. The payload classes extend SuggestionPayload and use Place for coordinates. Both
 * enums map JSON strings to constants through SerializedName.
 */
package taxi.tap30.passenger.feature.superapp.locationSuggestion.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key is "locationSuggestions", while the Kotlin property is smartSuggestions.
 */
data class LocationSuggestionDTO(
    @SerializedName("locationSuggestions")
    val smartSuggestions: List<Suggestion>
) {

    /**
     * Only shortAddress is nullable and defaulted, while latitude and longitude are required
     * non-null Doubles.
     */
    data class Place(
        @SerializedName("shortAddress")
        val shortAddress: String? = null,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double
    )

    /**
     * The type value has no SerializedName. Each subclass sets it in its constructor, so the tag
     * always matches the payload class it wraps.
     */
    sealed class Suggestion(
        val type: Type
    ) {

        class RideItem(
            payload: RideSuggestion
        ) : Suggestion(Type.RIDE_SUGGESTION) {

            /**
             * The constructor parameter is copied into a body property so that the "payload" name
             * annotates the stored field.
             */
            @SerializedName("payload")
            val payload: RideSuggestion = payload
        }

        class FrequentDestinationItem(
            payload: FrequentDestinationSuggestion
        ) : Suggestion(Type.FREQUENT_DESTINATION_SUGGESTION) {

            @SerializedName("payload")
            val payload: FrequentDestinationSuggestion = payload
        }

        class PersonalOriginItem(
            payload: PersonalOriginSuggestion
        ) : Suggestion(Type.PERSONAL_ORIGIN_SUGGESTION) {

            @SerializedName("payload")
            val payload: PersonalOriginSuggestion = payload

        }

        class GeneralOriginItem(
            payload: GeneralOriginSuggestion
        ) : Suggestion(Type.GENERAL_ORIGIN_SUGGESTION) {

            @SerializedName("payload")
            val payload: GeneralOriginSuggestion = payload
        }


        class FavoriteSuggestionItem(
            payload: FavoriteSuggestion
        ) : Suggestion(Type.FAVORITE_SUGGESTION) {

            @SerializedName("payload")
            val payload: FavoriteSuggestion = payload
        }

    }

    /**
     * Keep stops shrinking from removing or renaming these constants, so they still line up with
     * their serialized names.
     */
    @Keep
    enum class Type {
        @SerializedName("RIDE_SUGGESTION")
        RIDE_SUGGESTION,

        @SerializedName("FREQUENT_DESTINATION_SUGGESTION")
        FREQUENT_DESTINATION_SUGGESTION,

        @SerializedName("PERSONAL_ORIGIN_SUGGESTION")
        PERSONAL_ORIGIN_SUGGESTION,

        @SerializedName("GENERAL_ORIGIN_SUGGESTION")
        GENERAL_ORIGIN_SUGGESTION,

        @SerializedName("FAVORITE_SUGGESTION")
        FAVORITE_SUGGESTION
    }

    // The id is not stored here; each payload keeps its own serialized id.
    sealed class SuggestionPayload(
        id: String
    )

    /**
     * This is the only payload that carries both an origin and a destination Place.
     */
    data class RideSuggestion(
        @SerializedName("id")
        val id: String,

        @SerializedName("iconUrl")
        val iconUrl: String,

        @SerializedName("originTitle")
        val originTitle: String,

        @SerializedName("destinationTitle")
        val destinationTitle: String,

        @SerializedName("origin")
        val origin: Place,

        @SerializedName("destination")
        val destination: Place,
    ) : SuggestionPayload(id)

    data class FrequentDestinationSuggestion(
        @SerializedName("id")
        val id: String,

        @SerializedName("iconUrl")
        val iconUrl: String,

        @SerializedName("destinationTitle")
        val destinationTitle: String,

        @SerializedName("destination")
        val destination: Place,
    ) : SuggestionPayload(id)

    /**
     * This class has the same fields as GeneralOriginSuggestion. The wrapping Suggestion subclass
     * is the only thing that tells the two apart.
     */
    data class PersonalOriginSuggestion(
        @SerializedName("id")
        val id: String,

        @SerializedName("origin")
        val origin: Place
    ) : SuggestionPayload(id)

    data class GeneralOriginSuggestion(
        @SerializedName("id")
        val id: String,

        @SerializedName("origin")
        val origin: Place
    ) : SuggestionPayload(id)

    data class FavoriteSuggestion(
        @SerializedName("id")
        val id: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("iconUrl")
        val iconUrl: String,

        @SerializedName("favoriteType")
        val favoriteType: FavoriteType2
    ) : SuggestionPayload(id)


    /**
     * The JSON strings "WORK" and "HOME" map to the constants of the same name.
     */
    enum class FavoriteType2 {
        @SerializedName("WORK")
        WORK,

        @SerializedName("HOME")
        HOME;
    }
}
