/*
 * Gson-mapped dialog choice: a title, plus a text and an Action for each of the positive and
 * negative answers.
 */
package taxi.tap30.passenger.ui

import com.google.gson.annotations.SerializedName

data class PositiveAction(
  @SerializedName("title") val title: String,
  @SerializedName("positiveText") val positiveText: String,
  @SerializedName("positiveAction") val positiveAction: Action,
  @SerializedName("negativeText") val negativeText: String,
  @SerializedName("negativeAction") val negativeAction: Action,
)
