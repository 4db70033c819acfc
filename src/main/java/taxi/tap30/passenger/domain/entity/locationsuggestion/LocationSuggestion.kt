/*
 * Holds smart location suggestions as an ordered list of payloads, where a sealed hierarchy fixes
 * five kinds, each carrying only its own places and display text.
 */
package taxi.tap30.passenger.domain.entity.locationsuggestion

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.FavoriteType

data class LocationSuggestion(val smartSuggestions: List<Payload>) {

    /**
     * Sealed, so a when over a payload can cover all five subclasses without an else branch.
     */
    sealed class Payload(open val id: String) {

        data class RideSuggestion(
            override val id: String,
            val iconUrl: String,
            val originTitle: String,
            val destinationTitle: String,
            val origin: Place,
            val destination: Place
        ) : Payload(id)

        data class FrequentDestinationSuggestion(
            override val id: String,
            val iconUrl: String,
            val title: String,
            val destination: Place
        ) : Payload(id)

        /**
         * Personal and general origin suggestions have identical fields; only the class tells them
         * apart, so they are never equal.
         */
        data class PersonalOriginSuggestion(
            override val id: String,
            val origin: Place
        ) : Payload(id)

        data class GeneralOriginSuggestion(
            override val id: String,
            val origin: Place
        ) : Payload(id)

        data class FavoriteSuggestion(
            override val id: String,
            val title: String,
            val iconUrl: String,
            val type: FavoriteType
        ) : Payload(id)

    }

    data class Place(val location: Coordinates, val shortAddress: String?)

}
