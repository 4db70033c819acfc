/*
 * Maps the passenger splash payload with Gson: each property's SerializedName, imported as
 * JsonField, gives the JSON key that is read and written. Nested values are other DTOs plus the
 * domain types TimeEpoch and SosData, aliased here as SosDto.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName as JsonField
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.SosData as SosDto

data class PassengerSplashDataResponseDto(
    @field:JsonField("serviceCategories")
    val serviceCategories: List<ServiceCategoryDto>,
    @field:JsonField("activeRide")
    val activeRide: RideDto?,
    @field:JsonField("ratingReasons")
    val ratingReasons: List<RatingReasonDto>,
    @field:JsonField("ratingQuestions")
    val ratingQuestions: List<RatingQuestionDto>,
    @field:JsonField("quateVik")
    val quateVik: ShareRideDto,
    @field:JsonField("errorCode5xxMessage")
    val errorCode5xxMessage: String,
    @field:JsonField("requestTimeOutMessage")
    val requestTimeOutMessage: String,
    @field:JsonField("recentPlaces")
    val recentPlaces: List<PlaceDto>,
    @field:JsonField("referralData")
    val referralData: ReferralDataDto,
    @field:JsonField("callCenterNumber")
    val callCenterNumber: String,
    @field:JsonField("pullingServiceFrequency")
    val pullingServiceFrequency: Int,
    @field:JsonField("priceTimeout")
    val priceInfoUpdateFrequency: Int,
    @field:JsonField("SOS")
    val SOS: SosDto,
    @field:JsonField("ratingThreshold")
    val ratingThreshold: Int?,
    @field:JsonField("ratingInterval")
    val ratingInterval: Int?,

    @field:JsonField("anonymousCallSetting")
    val anonymousCallSetting: AnonymousCallSettingDto,

    @field:JsonField("anonymousCallSettingMessage")
    val anonymousCallSettingMessage: MessageDto,

    @field:JsonField("anonymousCallSettingMessageLink")
    val anonymousCallSettingMessageLink: String,
    @field:JsonField("optionalUpdate")
    var optionalUpdateInfo: OptionalUpdateInfoDto?,
    @field:JsonField("serverTime")
    var serverTime: TimeEpoch
)
