/*
 * Holds the startup payload parsed from JSON by Gson. It groups the active ride, error messages,
 * recent places, referral and SOS data, rating settings, server time and a string-keyed map of
 * service configurations.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.RidePreviewServiceConfig

/**
 * activeRide is the only var, so it can be replaced after parsing. Only activeRide,
 * ratingThreshold and ratingInterval are nullable. Two names differ from their keys:
 * priceInfoUpdateFrequency reads priceTimeout, and newServiceCategories reads services.
 */
data class InitialData private constructor(
  @SerializedName("activeRide")
  var activeRide: Ride?,
  @SerializedName("quateVik")
  val quateVik: ShareRide,
  @SerializedName("errorCode5xxMessage")
  val errorCode5xxMessage: String,
  @SerializedName("requestTimeOutMessage")
  val requestTimeOutMessage: String,
  @SerializedName("recentPlaces")
  val recentPlaces: List<Place>,
  @SerializedName("referralData")
  val referralData: ReferralData,
  @SerializedName("callCenterNumber")
  val callCenterNumber: String,
  @SerializedName("pullingServiceFrequency")
  val pullingServiceFrequency: Int,
  @SerializedName("priceTimeout")
  val priceInfoUpdateFrequency: Int,
  @SerializedName("SOS")
  val SOS: SosData,
  @SerializedName("ratingThreshold")
  val ratingThreshold: Int?,
  @SerializedName("ratingInterval")
  val ratingInterval: Int?,
  @SerializedName("serverTime")
  val serverTime: TimeEpoch,
  @SerializedName("services")
  val newServiceCategories: Map<String, RidePreviewServiceConfig>,
  @SerializedName("currency")
  val currency: String
)
