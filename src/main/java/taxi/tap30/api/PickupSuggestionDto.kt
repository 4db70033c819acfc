/*
 * Gson maps the suggestedPickups key to a non-nullable list of SuggestedLocation.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as b_2

import taxi.tap30.SuggestedLocation

data class PickupSuggestionDto(
        @b_2("suggestedPickups")
        val suggestedPickups: List<SuggestedLocation>,
)
