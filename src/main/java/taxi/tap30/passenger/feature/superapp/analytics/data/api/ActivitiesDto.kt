/*
 * Gson wrapper for a JSON object whose activities array holds ActivityDto records.
 */
package taxi.tap30.passenger.feature.superapp.analytics.data.api

import com.google.gson.annotations.SerializedName

data class ActivitiesDto(
    @SerializedName("activities") val activities: List<ActivityDto>,
)
