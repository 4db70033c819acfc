/*
 * Holds one ride service's settings as parsed from JSON by Gson. Each property is bound through
 * @SerializedName to the JSON key of the same name, and the guide, features and
 * request-description values reuse types from the datastore package.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.RidePreviewRequestDescription
import taxi.tap30.passenger.datastore.RidePreviewServiceFeaturesConfig
import taxi.tap30.passenger.datastore.RidePreviewServiceGuide

/**
 * Only requestDescription and passengerCountConfig are nullable, so callers must handle those two
 * keys being absent. destinationsLimit is a plain Int, and no range is checked here.
 */
data class InitServiceConfig(
  @SerializedName(value = "enabled")
  val enabled: Boolean,
  @SerializedName(value = "title")
  val title: String,
  @SerializedName(value = "categoryType")
  val categoryType: String,
  @SerializedName(value = "color")
  val color: String,
  @SerializedName(value = "iconUrl")
  val iconUrl: String,
  @SerializedName(value = "requestTitle")
  val requestTitle: String,
  @SerializedName(value = "guide")
  val guide: RidePreviewServiceGuide,
  @SerializedName(value = "mapCarIconUrl")
  val mapCarIconUrl: String,
  @SerializedName(value = "featuresConfig")
  val featuresConfig: RidePreviewServiceFeaturesConfig,
  @SerializedName(value = "requestDescription")
  val requestDescription:RidePreviewRequestDescription?,
  @SerializedName(value = "destinationsLimit")
  val destinationsLimit: Int,
  @SerializedName(value = "safetyAvailability")
  val safetyAvailability: Boolean,
  @SerializedName(value = "passengerCountConfig")
  val passengerCountConfig: PassengerCountConfig?
)
